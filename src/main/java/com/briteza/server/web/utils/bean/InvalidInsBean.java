/*
 * Carries a list response that the sample's info text labels as lapsed insurance: id, info and
 * status plus invalid_ins. Each InvalidInsEntity row holds ins_text, ben, cert_no, expiry and
 * add_ins. Field names match the sample keys below.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class InvalidInsBean {
	
	
	/**
	 * id : 20160315-FC000aaa
	 * info : 失效险列表
	 * status : 0
	 * invalid_ins : [{"ins_text":"家庭综合保障险","ben":"张三","cert_no":"X123456789","expiry":"2015-12-12","add_ins":1}]
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setInvalid_ins is called. The getter hands back the stored list itself.
	 */
	private List<InvalidInsEntity> invalid_ins;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setInvalid_ins(List<InvalidInsEntity> invalid_ins) {
		this.invalid_ins = invalid_ins;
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

	public List<InvalidInsEntity> getInvalid_ins() {
		return invalid_ins;
	}

	public static class InvalidInsEntity {
		/**
		 * ins_text : 家庭综合保障险
		 * ben : 张三
		 * cert_no : X123456789
		 * expiry : 2015-12-12
		 * add_ins : 1
		 */

		private String ins_text;
		private String ben;
		private String cert_no;
		/**
		 * Kept as a string in the sample's year-month-day form, so it compares only as text unless
		 * a caller parses it.
		 */
		private String expiry;
		/**
		 * An int, so it reads 0 before setAdd_ins runs. The sample row sends 1, and nothing here
		 * interprets the value.
		 */
		private int add_ins;

		public void setIns_text(String ins_text) {
			this.ins_text = ins_text;
		}

		public void setBen(String ben) {
			this.ben = ben;
		}

		public void setCert_no(String cert_no) {
			this.cert_no = cert_no;
		}

		public void setExpiry(String expiry) {
			this.expiry = expiry;
		}

		public void setAdd_ins(int add_ins) {
			this.add_ins = add_ins;
		}

		public String getIns_text() {
			return ins_text;
		}

		public String getBen() {
			return ben;
		}

		public String getCert_no() {
			return cert_no;
		}

		public String getExpiry() {
			return expiry;
		}

		public int getAdd_ins() {
			return add_ins;
		}
	}
}
