/*
 * Turns a race list reply into MyRaceModle objects. readJsonRaceModles checks the top-level status
 * and message, then hands the data array to readRaceItemModle, which copies the fields of each
 * element one by one. Status and message stay on the shared singleton for the getters.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.MyRaceModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyRaceJson extends JsonPacket{
	public static MyRaceJson raceJson;
	public String message;
	public int status;
	private MyRaceJson(Context context) {
		super(context);
	}
	public static MyRaceJson instance(Context context) {
		if (raceJson == null) {
			raceJson = new MyRaceJson(context);
		}
		return raceJson;
	}
	
	public List<MyRaceModle> readJsonRaceModles(String json){
		// Starts empty, so an exception returns an empty list, not null. Items from a failed
		// readRaceItemModle are dropped because the assignment never happens.
		List<MyRaceModle> myRaceModles = new ArrayList<MyRaceModle>();
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jo = new JSONObject(json);
				status = getInt("status", jo);
				message = getString("message", jo);
				if (status == 1) {
					JSONArray jsonArray = jo.getJSONArray("data");
					myRaceModles = readRaceItemModle(jsonArray);
				} else {
					// A status other than 1 returns null, unlike the exception path.
					return null;
				}
				return myRaceModles;
			} catch (Exception e) {
				e.printStackTrace();
				return myRaceModles;
			} finally {
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	
	/**
	 * Throws on the first element that is not an object and leaves no partial result; a
	 * zero-length array gives an empty list.
	 */
	public List<MyRaceModle> readRaceItemModle(JSONArray jsonArray) throws Exception{
		List<MyRaceModle> raceItemModles = new ArrayList<MyRaceModle>();
		for(int i = 0;i<jsonArray.length();i++){
			MyRaceModle raceModle = new MyRaceModle();
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			// The value stored as the event type id comes from the event_m_id key.
			int event_type_id = getInt("event_m_id", jsonObject);
			String event_name = getString("name", jsonObject);
			String event_type_name = getString("event_type", jsonObject);
			String date = getString("start_time", jsonObject);
			String price = getString("price", jsonObject);
			String img = getString("img_url", jsonObject);
			// This local string shadows the status field, so an item's status never changes the
			// reply status read by getStatus.
			String status = getString("status", jsonObject);
			String event_status = getString("event_status", jsonObject);
			String down_status = getString("down_status", jsonObject);
			raceModle.setEvent_type_id(event_type_id);
			raceModle.setEvent_name(event_name);
			raceModle.setEvent_type_name(event_type_name);
			raceModle.setDate(date);
			raceModle.setPrice(price);
			raceModle.setImg(img);
			raceModle.setStatus(status);
			raceModle.setEvent_status(event_status);
			raceModle.setDown_status(down_status);

			raceItemModles.add(raceModle);
		}
		return raceItemModles;
	}
	
	/**
	 * 获取服务器反馈状态
	 * @return 1：成功
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * 获取服务器反馈信息
	 */
	public String getMessage() {
		return message;
	}
}
