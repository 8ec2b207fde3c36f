/*
 * Holds the detail of one pick-up slip: event name, date and time strings, address, receiving
 * notes, reminder, images, proxy text and a list of routes. Route is the nested type meant for
 * that list, each giving an image and an explanation.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 领物单详情
 */
public class CollarSingleDetailModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String event_name;
	private String data;
	private String time;
	private String address;
	private String own_receive;
	private String other_receive;
	private String reminder;
	private String items_table_img;
	private String proxy;
	private String items_img;
	/**
	 * A raw List, so nothing at compile time checks that its elements are Route objects.
	 */
	private List routes;

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOwn_receive() {
		return own_receive;
	}

	public void setOwn_receive(String own_receive) {
		this.own_receive = own_receive;
	}

	public String getOther_receive() {
		return other_receive;
	}

	public void setOther_receive(String other_receive) {
		this.other_receive = other_receive;
	}

	public String getReminder() {
		return reminder;
	}

	public void setReminder(String reminder) {
		this.reminder = reminder;
	}

	public String getItems_table_img() {
		return items_table_img;
	}

	public void setItems_table_img(String items_table_img) {
		this.items_table_img = items_table_img;
	}

	public String getProxy() {
		return proxy;
	}

	public void setProxy(String proxy) {
		this.proxy = proxy;
	}

	public String getItems_img() {
		return items_img;
	}

	public void setItems_img(String items_img) {
		this.items_img = items_img;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this model.
	 */
	public List getRoutes() {
		return routes;
	}

	public void setRoutes(List routes) {
		this.routes = routes;
	}

	/**
	 * Not static, so each Route needs an enclosing instance, created as outer.new Route(), and
	 * keeps a reference to it.
	 */
	public class Route implements java.io.Serializable {
		private String img;
		private String explain;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getExplain() {
			return explain;
		}

		public void setExplain(String explain) {
			this.explain = explain;
		}
	}
}
