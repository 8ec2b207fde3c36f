/*
 * Carries one entry of the user's race list: event type id and name, event name, date, price,
 * image and three status strings, all stored as given with no parsing.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 我的赛事
 */
public class MyRaceModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * event_type_id is the only int and is 0 until set; date, price and the statuses are strings,
	 * so a caller that compares or totals them must parse them first.
	 */
	private int event_type_id;
	private String event_name;
	private String event_type_name;
	private String date;
	private String price;
	private String img;
	/**
	 * status, event_status and down_status are three separate strings; nothing here derives one
	 * from another or checks their values.
	 */
	private String status;
	private String event_status;
	private String down_status;

	public int getEvent_type_id() {
		return event_type_id;
	}

	public void setEvent_type_id(int event_type_id) {
		this.event_type_id = event_type_id;
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getEvent_type_name() {
		return event_type_name;
	}

	public void setEvent_type_name(String event_type_name) {
		this.event_type_name = event_type_name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEvent_status() {
		return event_status;
	}

	public void setEvent_status(String event_status) {
		this.event_status = event_status;
	}

	public String getDown_status() {
		return down_status;
	}

	public void setDown_status(String down_status) {
		this.down_status = down_status;
	}
}
