/*
 * Carries a sync message, an auth URL and a nested user whose only field is an id. DeviceUser is a
 * static nested class, so it can be created without an outer instance.
 */
package com.lorrevex.marathonappforandroid.bean.device;

public class DeviceUserResponse {

	private String	syncMessage;
	private DeviceUser user;
	private String authUrl;

	public String getAuthUrl() {
		return authUrl;
	}

	public String getSyncMessage() {
		return syncMessage;
	}

	public DeviceUser getUser() {
		return user;
	}

	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}

	public void setSyncMessage(String syncMessage) {
		this.syncMessage = syncMessage;
	}

	public void setUser(DeviceUser user) {
		this.user = user;
	}

	public static class DeviceUser {

		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}

}
