/*
 * Carries a claim progress response: the shared id, info and status fields plus claim_items, a
 * list of ClaimItemsEntity rows. Field names match the sample keys below, and no method validates
 * or transforms a value.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class ClaimInsBean {
	
	
	/**
	 * id : 20160412-D00003fb
	 * info : 理赔进度
	 * status : 0
	 * claim_items : [{"claim_no":"E0630447","start_date":"2016-03-31","stat_text":"在审","new_event":"已确认门急诊理赔单","new_date":"2016-06-04"}]
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setClaim_items runs. The getter returns the same list reference that was set, so
	 * changes made through it show up in this bean.
	 */
	private List<ClaimItemsEntity> claim_items;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setClaim_items(List<ClaimItemsEntity> claim_items) {
		this.claim_items = claim_items;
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

	public List<ClaimItemsEntity> getClaim_items() {
		return claim_items;
	}

	public static class ClaimItemsEntity {
		/**
		 * claim_no : E0630447
		 * start_date : 2016-03-31
		 * stat_text : 在审
		 * new_event : 已确认门急诊理赔单
		 * new_date : 2016-06-04
		 */

		private String claim_no;
		/**
		 * Both dates are plain strings in the sample's year-month-day form. Nothing here parses or
		 * checks them, so ordering or comparing them is left to the caller.
		 */
		private String start_date;
		private String stat_text;
		private String new_event;
		private String new_date;

		public void setClaim_no(String claim_no) {
			this.claim_no = claim_no;
		}

		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}

		public void setStat_text(String stat_text) {
			this.stat_text = stat_text;
		}

		public void setNew_event(String new_event) {
			this.new_event = new_event;
		}

		public void setNew_date(String new_date) {
			this.new_date = new_date;
		}

		public String getClaim_no() {
			return claim_no;
		}

		public String getStart_date() {
			return start_date;
		}

		public String getStat_text() {
			return stat_text;
		}

		public String getNew_event() {
			return new_event;
		}

		public String getNew_date() {
			return new_date;
		}
	}
}
