/*
 * Serializable AndroidAnnotations bean for one result entry: record id, event and match names,
 * data, user name, time, sex, a number, and rank and count fields. Every value except event_m_id
 * is a String, so ranks and counts such as rankSum and sumNum stay text. Accessors only store and
 * return values, and nothing is derived.
 */
package com.lanvarex.bean;

import org.androidannotations.annotations.EBean;

@EBean
public class ResultDetailModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * The only numeric field; it is primitive, so it is 0 until set.
	 */
	private int event_m_id;
	private String match_name;
	private String event_name;
	private String data;
	private String username;
	private String time;
	private String sex;
	private String num;
	private String rankSex;
	/**
	 * Text rank: compared as strings, "10" sorts before "9", so parse it to a number before
	 * ordering.
	 */
	private String rankSum;
	private String sumNum;
	private String sexNum;
	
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
	public String getEvent_name() {
		return event_name;
	}
	public String getMatch_name() {
		return match_name;
	}
	public void setMatch_name(String match_name) {
		this.match_name = match_name;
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
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getRankSex() {
		return rankSex;
	}
	public void setRankSex(String rankSex) {
		this.rankSex = rankSex;
	}
	public String getRankSum() {
		return rankSum;
	}
	public void setRankSum(String rankSum) {
		this.rankSum = rankSum;
	}
	public String getSumNum() {
		return sumNum;
	}
	public void setSumNum(String sumNum) {
		this.sumNum = sumNum;
	}
	public String getSexNum() {
		return sexNum;
	}
	public void setSexNum(String sexNum) {
		this.sexNum = sexNum;
	}
	/**
	 * Static accessor for the fixed serialization id 1L, independent of any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}

}
