/*
 * Carries the login response: id, status and info, a my_assets amount, a my_msg count, and three
 * nested num/total pairs under my_orders, my_phy_exam and my_health_ins. Field names match the
 * sample keys below, and no method derives one value from another.
 */
package com.briteza.server.web.utils.bean;

public class LoginBean {

	/**
	 * id : 20160417-D000068e
	 * status : 0
	 * my_assets : 0.00
	 * my_orders : {"total":5,"num":1}
	 * my_phy_exam : {"num":1,"total":2}
	 * my_health_ins : {"num":1,"total":2}
	 * my_msg : 1
	 * info : 登陆
	 */

	private String id;
	private int status;
	/**
	 * Held as text, so the sample's "0.00" keeps both decimals. Callers must parse it before doing
	 * arithmetic.
	 */
	private String my_assets;
	/**
	 * The three nested objects stay null until their setters run.
	 */
	private MyOrdersEntity my_orders;
	private MyPhyExamEntity my_phy_exam;
	private MyHealthInsEntity my_health_ins;
	/**
	 * An int count, 1 in the sample. It reads 0 until setMy_msg runs.
	 */
	private int my_msg;
	private String info;

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setMy_assets(String my_assets) {
		this.my_assets = my_assets;
	}

	public void setMy_orders(MyOrdersEntity my_orders) {
		this.my_orders = my_orders;
	}

	public void setMy_phy_exam(MyPhyExamEntity my_phy_exam) {
		this.my_phy_exam = my_phy_exam;
	}

	public void setMy_health_ins(MyHealthInsEntity my_health_ins) {
		this.my_health_ins = my_health_ins;
	}

	public void setMy_msg(int my_msg) {
		this.my_msg = my_msg;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public String getMy_assets() {
		return my_assets;
	}

	public MyOrdersEntity getMy_orders() {
		return my_orders;
	}

	public MyPhyExamEntity getMy_phy_exam() {
		return my_phy_exam;
	}

	public MyHealthInsEntity getMy_health_ins() {
		return my_health_ins;
	}

	public int getMy_msg() {
		return my_msg;
	}

	public String getInfo() {
		return info;
	}

	/**
	 * The three nested types have the same num and total fields but are separate classes, so one
	 * cannot stand in for another. In the sample, orders send num 1 with total 5, and the other
	 * two send num 1 with total 2.
	 */
	public static class MyOrdersEntity {
		/**
		 * total : 5
		 * num : 1
		 */

		private int total;
		private int num;

		public void setTotal(int total) {
			this.total = total;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public int getTotal() {
			return total;
		}

		public int getNum() {
			return num;
		}
	}

	public static class MyPhyExamEntity {
		/**
		 * num : 1
		 * total : 2
		 */

		private int num;
		private int total;

		public void setNum(int num) {
			this.num = num;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public int getNum() {
			return num;
		}

		public int getTotal() {
			return total;
		}
	}

	public static class MyHealthInsEntity {
		/**
		 * num : 1
		 * total : 2
		 */

		private int num;
		private int total;

		public void setNum(int num) {
			this.num = num;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public int getNum() {
			return num;
		}

		public int getTotal() {
			return total;
		}
	}
}
