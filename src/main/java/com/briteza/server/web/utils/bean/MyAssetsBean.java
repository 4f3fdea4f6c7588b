/*
 * Gson target for the assets response: status, a balance string and a list of changes, which stays
 * null when its key is absent.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class MyAssetsBean {

	private int status;
	private AssetsEntity assets;

	public int getStatus() {
		return status;
	}

	public AssetsEntity getAssets() {
		return assets;
	}

	public static class AssetsEntity {
		private String balance;
		private List<AssetsChanges> changes;

		public String getBalance() {
			return balance;
		}

		public List<AssetsChanges> getChanges() {
			return changes;
		}
	}
}
