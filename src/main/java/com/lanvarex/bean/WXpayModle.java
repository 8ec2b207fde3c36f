/*
 * Holds the result of placing a payment order: app and partner ids, prepay id, package, nonce,
 * timestamp and signature as strings, plus an int result code.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 微信支付下单结果
 */
public class WXpayModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String appid;
	private String partnerid;
	private String prepayid;
	/**
	 * package is a reserved word in Java and cannot name a field, so the value is kept in
	 * package1; code that copies keys by field name must allow for the difference.
	 */
	private String package1;
	private String noncestr;
	private String timestamp;
	private String sign;
	/**
	 * result reads 0 until set, and none of the signing fields above is checked or verified in
	 * this class.
	 */
	private int result;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	public String getPackage1() {
		return package1;
	}

	public void setPackage1(String package1) {
		this.package1 = package1;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public void setNoncestr(String noncestr) {
		this.noncestr = noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
