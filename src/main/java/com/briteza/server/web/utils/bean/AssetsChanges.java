/*
 * Holds one asset change record as plain fields with paired getters and setters. No method checks
 * or converts a value, so each getter returns exactly what its setter stored.
 */
package com.briteza.server.web.utils.bean;

public class AssetsChanges {
	private String chg_no;
	private String chg_time;
	/**
	 * The amount and the balance are kept as text, so callers must parse them before doing any
	 * arithmetic.
	 */
	private String chg_amount ;
	private String chg_balance;
	/**
	 * A boxed Integer, so unlike an int field it stays null until setIs_charge is called.
	 */
	private Integer is_charge;
	
	public String getChg_no() {
		return chg_no;
	}
	public void setChg_no(String chg_no) {
		this.chg_no = chg_no;
	}
	public String getChg_time() {
		return chg_time;
	}
	public void setChg_time(String chg_time) {
		this.chg_time = chg_time;
	}
	public Integer getIs_charge() {
		return is_charge;
	}
	public void setIs_charge(Integer is_charge) {
		this.is_charge = is_charge;
	}
	public String getChg_amount() {
		return chg_amount;
	}
	public void setChg_amount(String chg_amount) {
		this.chg_amount = chg_amount;
	}
	public String getChg_balance() {
		return chg_balance;
	}
	public void setChg_balance(String chg_balance) {
		this.chg_balance = chg_balance;
	}
	
}
