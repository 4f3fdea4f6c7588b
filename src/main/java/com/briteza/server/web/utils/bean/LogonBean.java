/*
 * Gson target for a logon response: status plus id, pwd, question and answer, all read-only after
 * Gson fills them.
 */
package com.briteza.server.web.utils.bean;

public class LogonBean {

	private int status;
	private String id;
	private String pwd;
	private String question;
	private String answer;

	public int getStatus() {
		return status;
	}

	public String getId() {
		return id;
	}

	public String getPwd() {
		return pwd;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}
