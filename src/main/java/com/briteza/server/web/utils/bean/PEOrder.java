/*
 * Gson target for an order list: status plus orders, each with number, product, price, quantity,
 * amount, pay date and the payment fields seller, show_url, partner and notify_url. Unlike the
 * read-only beans, Order has setters and is Serializable, so a parsed order can be edited and put
 * into an Intent or Bundle.
 */
package com.briteza.server.web.utils.bean;

import java.io.Serializable;
import java.util.List;

public class PEOrder {

	private int status;
	private List<Order> orders;

	public int getStatus() {
		return status;
	}

	public List<Order> getOrders() {
		return orders;
	}

	/**
	 * Serialization needs every field to be serializable; all are String or int now, so a new
	 * field of another type must be Serializable as well.
	 */
	public static class Order implements Serializable {
		private String order_no;
		private String prod_name;
		private String prod_desc;
		private String price;
		/**
		 * Quantity is an int, unlike price and amount, which stay the strings the server sent.
		 */
		private int quantity;
		private String amount;
		private String pay_date;
		private String seller;
		private String show_url;
		private String partner;
		private String notify_url;

		public String getOrder_no() {
			return order_no;
		}

		public void setOrder_no(String order_no) {
			this.order_no = order_no;
		}

		public String getProd_name() {
			return prod_name;
		}

		public void setProd_name(String prod_name) {
			this.prod_name = prod_name;
		}

		public String getProd_desc() {
			return prod_desc;
		}

		public void setProd_desc(String prod_desc) {
			this.prod_desc = prod_desc;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public int getQuantity() {
			return quantity;
		}

		public void setQuantity(int quantity) {
			this.quantity = quantity;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getPay_date() {
			return pay_date;
		}

		public void setPay_date(String pay_date) {
			this.pay_date = pay_date;
		}

		public String getSeller() {
			return seller;
		}

		public void setSeller(String seller) {
			this.seller = seller;
		}

		public String getShow_url() {
			return show_url;
		}

		public void setShow_url(String show_url) {
			this.show_url = show_url;
		}

		public String getPartner() {
			return partner;
		}

		public void setPartner(String partner) {
			this.partner = partner;
		}

		public String getNotify_url() {
			return notify_url;
		}

		public void setNotify_url(String notify_url) {
			this.notify_url = notify_url;
		}
	}
}
