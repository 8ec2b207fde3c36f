/*
 * Parses the WeChat Pay response. On status 1, it maps the "data" object into a WXpayModle through
 * readWXpayModle. Status and message are stored on the shared instance.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.WXpayModle;

import org.json.JSONObject;

/**
 * 微信支付
 */
public class WXpayJson extends JsonPacket {

	public static WXpayJson wxpayJson;

	public int status;
	public String message;

	private WXpayJson(Context context) {
		super(context);
	}

	public static WXpayJson instance(Context context) {
		if (wxpayJson == null){
			wxpayJson = new WXpayJson(context);
		}
		return wxpayJson;
	}

	public WXpayModle readJsonWXpayModle(String str) {
		// The model is created before parsing so the catch block can return it. A failure before
		// readWXpayModle returns gives the caller an empty model rather than null.
		WXpayModle wxpayModle = new WXpayModle();
		try {
			if (str != null && !str.equals("")) {
				JSONObject json = new JSONObject(str);
				status = getInt("status", json);
				message = getString("message", json);
				if (status == 1) {
					JSONObject jo = json.getJSONObject("data");
					wxpayModle = readWXpayModle(jo);
					return wxpayModle;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 解析出错时返回空的支付信息
			return wxpayModle;
		} finally {
			System.gc();
		}
		// Reached for a non-1 status or null/empty input, which return null, unlike a parse
		// failure.
		return null;
	}

	public WXpayModle readWXpayModle(JSONObject json) throws Exception {
		String appid = this.getString("appid", json);
		String noncestr = getString("noncestr", json);
		// The JSON key is "package", which is a Java keyword, so the value is held as package1.
		String package1 = this.getString("package", json);
		String partnerid = getString("partnerid", json);
		String prepayid = this.getString("prepayid", json);
		String timestamp = getString("timestamp", json);
		String sign = this.getString("sign", json);
		// result is the only field read as an int; the rest are strings.
		int result = this.getInt("result", json);
		WXpayModle modle = new WXpayModle();
		modle.setAppid(appid);
		modle.setNoncestr(noncestr);
		modle.setPackage1(package1);
		modle.setPartnerid(partnerid);
		modle.setPrepayid(prepayid);
		modle.setTimestamp(timestamp);
		modle.setSign(sign);
		modle.setResult(result);
		return modle;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
