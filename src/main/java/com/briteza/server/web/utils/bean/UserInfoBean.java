/*
 * Holds id, info and status plus one UserInfoEntity describing a user: number, name, certificate
 * type and number, male and marry as ints, and a birthday string. Fields are set and read back
 * unchanged, with no checks.
 */
package com.briteza.server.web.utils.bean;

public class UserInfoBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setUser_info runs; the getter returns this same object.
	 */
	private UserInfoEntity user_info;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUser_info(UserInfoEntity user_info) {
		this.user_info = user_info;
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

	public UserInfoEntity getUser_info() {
		return user_info;
	}

	public static class UserInfoEntity {

		private String user_no;
		private String user_name;
		/**
		 * The same three ints appear in SelectPECenterBean.PersonEntity: cert_type, male and
		 * marry, each 0 when unset.
		 */
		private int cert_type;
		private String cert_no;
		private int male;
		private int marry;
		/**
		 * Kept as a String with no parsing, so its format is whatever the setter received.
		 */
		private String birthday;

		public void setUser_no(String user_no) {
			this.user_no = user_no;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setCert_type(int cert_type) {
			this.cert_type = cert_type;
		}

		public void setCert_no(String cert_no) {
			this.cert_no = cert_no;
		}

		public void setMale(int male) {
			this.male = male;
		}

		public void setMarry(int marry) {
			this.marry = marry;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getUser_no() {
			return user_no;
		}

		public String getUser_name() {
			return user_name;
		}

		public int getCert_type() {
			return cert_type;
		}

		public String getCert_no() {
			return cert_no;
		}

		public int getMale() {
			return male;
		}

		public int getMarry() {
			return marry;
		}

		public String getBirthday() {
			return birthday;
		}
	}
}
