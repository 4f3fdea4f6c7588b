/*
 * Holds a flat set of values (id, status, info, stat_text, card_stat and card_no) with no nested
 * type; unlike ValidPeCardBean, the card fields sit at the top level here. Every setter stores its
 * argument unchanged.
 */
package com.briteza.server.web.utils.bean;

public class PESubmitApptBean {

	private String id;
	private String stat_text;
	private int status;
	/**
	 * Stays 0 when never set, the same as an explicit 0.
	 */
	private int card_stat;
	private String card_no;
	private String info;

	public void setId(String id) {
		this.id = id;
	}

	public void setStat_text(String stat_text) {
		this.stat_text = stat_text;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCard_stat(int card_stat) {
		this.card_stat = card_stat;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getId() {
		return id;
	}

	public String getStat_text() {
		return stat_text;
	}

	public int getStatus() {
		return status;
	}

	public int getCard_stat() {
		return card_stat;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getInfo() {
		return info;
	}
}
