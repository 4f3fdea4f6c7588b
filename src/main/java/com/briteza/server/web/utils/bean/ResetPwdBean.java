/*
 * Holds id, info and status plus one PwdInfoEntity, which groups qu_text, answer and new_pwd
 * strings together. Setters take any value including null, and getters return exactly what was
 * stored.
 */
package com.briteza.server.web.utils.bean;

public class ResetPwdBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setPwd_info runs; getPwd_info returns that same object, so edits through it
	 * change this bean.
	 */
	private PwdInfoEntity pwd_info;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setPwd_info(PwdInfoEntity pwd_info) {
		this.pwd_info = pwd_info;
	}

	public String getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public int getStatus() {
		return status;
	}

	public PwdInfoEntity getPwd_info() {
		return pwd_info;
	}

	public static class PwdInfoEntity {

		private String qu_text;
		private String answer;
		private String new_pwd;

		public void setQu_text(String qu_text) {
			this.qu_text = qu_text;
		}

		public void setAnswer(String answer) {
			this.answer = answer;
		}

		public void setNew_pwd(String new_pwd) {
			this.new_pwd = new_pwd;
		}

		public String getQu_text() {
			return qu_text;
		}

		public String getAnswer() {
			return answer;
		}

		public String getNew_pwd() {
			return new_pwd;
		}
	}
}
