/*
 * Gson target for a response carrying status and a sign string.
 */
package com.briteza.server.web.utils.bean;

public class OrderSignBean {

	private int status;
	private String sign;

	public int getStatus() {
		return status;
	}

	public String getSign() {
		return sign;
	}
}
