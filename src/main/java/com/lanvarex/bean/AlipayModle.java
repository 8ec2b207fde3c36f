/*
 * Holds an Alipay order result as plain fields with getters and setters; nothing is validated or
 * derived, so each value is exactly what the parser or caller last set.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 支付宝下单结果
 */
public class AlipayModle extends BaseModle {
	/**
	 * Used by Java serialization to match saved forms to this class version.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A double, so it reads 0.0 when never set and holds amounts as binary fractions.
	 */
	private double total_fee;
	/**
	 * An int that reads 0 when never set, unlike the String fields below, which stay null.
	 */
	private int payment_type;
	private String subject;
	private String body;
	private String out_trade_no;
	private String notify_url;
	private String it_b_pay;
	private String partner;
	private String seller_id;
	private String _input_charset;
	private String service;
	private String sign;

	public double getTotal_fee() {
		return total_fee;
	}

	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}

	public int getPayment_type() {
		return payment_type;
	}

	public void setPayment_type(int payment_type) {
		this.payment_type = payment_type;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public String getIt_b_pay() {
		return it_b_pay;
	}

	public void setIt_b_pay(String it_b_pay) {
		this.it_b_pay = it_b_pay;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}

	/**
	 * The accessor names keep the field's leading underscore, so bean tools that derive property
	 * names from getters see the underscore too.
	 */
	public String get_input_charset() {
		return _input_charset;
	}

	public void set_input_charset(String _input_charset) {
		this._input_charset = _input_charset;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
