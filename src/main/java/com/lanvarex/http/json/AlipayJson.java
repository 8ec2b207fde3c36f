/*
 * Turns a server payment-order response into an AlipayModle, using one shared instance per
 * process. readJsonAlipayModle parses the outer envelope, records status and message in fields,
 * and only when status is 1 passes the "data" object to readAlipayModle. Callers read getStatus
 * and getMessage after a parse call, so those values belong to the most recent response.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.AlipayModle;

import org.json.JSONObject;

public class AlipayJson extends JsonPacket {
	/**
	 * Created on the first instance call and kept afterwards, so the Context passed first is the
	 * one the object holds.
	 */
	public static AlipayJson alipayJson;
	public int status;
	public String message;
	
	private AlipayJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static AlipayJson instance(Context context) {
		if (alipayJson == null) {
			alipayJson = new AlipayJson(context);
		}
		return alipayJson;
	}
	
	public AlipayModle readJsonAlipayModle(String jsonStr) {
		AlipayModle alipayModle = new AlipayModle();
		// Null and empty input both give null. The empty check sits inside try, so the finally
		// block still calls System.gc.
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allObject = new JSONObject(jsonStr);
				status = getInt("status", allObject);
				message = getString("message", allObject);
				
				// Any status other than 1 gives null, but status and message keep this response's
				// values for the caller to inspect.
				if (status == 1) {
					JSONObject dataObject = allObject.getJSONObject("data");
					alipayModle = readAlipayModle(dataObject);
				}else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				System.gc();
			}
		} else {
			System.gc();
			return null;
		}
		return alipayModle;
	}

	/**
	 * Copies each order field by key one-to-one. total_fee is read as a double and payment_type as
	 * an int.
	 */
	public  AlipayModle readAlipayModle(JSONObject dataObject) throws Exception {
		String partner = getString("partner", dataObject);
		String seller_id = getString("seller_id", dataObject);
		String out_trade_no = getString("out_trade_no", dataObject);
		String subject = getString("subject", dataObject);
		String body = getString("body", dataObject);
		double total_fee = getDouble("total_fee", dataObject);
		String notify_url = getString("notify_url", dataObject);
		String service = getString("service", dataObject);
		int payment_type = getInt("payment_type", dataObject);
		String _input_charset = getString("_input_charset", dataObject);
		String it_b_pay = getString("it_b_pay", dataObject);
		String sign = getString("sign", dataObject);
		
		AlipayModle alipayModle = new AlipayModle();
		alipayModle.setPartner(partner);
		alipayModle.setSeller_id(seller_id);
		alipayModle.setOut_trade_no(out_trade_no);
		alipayModle.setSubject(subject);
		alipayModle.setBody(body);
		alipayModle.setTotal_fee(total_fee);
		alipayModle.setNotify_url(notify_url);
		alipayModle.setService(service);
		alipayModle.setPayment_type(payment_type);
		alipayModle.set_input_charset(_input_charset);
		alipayModle.setIt_b_pay(it_b_pay);
		alipayModle.setSign(sign);
		return alipayModle;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
