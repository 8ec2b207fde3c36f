/*
 * Holds one certificate's id, name, description and three image-related strings; each getter
 * returns the field as set, or null if it never was.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 证书
 */
public class CertificateModel extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	/**
	 * The full image and the thumbnail are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String user_cer_img;
	/**
	 * Stored as a plain string; no format is checked here.
	 */
	private String background;
	private String user_cer_thumbnail;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUser_cer_img() {
		return user_cer_img;
	}

	public void setUser_cer_img(String user_cer_img) {
		this.user_cer_img = user_cer_img;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getUser_cer_thumbnail() {
		return user_cer_thumbnail;
	}

	public void setUser_cer_thumbnail(String user_cer_thumbnail) {
		this.user_cer_thumbnail = user_cer_thumbnail;
	}
}
