/*
 * Gson target for a claim response carrying status, a message text and claim_no.
 */
package com.briteza.server.web.utils.bean;

public class ClaimExpressBean {

	private int status;
	private String info;
	private String claim_no;

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public String getClaim_no() {
		return claim_no;
	}
}
