/*
 * Holds plain id, info and status values plus a list of DatasEntity rows, each pairing a city_id
 * with city_text and cat_text; every setter stores its argument as given and every getter returns
 * it unchanged, with no checks.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class PECityBean {

	private String id;
	private String info;
	private int status;
	/**
	 * Null until setDatas is called; the getter hands back this same list object, so a change made
	 * by a caller shows up here.
	 */
	private List<DatasEntity> datas;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDatas(List<DatasEntity> datas) {
		this.datas = datas;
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

	public List<DatasEntity> getDatas() {
		return datas;
	}

	public static class DatasEntity {

		private String cat_text;
		private long city_id;
		private String city_text;

		public void setCat_text(String cat_text) {
			this.cat_text = cat_text;
		}

		public void setCity_id(long city_id) {
			this.city_id = city_id;
		}

		public void setCity_text(String city_text) {
			this.city_text = city_text;
		}

		public String getCat_text() {
			return cat_text;
		}

		public long getCity_id() {
			return city_id;
		}

		public String getCity_text() {
			return city_text;
		}
	}
}
