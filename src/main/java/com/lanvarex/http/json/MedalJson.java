/*
 * Parses a medal list response into MedalModle objects with Gson, element by element, after the
 * envelope has been read with org.json. A lazily created singleton keeps status and message from
 * the latest response for getStatus and getMessage.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.MedalModle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedalJson extends JsonPacket {
	public int status;
	public String message;
	/**
	 * Holds the one MedalJson instance created by instance(), despite its name.
	 */
	public static MedalJson userInfoJson;
	private MedalJson(Context context) {
		super(context);
	}
	
	public List<MedalModle> readJsonGetInfo(String jsonStr) {
		// Starts as null and becomes a list only once status is 1. A failure before that point
		// returns null, and a failure partway through the array returns the medals already added.
		List<MedalModle> medalModles = null;
		// Null input falls through to the final return and yields null after a gc call.
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allobject = new JSONObject(jsonStr);
				status = getInt("status", allobject);
				message = getString("message", allobject);
				if (status == 1) {
					medalModles = new ArrayList<>();
					JSONArray dataArray = allobject.getJSONArray("data");
					Gson gson = new Gson();
					for (int i = 0; i < dataArray.length(); i++) {
						Type type = new TypeToken<MedalModle>(){}.getType();
						Object data = dataArray.get(i);
						// Each element's toString gives its JSON text for Gson. A null result is
						// skipped, so the returned list can be shorter than the array.
						MedalModle medalModle = gson.fromJson(data.toString(),type);
						if (medalModle != null) {
							medalModles.add(medalModle);
						}
					}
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
		}
		return medalModles;
	}
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static MedalJson instance(Context context){
		if (userInfoJson == null) {
			userInfoJson = new MedalJson(context);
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
