/*
 * Holds one product, identified by prod_id and prod_name, with a list of ProdItemsEntity entries
 * that each carry an item_id, item_text and item_instr, alongside id, status and info values.
 * Nothing is validated and each getter returns exactly what its setter stored.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class PESubDetailsBean {

	private String id;
	private int status;
	private String info;
	private long prod_id;
	private String prod_name;
	/**
	 * Null until setProd_items runs; the list is shared by reference with whoever set it and
	 * whoever reads it.
	 */
	private List<ProdItemsEntity> prod_items;

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setProd_id(long prod_id) {
		this.prod_id = prod_id;
	}

	public void setProd_name(String prod_name) {
		this.prod_name = prod_name;
	}

	public void setProd_items(List<ProdItemsEntity> prod_items) {
		this.prod_items = prod_items;
	}

	public String getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public long getProd_id() {
		return prod_id;
	}

	public String getProd_name() {
		return prod_name;
	}

	public List<ProdItemsEntity> getProd_items() {
		return prod_items;
	}

	public static class ProdItemsEntity {

		/**
		 * Defaults to 0 when unset, like prod_id above.
		 */
		private long item_id;
		private String item_text;
		private String item_instr;

		public void setItem_id(long item_id) {
			this.item_id = item_id;
		}

		public void setItem_text(String item_text) {
			this.item_text = item_text;
		}

		public void setItem_instr(String item_instr) {
			this.item_instr = item_instr;
		}

		public long getItem_id() {
			return item_id;
		}

		public String getItem_text() {
			return item_text;
		}

		public String getItem_instr() {
			return item_instr;
		}
	}
}
