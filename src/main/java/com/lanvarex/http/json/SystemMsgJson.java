/*
 * Parses a system-message response into a list of SystemMsgModle, one per element of the "data"
 * array. readEventModle builds each entry from its id, title and creation time. A single shared
 * instance comes from instance(); msgModlesList, status and message keep the result of the latest
 * call.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.SystemMsgModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemMsgJson extends JsonPacket {

	public int status;
	public String message;

	public static SystemMsgJson equipListJson;

	private SystemMsgJson(Context context) {
		super(context);

	}

	public static SystemMsgJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new SystemMsgJson(context);
		}
		return equipListJson;
	}

	/**
	 * Parses the system message list; returns null for an empty response or a failed status.
	 */
	public List<SystemMsgModle> readJsonEventModles(String jsonStr) {
		List<SystemMsgModle> systemMsgModles = null;
		// Reset at the start of every call, even for null input, so msgModlesList never keeps a
		// previous result once a new call starts.
		msgModlesList=new ArrayList<>();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {

					// systemMsgModles is never assigned, so this return and the two like it always
					// yield null.
					return systemMsgModles;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					JSONArray jArray = info.getJSONArray("data");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jo = jArray.getJSONObject(i);
						msgModlesList.add(readEventModle(jo));
					}
				} else {
					return systemMsgModles;
				}
			} catch (Exception e) {
				// After an exception the method falls through and returns the entries parsed so
				// far, for example two of three if the third element is not an object.
				e.printStackTrace();
			} finally{
				System.gc();
			}
		} else {
			System.gc();
			return systemMsgModles;
		}
		return msgModlesList;
	}

	public SystemMsgModle readEventModle(JSONObject jo) throws Exception{
		SystemMsgModle modle=new SystemMsgModle();
		String id = getString("id",jo);
		String title = getString("title",jo);
		String create_time = getString("create_time",jo);

		modle.setId(id);
		modle.setTitle(title);
		modle.setCreate_time(create_time);

		return modle;
	}

	public List<SystemMsgModle> msgModlesList;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
