/*
 * Gson target for responses whose only field read is status.
 */
package com.briteza.server.web.utils.bean;

public class NullResponeBean {

	private int status;

	public int getStatus() {
		return status;
	}
}
