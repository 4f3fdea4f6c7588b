/*
 * Gson target for one order before payment: status plus an Order with the fields of PEOrder.Order
 * except pay_date, and order time, order name and description, pay method, balance and bal_enough.
 * It is read-only but Serializable, so it can be put into an Intent.
 */
package com.briteza.server.web.utils.bean;

import java.io.Serializable;

public class PESingleOrder {

	private int status;
	private Order order;

	public int getStatus() {
		return status;
	}

	public Order getOrder() {
		return order;
	}

	public static class Order implements Serializable {
		private String order_no;
		private String prod_name;
		private String prod_desc;
		private String price;
		private int quantity;
		private String amount;
		private String seller;
		private String show_url;
		private String partner;
		private String notify_url;
		private String order_time;
		/**
		 * Bal_enough is an int that Gson leaves 0 when the key is missing, so a missing key and a
		 * 0 look the same.
		 */
		private int bal_enough;
		private String order_name;
		private String order_desc;
		private String pay_method;
		/**
		 * Balance stays a string as sent; it needs parsing before any numeric comparison.
		 */
		private String balance;

		public String getOrder_no() {
			return order_no;
		}

		public String getProd_name() {
			return prod_name;
		}

		public String getProd_desc() {
			return prod_desc;
		}

		public String getPrice() {
			return price;
		}

		public int getQuantity() {
			return quantity;
		}

		public String getAmount() {
			return amount;
		}

		public String getSeller() {
			return seller;
		}

		public String getShow_url() {
			return show_url;
		}

		public String getPartner() {
			return partner;
		}

		public String getNotify_url() {
			return notify_url;
		}

		public String getOrder_time() {
			return order_time;
		}

		public int getBal_enough() {
			return bal_enough;
		}

		public String getOrder_name() {
			return order_name;
		}

		public String getOrder_desc() {
			return order_desc;
		}

		public String getPay_method() {
			return pay_method;
		}

		public String getBalance() {
			return balance;
		}
	}
}
