/*
 * Holds one entry of the event list: an int id, name, start time and cover image URL strings, two
 * int status fields, and start and end number strings.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 赛事列表的一项
 */
public class EventModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * An int id that reads 0 when never set.
	 */
	private int id;
	private String name;
	private String event_start_time;
	private String index_img_url;
	/**
	 * status and event_status are separate ints, each 0 when unset; setting one never changes the
	 * other.
	 */
	private int status;
	private int event_status;
	/**
	 * start_num and end_num are strings, so any numeric comparison needs parsing first.
	 */
	private String start_num;
	private String end_num;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEvent_start_time() {
		return event_start_time;
	}

	public void setEvent_start_time(String event_start_time) {
		this.event_start_time = event_start_time;
	}

	public String getIndex_img_url() {
		return index_img_url;
	}

	public void setIndex_img_url(String index_img_url) {
		this.index_img_url = index_img_url;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getEvent_status() {
		return event_status;
	}

	public void setEvent_status(int event_status) {
		this.event_status = event_status;
	}

	public String getStart_num() {
		return start_num;
	}

	public void setStart_num(String start_num) {
		this.start_num = start_num;
	}

	public String getEnd_num() {
		return end_num;
	}

	public void setEnd_num(String end_num) {
		this.end_num = end_num;
	}
}
