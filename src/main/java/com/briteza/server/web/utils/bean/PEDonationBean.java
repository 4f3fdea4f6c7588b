/*
 * Gson target for a donation response: status plus a nested donate object carrying the donee.
 */
package com.briteza.server.web.utils.bean;

public class PEDonationBean {

	private int status;
	private Donate donate;

	public int getStatus() {
		return status;
	}

	public Donate getDonate() {
		return donate;
	}

	public static class Donate {
		private String donee;

		public String getDonee() {
			return donee;
		}
	}
}
