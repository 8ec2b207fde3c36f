/*
 * Parses a run-date response by letting Gson map the "data" value to a list of RunDateModle and
 * returning only its first element. A single shared instance comes from instance(), and its status
 * and message fields hold the outcome of the latest parse.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.RunDateModle;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class RunDateJson extends JsonPacket {

	public int status;
	public String message;

	public static RunDateJson userInfoJson;

	private RunDateJson(Context context) {
		super(context);

	}

	/**
	 * Parses the "data" array and returns its first entry, or null when there is none.
	 * @param jsonStr
	 * @return
	 */
	public RunDateModle readJsonGetInfo(String jsonStr) {
		RunDateModle runDateModle = null;
		List<RunDateModle> runDateModles = null;
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return runDateModle;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					String data = getString("data", info);
					Gson gson = new Gson();
					Type listType = new TypeToken<List<RunDateModle>>() {
					}.getType();
					// A null or empty list, a failed status and any exception all end in a null
					// return.
					runDateModles = gson.fromJson(data, listType);
				} else {
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				System.gc();
			}
		} else {
			System.gc();
			return null;
		}
		return runDateModles != null && runDateModles.size()>0?runDateModles.get(0):null;
	}

	/**
	 * Created on the first call; later calls ignore their context argument.
	 */
	public static RunDateJson instance(Context context) {
		if (userInfoJson == null) {
			userInfoJson = new RunDateJson(context);
		}
		return userInfoJson;
	}


	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
