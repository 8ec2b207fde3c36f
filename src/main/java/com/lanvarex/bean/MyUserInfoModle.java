/*
 * Holds the user's profile: contact handles, avatar, nickname, birthday, height and weight, each a
 * string read and written through plain accessors.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 用户资料
 */
public class MyUserInfoModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * Each contact field (mobile phone, email and three social accounts) stays null when never
	 * set; nothing here requires any of them to be filled.
	 */
	private String mobile_phone;
	private String email;
	private String wechat;
	private String weibo;
	private String qq;
	private String icon;
	private String nickname;
	private String birthday;
	/**
	 * Height and weight are strings with no unit or range checks, so any arithmetic needs parsing
	 * first and a plan for null or non-numeric text.
	 */
	private String height;
	private String weight;

	public String getMobile_phone() {
		return mobile_phone;
	}

	public void setMobile_phone(String mobile_phone) {
		this.mobile_phone = mobile_phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWechat() {
		return wechat;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
