/*
 * Reads a payment reply. readJsonPayModles checks the status and keeps status and message on the
 * shared singleton, then readPayModle maps the keys of the data object onto a new PayModle.
 * Callers read getStatus and getMessage after parsing.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.PayModle;

import org.json.JSONObject;

public class PayJson extends JsonPacket {

	public static PayJson payJson;
	public String message;
	public int status;
	private PayJson(Context context) {
		super(context);
	}

	public static PayJson instance(Context context) {
		if (payJson == null) {
			payJson = new PayJson(context);
		}
		return payJson;
	}
	
	public PayModle readJsonPayModles(String jsonString){
		// Returned if parsing throws, because the assignment below happens only when readPayModle
		// returns; callers then get an empty PayModle rather than null.
		PayModle payModle = new PayModle();
		if (jsonString != null) {
			try {
				if (jsonString.equals("")) {
					return null;
				}
				
				JSONObject jsonObject = new JSONObject(jsonString);
				status = getInt("status", jsonObject);
				message = getString("message", jsonObject);
				if (status == 1) {
					JSONObject jo = jsonObject.getJSONObject("data");
					payModle =  readPayModle(jo);
				} else {
					// Any status other than 1 gives null, so null means null input, empty input or
					// a status other than 1.
					return null;
				}
				return payModle;
			} catch (Exception e) {
				e.printStackTrace();
				return payModle;
			} finally {
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	
	/**
	 * Several keys differ from the setter names: card_num_id feeds the user id number, synopsis
	 * the event details, edit the pay edit value and success the signup success value.
	 */
	public PayModle readPayModle(JSONObject jsonObject) throws Exception{
		int event_id = getInt("event_id", jsonObject);
		String event_name = getString("event_name", jsonObject);
		String name = getString("name", jsonObject);
		String userIdNumber = getString("card_num_id", jsonObject);
		String date = getString("date", jsonObject);
		String time = getString("time", jsonObject);
		String match_type = getString("match_type", jsonObject);
		String price = getString("price", jsonObject);
		String eventDetails = getString("synopsis", jsonObject);
		String payEdit = getString("edit", jsonObject);
		String signupSuccess = getString("success", jsonObject);
		PayModle payModle = new PayModle();
		payModle.setEvent_id(event_id);
		payModle.setEvent_name(event_name);
		payModle.setName(name);
		payModle.setUserIdNumber(userIdNumber);
		payModle.setDate(date);
		payModle.setTime(time);
		payModle.setMatch_type(match_type);
		payModle.setPrice(price);
		payModle.setEventDetails(eventDetails);
		payModle.setPayEdit(payEdit);
		payModle.setSignupSuccess(signupSuccess);
		return payModle;
	}
	
	/**
	 * 获取服务器反馈状态
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * 获取服务器反馈消息
	 */
	public String getMessage() {
		return message;
	}

}
