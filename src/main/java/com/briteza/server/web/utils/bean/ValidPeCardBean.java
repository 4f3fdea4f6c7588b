/*
 * Holds id, info and status plus one PhyCardEntity with card_stat, stat_text and card_no; the same
 * three values appear flat in PESubmitApptBean. Setters store arguments unchanged.
 */
package com.briteza.server.web.utils.bean;

public class ValidPeCardBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setPhy_card runs; getPhy_card returns this same object.
	 */
	private PhyCardEntity phy_card;

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setPhy_card(PhyCardEntity phy_card) {
		this.phy_card = phy_card;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public PhyCardEntity getPhy_card() {
		return phy_card;
	}

	public String getInfo() {
		return info;
	}

	public static class PhyCardEntity {

		/**
		 * 0 when unset; stat_text is a separate string, and nothing keeps the two in step.
		 */
		private int card_stat;
		private String stat_text;
		private String card_no;

		public void setCard_stat(int card_stat) {
			this.card_stat = card_stat;
		}

		public void setStat_text(String stat_text) {
			this.stat_text = stat_text;
		}

		public void setCard_no(String card_no) {
			this.card_no = card_no;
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
	}
}
