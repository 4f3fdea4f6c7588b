/*
 * Gson target for a response read only for its status code.
 */
package com.briteza.server.web.utils.bean;

public class PEApptCancelBean {

	private int status;

	public int getStatus() {
		return status;
	}
}
