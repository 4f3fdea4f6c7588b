/*
 * Describes one category, identified by cat_id and cat_name, with its subcategories. Each
 * SubcatsEntity holds a name, an instructions text and a price-range string, plus a list of
 * ProdsEntity products kept in the prods field it inherits from JExpandableListAdapter.ChildList,
 * so every subcategory is also a ChildList of ProdsEntity. Setters store values as given and no
 * field is checked.
 */
package com.briteza.server.web.utils.bean;

import com.dradator.ui.commons.JExpandableListAdapter;

import java.util.List;

public class PEProductBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Stays 0 if never set, since a primitive long has no null state; a 0 here cannot be told
	 * apart from an unset value.
	 */
	private long cat_id;
	private String cat_name;
	/**
	 * Null until setSubcats runs; the getter returns this same list, not a copy.
	 */
	private List<SubcatsEntity> subcats;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCat_id(long cat_id) {
		this.cat_id = cat_id;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setSubcats(List<SubcatsEntity> subcats) {
		this.subcats = subcats;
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

	public long getCat_id() {
		return cat_id;
	}

	public String getCat_name() {
		return cat_name;
	}

	public List<SubcatsEntity> getSubcats() {
		return subcats;
	}

	// The prods list is inherited from ChildList.
	public static class SubcatsEntity extends JExpandableListAdapter.ChildList<SubcatsEntity.ProdsEntity> {

		/**
		 * Kept protected, unlike the private fields of the outer class; this cat_name is separate
		 * from the outer cat_name, so setting one leaves the other unchanged.
		 */
		protected String cat_name;
		protected String cat_instr;
		protected String cat_price_range;

		public void setCat_name(String cat_name) {
			this.cat_name = cat_name;
		}

		public void setCat_instr(String cat_instr) {
			this.cat_instr = cat_instr;
		}

		public void setCat_price_range(String cat_price_range) {
			this.cat_price_range = cat_price_range;
		}

		/**
		 * Writes straight to the prods field declared in ChildList, so anything in that base class
		 * that reads prods sees this same list.
		 */
		public void setProds(List<ProdsEntity> prods) {
			this.prods = prods;
		}

		public String getCat_name() {
			return cat_name;
		}

		public String getCat_instr() {
			return cat_instr;
		}

		public String getCat_price_range() {
			return cat_price_range;
		}

		public List<ProdsEntity> getProds() {
			return prods;
		}

		public static class ProdsEntity {

			private long prod_id;
			private String prod_name;
			private String prod_instr;
			/**
			 * Both prices are kept as strings exactly as set, so any comparison or sum needs
			 * parsing first.
			 */
			private String agency_price;
			private String yf_price;
			private int score;
			private int count;

			public void setProd_id(long prod_id) {
				this.prod_id = prod_id;
			}

			public void setProd_name(String prod_name) {
				this.prod_name = prod_name;
			}

			public void setProd_instr(String prod_instr) {
				this.prod_instr = prod_instr;
			}

			public void setAgency_price(String agency_price) {
				this.agency_price = agency_price;
			}

			public void setYf_price(String yf_price) {
				this.yf_price = yf_price;
			}

			public void setScore(int score) {
				this.score = score;
			}

			public void setCount(int count) {
				this.count = count;
			}

			public long getProd_id() {
				return prod_id;
			}

			public String getProd_name() {
				return prod_name;
			}

			public String getProd_instr() {
				return prod_instr;
			}

			public String getAgency_price() {
				return agency_price;
			}

			public String getYf_price() {
				return yf_price;
			}

			public int getScore() {
				return score;
			}

			public int getCount() {
				return count;
			}
		}
	}
}
