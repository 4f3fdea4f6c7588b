/*
 * Carries a claim detail response: id, info and status at the top level, plus one nested
 * ClaimDetailEntity under claim_detail. Each field name matches a key in the sample below, and
 * each getter returns what its setter stored.
 */
package com.briteza.server.web.utils.bean;

public class ClaimDetailBean {
	
	
	/**
	 * id : 20160305-D00001ac
	 * info : 赔案详情
	 * status : 0
	 * claim_detail : {"claim_no":"B1234567890","view_class":"3"}
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * A single object rather than a list. It stays null until setClaim_detail is called.
	 */
	private ClaimDetailEntity claim_detail;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setClaim_detail(ClaimDetailEntity claim_detail) {
		this.claim_detail = claim_detail;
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

	public ClaimDetailEntity getClaim_detail() {
		return claim_detail;
	}

	public static class ClaimDetailEntity {
		/**
		 * claim_no : B1234567890
		 * view_class : 3
		 */

		private String claim_no;
		private String view_class;
		/**
		 * Not among the sample keys, so it stays null until setOwner is called.
		 */
		private String owner;

		public void setClaim_no(String claim_no) {
			this.claim_no = claim_no;
		}

		public void setView_class(String view_class) {
			this.view_class = view_class;
		}

		public void setOwner(String owner) {
			this.owner = owner;
		}

		public String getClaim_no() {
			return claim_no;
		}

		public String getView_class() {
			return view_class;
		}

		public String getOwner() {
			return owner;
		}
	}
}
