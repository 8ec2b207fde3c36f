/*
 * Parses a list response of pickup entries into CollarSingleModle objects through a lazily created
 * singleton. The envelope's status and message are stored in fields for getStatus and getMessage.
 * The "data" array is handed to readCollarSingleItemModle only when status is 1.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.CollarSingleModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollarSingleJson extends JsonPacket {
	public static CollarSingleJson collarSingleJson;
	public int status;
	public String message;
	
	private CollarSingleJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static CollarSingleJson instance(Context context) {
		if (collarSingleJson == null) {
			collarSingleJson = new CollarSingleJson(context);
		}
		return collarSingleJson;
	}
	
	/**
	 * Null, empty text or status other than 1 returns null. On a parse failure the initial empty
	 * list is returned, because modles is replaced only after the whole array has been read.
	 */
	public List<CollarSingleModle> readJsonCollarSingleModles(String jsonStr) {
		List<CollarSingleModle> modles = new ArrayList<>();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allobject = new JSONObject(jsonStr);
				status = getInt("status", allobject);
				message = getString("message", allobject);
				
				if (status == 1) {
					JSONArray dataArray = allobject.getJSONArray("data");
					modles = readCollarSingleItemModle(dataArray);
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
		return modles;
	}

	/**
	 * Several JSON keys differ from the model fields they fill: "name" goes to event_name, "num"
	 * to event_card, "match_type" to event_type. The per-item "status" is stored as the entry's
	 * status.
	 */
	public List<CollarSingleModle> readCollarSingleItemModle(JSONArray dataArray) throws Exception {
		List<CollarSingleModle> modles = new ArrayList<>();
		for (int i = 0; i < dataArray.length(); i++) {
			CollarSingleModle model = new CollarSingleModle();
			JSONObject dataObject = dataArray.getJSONObject(i);
			int event_m_id = getInt("event_m_id", dataObject);
			int user_id = getInt("user_id", dataObject);
			String event_name = getString("name", dataObject);
			String username = getString("username", dataObject);
			String img = getString("img", dataObject);
			String sex = getString("sex", dataObject);
			String event_card = getString("num", dataObject);
			String event_type = getString("match_type", dataObject);
			// Kept in a local named state so it is not confused with the envelope status field.
			int state = getInt("status", dataObject);
			String has_card = getString("has_card", dataObject);
			
			model.setEvent_m_id(event_m_id);
			model.setUser_id(user_id);
			model.setEvent_name(event_name);
			model.setUsername(username);
			model.setImg(img);
			model.setSex(sex);
			model.setEvent_card(event_card);
			model.setEvent_type(event_type);
			model.setStatus(state);
			model.setHas_card(has_card);
			modles.add(model);
		}
		
		return modles;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
