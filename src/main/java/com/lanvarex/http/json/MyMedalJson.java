/*
 * Parses a reply holding status, message and a data array into a list of MedalModle, running Gson
 * on each element and skipping elements that come out null. Status and message are stored on the
 * shared instance from instance, to be read through the getters after parsing.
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

public class MyMedalJson extends JsonPacket {
	public static MyMedalJson userInfoJson;
	public String message;
	public int status;
	private MyMedalJson(Context context) {
		super(context);
	}
	public List<MedalModle> readJsonGetInfo(String json){
		List<MedalModle> medalModles = null;
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jo = new JSONObject(json);
				status = getInt("status", jo);
				message = getString("message", jo);
				// Any other status returns null; status 1 with an empty data array returns an
				// empty list.
				if (status == 1) {	// 请求成功
					 medalModles = new ArrayList<MedalModle>();
					 JSONArray arr = jo.getJSONArray("data");
					 Gson gson = new Gson();
					 for(int i = 0;i<arr.length();i++){
						 Type type = new TypeToken<MedalModle>() {}.getType();
						 MedalModle medalModle  = gson.fromJson(arr.get(i).toString(), type);
							if (medalModle != null) {
								medalModles.add(medalModle);
							}
					 }
				}
				return medalModles;
			} catch (Exception e) {
				e.printStackTrace();
				return medalModles;
			} finally{
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	public static MyMedalJson instance(Context context) {
		if (userInfoJson == null) {
			userInfoJson = new MyMedalJson(context);
		}
		return userInfoJson;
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
