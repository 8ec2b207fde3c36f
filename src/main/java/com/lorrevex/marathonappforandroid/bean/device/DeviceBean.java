/*
 * Holds one device entry with its texts, links, account and three int codes, built by Gson field
 * mapping and readable through plain getters and setters. The bind code is compared against two
 * constants to report bound or expired state. The comment text is cleaned up on read so that
 * escaped line breaks display as real ones.
 */
package com.lorrevex.marathonappforandroid.bean.device;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceBean implements Serializable {

	/**
	 * A fixed value that Java serialization uses to check class compatibility, in place of one
	 * computed from the class shape.
	 */
	public static final long	serialVersionUID	= 40710012385621L;

	/**
	 * Only bindStatus is compared against these; status and linkType are stored without being
	 * interpreted here.
	 */
	public static final int		STATUS_BOUND		= 3;
	public static final int		STATUS_BOUND_EXPIRED= 4;

	private String id, icon, comment, name, bindStatusName, statusName, linkTypeName, redirectUrl, userAccount;

	private int status, bindStatus, linkType;

	/**
	 * abstract is a Java keyword, so the JSON key "abstract" is mapped onto abstractX through this
	 * annotation.
	 */
	@SerializedName("abstract")
	private String abstractX;
	
	public String getAbstractX() {

		return abstractX;
	}

	public int getBindStatus() {

		return bindStatus;
	}

	public String getBindStatusName() {

		return bindStatusName;
	}

	public String getComment() {

		// A null or empty comment returns an empty string, so callers never receive null from this
		// getter.
		if (TextUtils.isEmpty(this.comment)) {
			return "";
		}

		// Turns each two-character backslash-n sequence into a real newline; for example, stored
		// text First\nSecond with a literal backslash comes back as two lines.
		return this.comment.replace("\\n", "\n");
	}

	public String getIcon() {

		return icon;
	}

	public String getId() {

		return id;
	}

	public int getLinkType() {

		return linkType;
	}

	public String getLinkTypeName() {

		return linkTypeName;
	}

	public String getName() {

		return name;
	}
	
	public String getRedirectUrl() {

		return redirectUrl;
	}

	public int getStatus() {

		return status;
	}

	public String getStatusName() {

		return statusName;
	}
	
	public String getUserAccount() {

		return userAccount;
	}

	/**
	 * True only for code 3; an expired binding (code 4) returns false here, so expiry needs
	 * hasExpired.
	 */
	public boolean hasBound() {
		return bindStatus == STATUS_BOUND;
	}
	
	public boolean hasExpired() {
		return bindStatus == STATUS_BOUND_EXPIRED;
	}

	public void setAbstractX(String abstractX) {

		this.abstractX = abstractX;
	}

	public void setBindStatus(int bindStatus) {

		this.bindStatus = bindStatus;
	}

	public void setBindStatusName(String bindStatusName) {

		this.bindStatusName = bindStatusName;
	}

	public void setComment(String comment) {

		this.comment = comment;
	}

	public void setIcon(String icon) {

		this.icon = icon;
	}

	public void setId(String id) {

		this.id = id;
	}

	public void setLinkType(int linkType) {

		this.linkType = linkType;
	}

	public void setLinkTypeName(String linkTypeName) {

		this.linkTypeName = linkTypeName;
	}

	public void setName(String name) {

		this.name = name;
	}
	
	public void setRedirectUrl(String redirectUrl) {

		this.redirectUrl = redirectUrl;
	}

	public void setStatus(int status) {

		this.status = status;
	}

	public void setStatusName(String statusName) {

		this.statusName = statusName;
	}
	
	public void setUserAccount(String userAccount) {

		this.userAccount = userAccount;
	}

}
