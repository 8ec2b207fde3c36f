/*
 * Holds one pick-up slip entry for a user and event: ids and status as ints; names, image, sex,
 * card and type as strings; no logic beyond getters and setters.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 领物单
 */
public class CollarSingleModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * The int fields read 0 when never set, so a 0 id cannot be told apart from a missing one.
	 */
	private int event_m_id;
	private int user_id;
	private String event_name;
	private String username;
	private String img;
	private String sex;
	private String event_card;
	private String event_type;
	/**
	 * Stored as a raw int; nothing here limits its range.
	 */
	private int status;
	/**
	 * Kept as a String rather than a boolean; its values are not checked here.
	 */
	private String has_card;

	public int getEvent_m_id() {
		return event_m_id;
	}

	public void setEvent_m_id(int event_m_id) {
		this.event_m_id = event_m_id;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getEvent_card() {
		return event_card;
	}

	public void setEvent_card(String event_card) {
		this.event_card = event_card;
	}

	public String getEvent_type() {
		return event_type;
	}

	public void setEvent_type(String event_type) {
		this.event_type = event_type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getHas_card() {
		return has_card;
	}

	public void setHas_card(String has_card) {
		this.has_card = has_card;
	}
}
