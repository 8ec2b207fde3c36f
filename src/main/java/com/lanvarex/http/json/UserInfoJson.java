/*
 * Parses the personal-info response. If status is 1, Gson deserializes the "data" value into a
 * MyUserInfoModle. Status and message are kept on the shared instance for later reads.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.MyUserInfoModle;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * 个人基本信息
 *
 */
public class UserInfoJson extends JsonPacket {
	
	public static UserInfoJson userInfoJson;
	
	public int status;
	public String message;

	private UserInfoJson(Context context){
		super(context);
	}
	/**
	 * 获取详细信息
	 */
	public MyUserInfoModle readJsonGetInfo(String str){
		MyUserInfoModle infoModle = null;
		try {
			if (str != null&&!str.equals("")) {
				JSONObject json = new JSONObject(str);
				status = getInt("status", json);
				message = getString("message", json);
				if(status == 1){
					// "data" is read as a string and then handed to Gson, rather than being walked
					// field by field.
					String jso = getString("data",json);
					Gson gson = new Gson();
					Type type = new TypeToken<MyUserInfoModle>(){}.getType() ;
					infoModle=gson.fromJson(jso,type);
					return infoModle;
				}
			}
		} catch (Exception e) {
			// Unlike the equipment parser, a failure here leads to the final return of null, the
			// same result as a non-1 status or empty input.
			e.printStackTrace();
		} finally {
			System.gc();
		}
		return null;
	}
	
	public static UserInfoJson instance(Context context){
		if(userInfoJson == null){
			userInfoJson = new UserInfoJson(context);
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
