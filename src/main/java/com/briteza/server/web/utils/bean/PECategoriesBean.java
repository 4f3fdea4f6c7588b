package com.briteza.server.web.utils.bean;

import java.util.List;

/**
 * Exam categories. Unlike the other beans, the sample below is full JSON, and each key matches a
 * field name.
 */
public class PECategoriesBean {

	/**
	 * {
	 * "id": "20160424-N0000004",
	 * "info": "查询种类",
	 * "status": 0,
	 * "cats": [
	 * {
	 * "cat_id": 1,
	 * "cat_name": "女性A类",
	 * "cat_price_range": "￥799-1099",
	 * "cat_instr": "该产品用于25岁-45岁，未婚女性入职体检"
	 * }
	 * ]
	 * }
	 */

	private String id;
	private String info;
	private int status;
	private List<CatsEntity> cats;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCats(List<CatsEntity> cats) {
		this.cats = cats;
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

	public List<CatsEntity> getCats() {
		return cats;
	}

	public static class CatsEntity {
		/**
		 * cat_id : 1
		 * cat_name : 女性A类
		 * cat_price_range : ￥799-1099
		 * cat_instr : 该产品用于25岁-45岁，未婚女性入职体检
		 */

		private long cat_id;
		private String cat_name;
		/**
		 * A range as display text with a currency sign, e.g. "￥799-1099". No min or max is split
		 * out.
		 */
		private String cat_price_range;
		private String cat_instr;

		public void setCat_id(long cat_id) {
			this.cat_id = cat_id;
		}

		public void setCat_name(String cat_name) {
			this.cat_name = cat_name;
		}

		public void setCat_price_range(String cat_price_range) {
			this.cat_price_range = cat_price_range;
		}

		public void setCat_instr(String cat_instr) {
			this.cat_instr = cat_instr;
		}

		public long getCat_id() {
			return cat_id;
		}

		public String getCat_name() {
			return cat_name;
		}

		public String getCat_price_range() {
			return cat_price_range;
		}

		public String getCat_instr() {
			return cat_instr;
		}
	}
}
