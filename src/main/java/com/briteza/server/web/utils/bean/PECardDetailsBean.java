/*
 * Carries the details of one exam card. id, info and status sit at the top level. One
 * DetailsEntity under details holds the card status, product, price, center, the appointment, use
 * and purchase times, phy_usr and aprv_note. Field names match the sample keys below, and no
 * method checks or derives a value.
 */
package com.briteza.server.web.utils.bean;

public class PECardDetailsBean {
	
	
	/**
	 * id : 20160421-D0000af3
	 * info : 体检卡详情
	 * status : 0
	 * details : {"card_stat":4,"stat_text":"已使用","card_no":"f462rf38r948","prod_text":"女性C类","prod_price":"专享价 ￥1888","center_text":"北京协和医院","center_addr":"东城区三里堡街道中国医学科学院中国协和医科大学北京协和医院","center_tel":"010-12345678","appt_time":"2016-01-01","use_time":"2016-01-01","buy_time":"2016-03-12","aprv_note":"成功"}
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setDetails runs, so callers must check it before reading any detail.
	 */
	private DetailsEntity details;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDetails(DetailsEntity details) {
		this.details = details;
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

	public DetailsEntity getDetails() {
		return details;
	}

	public static class DetailsEntity {
		/**
		 * card_stat : 4
		 * stat_text : 已使用
		 * card_no : f462rf38r948
		 * prod_text : 女性C类
		 * prod_price : 专享价 ￥1888
		 * center_text : 北京协和医院
		 * center_addr : 东城区三里堡街道中国医学科学院中国协和医科大学北京协和医院
		 * center_tel : 010-12345678
		 * appt_time : 2016-01-01
		 * use_time : 2016-01-01
		 * buy_time : 2016-03-12
		 * aprv_note : 成功
		 */

		private int card_stat;
		/**
		 * In the sample, card_stat 4 goes with stat_text 已使用. The two values are set
		 * independently, so nothing keeps the code and its text consistent.
		 */
		private String stat_text;
		private String card_no;
		private String prod_text;
		/**
		 * Display text, not a number. The sample mixes a label, a currency sign and the figure, so
		 * those must be stripped before the value can be parsed as a price.
		 */
		private String prod_price;
		private String center_text;
		private String center_addr;
		private String center_tel;
		/**
		 * The appointment, use and purchase times are strings in the sample's year-month-day form.
		 * Nothing here parses or orders them.
		 */
		private String appt_time;
		private String use_time;
		private String buy_time;
		/**
		 * Not among the sample keys, so it stays null until setPhy_usr is called.
		 */
		private String phy_usr;
		private String aprv_note;

		public void setCard_stat(int card_stat) {
			this.card_stat = card_stat;
		}

		public void setStat_text(String stat_text) {
			this.stat_text = stat_text;
		}

		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}

		public void setProd_text(String prod_text) {
			this.prod_text = prod_text;
		}

		public void setProd_price(String prod_price) {
			this.prod_price = prod_price;
		}

		public void setCenter_text(String center_text) {
			this.center_text = center_text;
		}

		public void setCenter_addr(String center_addr) {
			this.center_addr = center_addr;
		}

		public void setCenter_tel(String center_tel) {
			this.center_tel = center_tel;
		}

		public void setAppt_time(String appt_time) {
			this.appt_time = appt_time;
		}

		public void setUse_time(String use_time) {
			this.use_time = use_time;
		}

		public void setBuy_time(String buy_time) {
			this.buy_time = buy_time;
		}

		public void setPhy_usr(String phy_usr) {
			this.phy_usr = phy_usr;
		}

		public void setAprv_note(String aprv_note) {
			this.aprv_note = aprv_note;
		}

		public int getCard_stat() {
			return card_stat;
		}

		public String getStat_text() {
			return stat_text;
		}

		public String getCard_no() {
			return card_no;
		}

		public String getProd_text() {
			return prod_text;
		}

		public String getProd_price() {
			return prod_price;
		}

		public String getCenter_text() {
			return center_text;
		}

		public String getCenter_addr() {
			return center_addr;
		}

		public String getCenter_tel() {
			return center_tel;
		}

		public String getAppt_time() {
			return appt_time;
		}

		public String getUse_time() {
			return use_time;
		}

		public String getBuy_time() {
			return buy_time;
		}

		public String getPhy_usr() {
			return phy_usr;
		}

		public String getAprv_note() {
			return aprv_note;
		}
	}
}
