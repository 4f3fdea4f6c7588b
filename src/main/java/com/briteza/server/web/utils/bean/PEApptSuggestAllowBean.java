/*
 * Gson target holding only the status code of its response.
 */
package com.briteza.server.web.utils.bean;

public class PEApptSuggestAllowBean {

	private int status;

	public int getStatus() {
		return status;
	}
}
