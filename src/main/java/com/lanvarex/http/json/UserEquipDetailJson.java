/*
 * Parses an equipment-detail response by letting Gson map the "data" value onto one
 * UserEquipDetailModle. A single shared instance from instance() holds status and message from the
 * latest parse.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.UserEquipDetailModle;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class UserEquipDetailJson extends JsonPacket {

	public int status;
	public String message;

	public static UserEquipDetailJson userInfoJson;

	private UserEquipDetailJson(Context context) {
		super(context);

	}

	/**
	 * Maps the "data" object of the response onto a UserEquipDetailModle with Gson.
	 * @param jsonStr
	 * @return
	 */
	public UserEquipDetailModle readJsonGetInfo(String jsonStr) {
		// Stays null for null or empty input, a status other than 1, or any exception; only a
		// successful Gson mapping replaces it.
		UserEquipDetailModle detailModle = null;
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return detailModle;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					String data = getString("data", info);
					Gson gson = new Gson();
					Type listType = new TypeToken<UserEquipDetailModle>() {
					}.getType();
					detailModle = gson.fromJson(data, listType);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				System.gc();
			}
		} else {
			System.gc();
		}
		return detailModle;
	}

	/**
	 * Created on the first call; later calls ignore their context argument.
	 */
	public static UserEquipDetailJson instance(Context context) {
		if (userInfoJson == null) {
			userInfoJson = new UserEquipDetailJson(context);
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
