/*
 * Holds id, info and status plus one RecoverEntity that carries a question text, a limit number
 * and a list of answer strings. Values pass through setters and getters unchanged, with no checks.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class RecoverPwdBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setRecover runs, so a caller reading getRecover().getQu_text() needs this set
	 * first.
	 */
	private RecoverEntity recover;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRecover(RecoverEntity recover) {
		this.recover = recover;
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

	public RecoverEntity getRecover() {
		return recover;
	}

	public static class RecoverEntity {

		/**
		 * Plain int, 0 when unset; nothing here checks it against ans_items.
		 */
		private int limit;
		private String qu_text;
		private List<String> ans_items;

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public void setQu_text(String qu_text) {
			this.qu_text = qu_text;
		}

		public void setAns_items(List<String> ans_items) {
			this.ans_items = ans_items;
		}

		public int getLimit() {
			return limit;
		}

		public String getQu_text() {
			return qu_text;
		}

		public List<String> getAns_items() {
			return ans_items;
		}
	}
}
