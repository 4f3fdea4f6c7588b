package com.briteza.server.web.utils.bean;

import java.util.List;

/**
 * Holds one ad-image response. Each field name matches a key in the sample below, so renaming a
 * field breaks that mapping.
 */
public class AdImagesBean {
	
	
	/**
	 * id : 20160417-D000068e
	 * info : 重大疾病险预约
	 * status : 0
	 * imgs : [{"slogan":"重大疾病险预约","font_color":"ffffff","href":"/a"},{"slogan":"体验5折优惠，限额200份","font_color":"0072d9","href":"/b"}]
	 */

	private String id;
	private String info;
	private int status;
	/**
	 * Null until set. The list passed in is stored and returned as is, with no copy.
	 */
	private List<ImgsEntity> imgs;

	public void setId(String id) {
		this.id = id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setImgs(List<ImgsEntity> imgs) {
		this.imgs = imgs;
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

	public List<ImgsEntity> getImgs() {
		return imgs;
	}

	/**
	 * One image entry. font_color is kept as the six hex digits shown in the sample, with no
	 * leading hash.
	 */
	public static class ImgsEntity {
		/**
		 * slogan : 重大疾病险预约
		 * font_color : ffffff
		 * href : /a
		 */

		private String img_url;
		private String slogan;
		private String font_color;
		private String href;

		/**
		 * img_url has no key in the sample, so it stays null unless the response carries it.
		 */
		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public void setSlogan(String slogan) {
			this.slogan = slogan;
		}

		public void setFont_color(String font_color) {
			this.font_color = font_color;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImg_url() {
			return img_url;
		}

		public String getSlogan() {
			return slogan;
		}

		public String getFont_color() {
			return font_color;
		}

		public String getHref() {
			return href;
		}
	}
}
