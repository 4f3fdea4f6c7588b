/*
 * Gson target for a recharge record: status plus a detail with chg_no, chg_time, pay_method and
 * chg_amount, all kept as the strings the server sent.
 */
package com.briteza.server.web.utils.bean;

public class RechargeBean {

	private int status;
	private Detail detail;

	public int getStatus() {
		return status;
	}

	public Detail getDetail() {
		return detail;
	}

	public static class Detail {
		private String chg_no;
		private String chg_time;
		private String pay_method;
		private String chg_amount;

		public String getChg_no() {
			return chg_no;
		}

		public String getChg_time() {
			return chg_time;
		}

		public String getPay_method() {
			return pay_method;
		}

		public String getChg_amount() {
			return chg_amount;
		}
	}
}
