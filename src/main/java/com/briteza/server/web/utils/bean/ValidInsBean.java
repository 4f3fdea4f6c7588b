/*
 * Holds id, info and status plus one ValidInsEntity, which carries an int set_val, three booleans
 * (offspring, transport, illness) and a list of InsItemsEntity entries. Each entry holds ins_text,
 * stat_text, ben, cert_no and expiry as text, plus add_ins and remains as ints. Values go in
 * through setters and come out unchanged; no field is checked or derived.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class ValidInsBean {

	private String id;
	private String info;
	private int status;
	private ValidInsEntity valid_ins;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setValid_ins(ValidInsEntity valid_ins) {
		this.valid_ins = valid_ins;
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

	public ValidInsEntity getValid_ins() {
		return valid_ins;
	}

	public static class ValidInsEntity {

		private int set_val;
		/**
		 * Booleans default to false when never set, so an unset value reads the same as an
		 * explicit false.
		 */
		private boolean offspring;
		private boolean transport;
		private boolean illness;
		/**
		 * Null until setIns_items runs; the getter returns this same list.
		 */
		private List<InsItemsEntity> ins_items;

		public void setSet_val(int set_val) {
			this.set_val = set_val;
		}

		public void setOffspring(boolean offspring) {
			this.offspring = offspring;
		}

		public void setTransport(boolean transport) {
			this.transport = transport;
		}

		public void setIllness(boolean illness) {
			this.illness = illness;
		}

		public void setIns_items(List<InsItemsEntity> ins_items) {
			this.ins_items = ins_items;
		}

		public int getSet_val() {
			return set_val;
		}

		public boolean getOffspring() {
			return offspring;
		}

		public boolean getTransport() {
			return transport;
		}

		public boolean getIllness() {
			return illness;
		}

		public List<InsItemsEntity> getIns_items() {
			return ins_items;
		}

		public static class InsItemsEntity {

			private int add_ins;
			private String ins_text;
			private String stat_text;
			private String ben;
			private String cert_no;
			/**
			 * Stored as plain text, so any date comparison needs parsing first; remains and
			 * add_ins are ints that default to 0.
			 */
			private String expiry;
			private int remains;

			public void setAdd_ins(int add_ins) {
				this.add_ins = add_ins;
			}

			public void setIns_text(String ins_text) {
				this.ins_text = ins_text;
			}

			public void setStat_text(String stat_text) {
				this.stat_text = stat_text;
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

			public void setRemains(int remains) {
				this.remains = remains;
			}

			public int getAdd_ins() {
				return add_ins;
			}

			public String getIns_text() {
				return ins_text;
			}

			public String getStat_text() {
				return stat_text;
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

			public int getRemains() {
				return remains;
			}
		}
	}
}
