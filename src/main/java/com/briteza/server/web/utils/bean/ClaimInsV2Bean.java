/*
 * Repeats the claim progress shape of ClaimInsBean and adds claim_info. The top level carries id,
 * info, status, a list of claim rows and one ClaimTrace object. Both nested types are separate
 * classes from those in ClaimInsBean, and field names match the sample keys below.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class ClaimInsV2Bean {
	
	
	/**
	 * id : 20160305-D000056d
	 * info : 基本信息
	 * status : 0
	 * claim_items : [{"claim_no":"B1234567890","start_date":"2016-03-02","stat_text":"处理中","new_event":"xxx处理结果","new_date":"2016-03-15","is_expand":1}]
	 * claim_info : {"payment_type":"网上理赔","payment_date":"2017-02-16","claim_details":"1.xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx1.xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx1.xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"}
	 */

	private String id;
	private String info;
	private int status;
	private List<ClaimItemsEntity> claim_items;
	/**
	 * Typed ClaimTrace although the key is claim_info. The sample's claim_info object carries
	 * payment_type, payment_date and claim_details.
	 */
	private ClaimTrace claim_info;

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

	public void setClaim_info(ClaimTrace claim_info) {
		this.claim_info = claim_info;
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

	public ClaimTrace getClaim_info() {
		return claim_info;
	}

	/**
	 * Payment data and detail text for one claim. book_url is not in the sample, so it stays null
	 * until setBook_url is called.
	 */
	public static class ClaimTrace {
		private String payment_type;
		private String payment_date;
		private String book_url;
		/**
		 * In the sample this is one long string of numbered items run together. No method splits
		 * it.
		 */
		private String claim_details;

		public void setPayment_type(String payment_type) {
			this.payment_type = payment_type;
		}

		public void setPayment_date(String payment_date) {
			this.payment_date = payment_date;
		}

		public void setClaim_details(String claim_details) {
			this.claim_details = claim_details;
		}

		public void setBook_url(String book_url) {
			this.book_url = book_url;
		}

		public String getPayment_type() {
			return payment_type;
		}

		public String getPayment_date() {
			return payment_date;
		}

		public String getClaim_details() {
			return claim_details;
		}

		public String getBook_url() {
			return book_url;
		}
	}

	/**
	 * Has the same name as ClaimInsBean.ClaimItemsEntity but is a different nested class and adds
	 * is_expand. Values of one type cannot be assigned to the other.
	 */
	public static class ClaimItemsEntity {
		/**
		 * claim_no : B1234567890
		 * start_date : 2016-03-02
		 * stat_text : 处理中
		 * new_event : xxx处理结果
		 * new_date : 2016-03-15
		 * is_expand : 1
		 */

		private String claim_no;
		private String start_date;
		private String stat_text;
		private String new_event;
		private String new_date;
		/**
		 * An int, so it reads 0 until setIs_expand runs. The sample sends 1.
		 */
		private int is_expand;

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

		public void setIs_expand(int is_expand) {
			this.is_expand = is_expand;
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

		public int getIs_expand() {
			return is_expand;
		}
	}
}
