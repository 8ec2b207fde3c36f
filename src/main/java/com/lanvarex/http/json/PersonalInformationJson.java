/*
 * Parses a list of personal information fields, each with an id, a field alias and a field
 * content, from a reply holding status, message and data. readJsonPersonalInformationsModles
 * checks the reply and loops over the data array, handing each element to
 * readPersonalInformationModle. Status and message stay on the single shared instance for the
 * getters.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.PersonalInformationModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonalInformationJson extends JsonPacket {
	public static PersonalInformationJson personalInformationJson;
	public String message;
	public int status;
	
	private PersonalInformationJson(Context context) {
		super(context);
	}

	public static PersonalInformationJson instance(Context context) {
		if (personalInformationJson == null) {
			personalInformationJson = new PersonalInformationJson(context);
		}
		return personalInformationJson;
	}

	/**
	 * 解析PersonalInformationModle列表
	 */
	public List<PersonalInformationModle> readJsonPersonalInformationsModles(String json){
		// Created up front and filled in place, so an exception midway returns the entries parsed
		// before the failing element.
		List<PersonalInformationModle> personalInformationModles = new ArrayList<PersonalInformationModle>();
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jsonObject = new JSONObject(json);
				status = getInt("status", jsonObject);
				message = getString("message", jsonObject);
				// A status other than 1 returns null; status and message have already been stored
				// by then.
				if (status == 1) {
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					// An empty data array skips the loop and yields an empty list rather than
					// null.
					if (jsonArray != null && jsonArray.length() > 0) {
					    for (int i = 0; i < jsonArray.length(); i++) {
					    	JSONObject jsonObjectTemp = jsonArray.getJSONObject(i);
					    	PersonalInformationModle personalInformationModle = readPersonalInformationModle(jsonObjectTemp);
					    	personalInformationModles.add(personalInformationModle);
					    }
					}
				}else {
					return null;
				}
				return personalInformationModles;
			} catch (Exception e) {
				e.printStackTrace();
				return personalInformationModles;
			} finally {
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	
	/**
	 * Throws on failure instead of catching, so the caller decides what a bad element means; here
	 * the loop's catch stops at the first bad element.
	 */
	public PersonalInformationModle readPersonalInformationModle(JSONObject jsonObject) throws Exception {
		PersonalInformationModle personalInformationModle = new PersonalInformationModle();
		int id = getInt("id", jsonObject);
		String field_alias = getString("field_alias", jsonObject);
		String field_content = getString("field_content", jsonObject);
		personalInformationModle.setId(id);
		personalInformationModle.setField_alias(field_alias);
		personalInformationModle.setField_content(field_content);
		return personalInformationModle;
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
