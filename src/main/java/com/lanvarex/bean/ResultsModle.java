/*
 * Holds one row of a results lookup: record id, event and user ids, names, sex, number, time, a
 * status code and a card flag, stored exactly as set.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 成绩查询的一项
 */
public class ResultsModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * event_m_id, user_id and status are ints that read 0 when never set, while id and num are
	 * strings that read null.
	 */
	private int event_m_id;
	private int user_id;
	private String user_name;
	private String event_name;
	private String match_name;
	private String sex;
	private String num;
	/**
	 * time is kept as text, so string order matches time order only when every value uses the same
	 * fixed-width format; otherwise parse it before sorting.
	 */
	private String time;
	private int status;
	/**
	 * has_card is a string rather than a boolean, and no code here says which values mean yes.
	 */
	private String has_card;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getMatch_name() {
		return match_name;
	}

	public void setMatch_name(String match_name) {
		this.match_name = match_name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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
