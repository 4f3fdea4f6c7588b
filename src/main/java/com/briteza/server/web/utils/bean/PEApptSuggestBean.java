/*
 * Carries an exam appointment suggestion. It holds the booked date, product and center with
 * address and phone, then a sugst_type and a second center with its own date under the sugst_
 * fields. Field names match the sample keys below, and no method validates, parses or relates
 * these values to each other.
 */
package com.briteza.server.web.utils.bean;

public class PEApptSuggestBean {
	/**
	 * id : 201609091556031-D00003e8
	 * info : 体检预约建议信息
	 * status : 0
	 * appt_date : 2016-10-10
	 * prod_id : 1
	 * prod_text : 女性B
	 * center_id : 1
	 * center_text : 美年大健康
	 * center_addr : 北京市朝阳区xxxx
	 * center_tel : 1234-56789
	 * sugst_type : 0
	 * sugst_center_id : 1
	 * sugst_center_text : 美年大健康1
	 * sugst_center_addr : 北京市朝阳区xxxx
	 * sugst_center_tel : 1234-56789
	 * sugst_date : 2016-10-10
	 */

	private String id;
	private String info;
	private int status;
	private String appt_date;
	/**
	 * The ids are long even though the sample sends small integers, so any 64-bit id fits.
	 */
	private long prod_id;
	private String prod_text;
	private long center_id;
	private String center_text;
	private String center_addr;
	/**
	 * Typed Object, unlike the String sugst_center_tel, so any value a setter receives is returned
	 * as is. Callers must check its type or call toString before using it.
	 */
	private Object center_tel;
	/**
	 * An int that is 0 in the sample and 0 until setSugst_type runs. Nothing in this class
	 * branches on it.
	 */
	private int sugst_type;
	private long sugst_center_id;
	private String sugst_center_text;
	private String sugst_center_addr;
	private String sugst_center_tel;
	private String sugst_date;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setAppt_date(String appt_date) {
		this.appt_date = appt_date;
	}

	public void setProd_id(long prod_id) {
		this.prod_id = prod_id;
	}

	public void setProd_text(String prod_text) {
		this.prod_text = prod_text;
	}

	public void setCenter_id(long center_id) {
		this.center_id = center_id;
	}

	public void setCenter_text(String center_text) {
		this.center_text = center_text;
	}

	public void setCenter_addr(String center_addr) {
		this.center_addr = center_addr;
	}

	/**
	 * Accepts any object, including a number or null, and stores it unchanged.
	 */
	public void setCenter_tel(Object center_tel) {
		this.center_tel = center_tel;
	}

	public void setSugst_type(int sugst_type) {
		this.sugst_type = sugst_type;
	}

	public void setSugst_center_id(long sugst_center_id) {
		this.sugst_center_id = sugst_center_id;
	}

	public void setSugst_center_text(String sugst_center_text) {
		this.sugst_center_text = sugst_center_text;
	}

	public void setSugst_center_addr(String sugst_center_addr) {
		this.sugst_center_addr = sugst_center_addr;
	}

	public void setSugst_center_tel(String sugst_center_tel) {
		this.sugst_center_tel = sugst_center_tel;
	}

	public void setSugst_date(String sugst_date) {
		this.sugst_date = sugst_date;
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

	public String getAppt_date() {
		return appt_date;
	}

	public long getProd_id() {
		return prod_id;
	}

	public String getProd_text() {
		return prod_text;
	}

	public long getCenter_id() {
		return center_id;
	}

	public String getCenter_text() {
		return center_text;
	}

	public String getCenter_addr() {
		return center_addr;
	}

	public Object getCenter_tel() {
		return center_tel;
	}

	public int getSugst_type() {
		return sugst_type;
	}

	public long getSugst_center_id() {
		return sugst_center_id;
	}

	public String getSugst_center_text() {
		return sugst_center_text;
	}

	public String getSugst_center_addr() {
		return sugst_center_addr;
	}

	public String getSugst_center_tel() {
		return sugst_center_tel;
	}

	public String getSugst_date() {
		return sugst_date;
	}
}
