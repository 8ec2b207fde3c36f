/*
 * Unwraps the voice response. When status is 1, it returns only the nested "data" object;
 * otherwise it returns null. Status and message remain readable on the shared instance.
 */
package com.lanvarex.http.json;

import android.content.Context;

import org.json.JSONObject;

/**
 * 语音
 *
 */
public class UserVoiceJson extends JsonPacket {
	public static UserVoiceJson userVoiceJson;
	
	public int status;
	public String message;

	private UserVoiceJson(Context context) {
		super(context);
	}
	
	public JSONObject readJsonGetVoice(String str){
		JSONObject json=null;
		try {
			if (str != null&&!str.equals("")) {
				json = new JSONObject(str);
				status = getInt("status", json);
				message = getString("message", json);
				if(status == 1){
					// The envelope reference is replaced by its "data" child, so the caller never
					// sees the status or message fields inside the returned object.
					json	=	json.getJSONObject("data");
					return json;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			System.gc();
		}
		return null;
	}
	
	
	public static UserVoiceJson instance(Context context) {
		if (userVoiceJson == null) {
			userVoiceJson = new UserVoiceJson(context);
		}
		return userVoiceJson;
	}
	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
