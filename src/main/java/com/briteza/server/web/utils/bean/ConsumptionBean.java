/*
 * Gson target for one consumption record: a status and a nested record with its time, amount and
 * the product bought, which has its number, name, unit price, quantity and total. Amounts stay the
 * strings the server sent, so arithmetic on them needs parsing first.
 */
package com.briteza.server.web.utils.bean;

public class ConsumptionBean {

	private int status;
	private Consumption consumption;

	public int getStatus() {
		return status;
	}

	public Consumption getConsumption() {
		return consumption;
	}

	public static class Consumption {
		private String exp_time;
		private String exp_amount;
		private ProductEntity product;

		public String getExp_time() {
			return exp_time;
		}

		public String getExp_amount() {
			return exp_amount;
		}

		public ProductEntity getProduct() {
			return product;
		}

		public static class ProductEntity {
			private String prod_no;
			private String prod_name;
			private String price;
			/**
			 * Quantity alone is an int; a missing key leaves it 0.
			 */
			private int quantity;
			private String total_amount;

			public String getProd_no() {
				return prod_no;
			}

			public String getProd_name() {
				return prod_name;
			}

			public String getPrice() {
				return price;
			}

			public int getQuantity() {
				return quantity;
			}

			public String getTotal_amount() {
				return total_amount;
			}
		}
	}
}
