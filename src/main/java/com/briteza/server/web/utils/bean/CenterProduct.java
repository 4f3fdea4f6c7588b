/*
 * Gson target for a product list response: a status code plus products, each with name,
 * description, two price strings, discount, points, count and score.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class CenterProduct {

	private int status;
	private List<Prods> prods;

	public int getStatus() {
		return status;
	}

	public List<Prods> getProds() {
		return prods;
	}

	/**
	 * Field names must match the JSON keys, since Gson maps by field name here.
	 */
	public static class Prods {
		private String prod_name;
		private String prod_instr;
		private String agency_price;
		private String yf_price;
		private int discount;
		private String points;
		private int count;
		private int score;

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
