/*
 * Gson target for one product on sale: status plus prod_desc, whose fields follow
 * CenterProduct.Prods with prod_id and no added and instr in place of prod_instr.
 */
package com.briteza.server.web.utils.bean;

public class PESalesProductBean {

	private int status;
	private ProductDesc prod_desc;

	public int getStatus() {
		return status;
	}

	public ProductDesc getProd_desc() {
		return prod_desc;
	}

	public static class ProductDesc {
		private String prod_id;
		private String prod_name;
		private String no;
		private String instr;
		private String agency_price;
		private String yf_price;
		/**
		 * Discount, count and score are ints that read 0 when the key is absent; prices and points
		 * stay strings.
		 */
		private int discount;
		private String points;
		private int count;
		private int score;

		public String getProd_id() {
			return prod_id;
		}

		public String getProd_name() {
			return prod_name;
		}

		public String getNo() {
			return no;
		}

		public String getInstr() {
			return instr;
		}

		public String getAgency_price() {
			return agency_price;
		}

		public String getYf_price() {
			return yf_price;
		}

		public int getDiscount() {
			return discount;
		}

		public String getPoints() {
			return points;
		}

		public int getCount() {
			return count;
		}

		public int getScore() {
			return score;
		}
	}
}
