/*
 * Gson target for an SMS request's reply: status, id, info, code, and the ints limit and is_wx,
 * which read 0 when absent.
 */
package com.briteza.server.web.utils.bean;

public class SMSBean {

	private int status;
	private String id;
	private String info;
	private String code;
	private int limit;
	private int is_wx;

	public int getStatus() {
		return status;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public String getCode() {
		return code;
	}

	public int getLimit() {
		return limit;
	}

	public int getIs_wx() {
		return is_wx;
	}
}
