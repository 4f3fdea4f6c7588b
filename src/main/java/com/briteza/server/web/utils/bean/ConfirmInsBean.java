/*
 * Gson target for a response holding status, user_name and cert_no, read-only once parsed.
 */
package com.briteza.server.web.utils.bean;

public class ConfirmInsBean {

	private int status;
	private String user_name;
	private String cert_no;

	public int getStatus() {
		return status;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getCert_no() {
		return cert_no;
	}
}
