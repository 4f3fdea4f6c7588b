/*
 * Gson target for an order's cards: status, the order's status text and its card list, each card
 * with its number and its own status text.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class OrderCards {

	private int status;
	private Order order;

	public int getStatus() {
		return status;
	}

	public Order getOrder() {
		return order;
	}

	public static class Order {
		private String stat_text;
		private List<Cards> cards;

		public String getStat_text() {
			return stat_text;
		}

		public List<Cards> getCards() {
			return cards;
		}

		public static class Cards {
			private String card_no;
			private String stat_text;

			public String getCard_no() {
				return card_no;
			}

			public String getStat_text() {
				return stat_text;
			}
		}
	}
}
