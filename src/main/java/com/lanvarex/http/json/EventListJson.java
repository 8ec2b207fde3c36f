/*
 * Parses an event list response into EventModle objects through a lazily created singleton. The
 * envelope's status and message are kept in fields. When status is 1, readEventModle maps each
 * object in the "data" array.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.EventModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventListJson extends JsonPacket {
	public static EventListJson eventListJson;
	
	/**
	 * Reset to an empty list at the start of each readJsonEventModles call.
	 */
	public List<EventModle> eventModles;
	public int status;
	public String message;
	
	private EventListJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static EventListJson instance(Context context) {
		if (eventListJson == null) {
			eventListJson = new EventListJson(context);
		}
		return eventListJson;
	}
	
	/**
	 * This reader returns null on any parse failure, so callers get either the full list or null.
	 * Null, empty input or status other than 1 also gives null.
	 */
	public List<EventModle> readJsonEventModles(String jsonStr) {
		eventModles = new ArrayList<>();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allObject = new JSONObject(jsonStr);
				status = getInt("status", allObject);
				message = getString("message", allObject);
				
				if (status == 1) {
					JSONArray dataArray = allObject.getJSONArray("data");
					for (int i = 0; i < dataArray.length(); i++) {
						JSONObject dataObject = dataArray.getJSONObject(i);
						EventModle eventModle = readEventModle(dataObject);
						eventModles.add(eventModle);
					}
				}else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				System.gc();
			}
		} else {
			System.gc();
			return null;
		}
		return eventModles;
	}

	public EventModle readEventModle(JSONObject dataObject) throws Exception {
		int id = getInt("id", dataObject);
		String name = getString("name", dataObject);
		String event_start_time = getString("event_start_time", dataObject);
		String index_img_url = getString("index_img_url", dataObject);
		// The item's status and event_status are kept as separate values and both copied onto the
		// model.
		int status = getInt("status", dataObject);
		int event_status = getInt("event_status", dataObject);
		String start_num = getString("start_num", dataObject);
		// The "end_time" key fills end_num, alongside start_num from "start_num".
		String end_num = getString("end_time", dataObject);
		EventModle eventModle = new EventModle();
		eventModle.setId(id);
		eventModle.setName(name);
		eventModle.setEvent_start_time(event_start_time);
		eventModle.setIndex_img_url(index_img_url);
		eventModle.setStatus(status);
		eventModle.setEvent_status(event_status);
		eventModle.setStart_num(start_num);
		eventModle.setEnd_num(end_num);
		return eventModle;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
