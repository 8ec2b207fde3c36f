/*
 * Serializable record of an event sign-up payment: event id and name, the payer's name and id
 * number, date, time, match type, price, several text fields and an int pay type. As an
 * AndroidAnnotations @EBean, it gets a generated PayModle_ subclass that supplies getInstance_.
 * Every setter stores its argument unchanged.
 */
package com.lanvarex.bean;

import org.androidannotations.annotations.EBean;

/**
 * 支付信息类
 */
@EBean
public class PayModle extends BaseModle {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, so it reads 0 until set, and 0 cannot be told apart from an id that was never
	 * set.
	 */
	private int event_id;
	private String name;
	private String userIdNumber;
	private String date;
	private String time;
	private String match_type;
	/**
	 * Price is text; parse it before any sum or comparison.
	 */
	private String price;
	private String eventDetails;
	private String event_name;
	private String payEdit;
	private String signupSuccess;
	/**
	 * 支付方式
	 */
	private int payType;

	/**
	 * Returns the stored code, which is 0 when never set; this class does not define what each
	 * code means.
	 */
	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getEvent_id() {
		return event_id;
	}

	public void setEvent_id(int event_id) {
		this.event_id = event_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUserIdNumber() {
		return userIdNumber;
	}

	public void setUserIdNumber(String userIdNumber) {
		this.userIdNumber = userIdNumber;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getMatch_type() {
		return match_type;
	}

	public void setMatch_type(String match_type) {
		this.match_type = match_type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getEventDetails() {
		return eventDetails;
	}

	public void setEventDetails(String eventDetails) {
		this.eventDetails = eventDetails;
	}

	public String getEvent_name() {
		return event_name;
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	public String getPayEdit() {
		return payEdit;
	}

	public void setPayEdit(String payEdit) {
		this.payEdit = payEdit;
	}

	public String getSignupSuccess() {
		return signupSuccess;
	}

	public void setSignupSuccess(String signupSuccess) {
		this.signupSuccess = signupSuccess;
	}

}
