/*
 * Holds id, status and info plus a list of DatasEntity pairs, each with a numeric id and a text.
 * The Gson annotations bind the JSON keys qu_id and qu_text to the quid and text fields.
 */
package com.briteza.server.web.utils.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecureQABean {

	private String id;
	private int status;
	private String info;
	private List<DatasEntity> datas;

	public void setId(String id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setDatas(List<DatasEntity> datas) {
		this.datas = datas;
	}

	public String getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public List<DatasEntity> getDatas() {
		return datas;
	}

	public static class DatasEntity {

		/**
		 * Gson reads and writes this field under qu_id, so renaming the Java field keeps the JSON
		 * key, while editing the annotation value changes which key it binds to.
		 */
		@SerializedName("qu_id")
		private long quid;
		@SerializedName("qu_text")
		private String text;

		public void setQuid(long quid) {
			this.quid = quid;
		}

		public void setText(String text) {
			this.text = text;
		}

		public long getQuid() {
			return quid;
		}

		public String getText() {
			return text;
		}
	}
}
