/*
 * Parses server replies holding status, message and data into CertificateModel values with Gson:
 * readJsonGetInfoList reads a data array into a list, and readJsonGetInfo reads a data object into
 * one model. Each read stores status and message in fields before it looks at data. Callers can
 * then call getStatus and getMessage after a read to learn why it returned null. One shared
 * instance from instance holds these fields.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.CertificateModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCertificatelJson extends JsonPacket {
	/**
	 * Set by the first instance call; the Context passed by later calls is ignored.
	 */
	public static MyCertificatelJson userInfoJson;
	public int status;
	public String message;
	private MyCertificatelJson(Context context) {
		super(context);
	}
	public List<CertificateModel> readJsonGetInfoList(String json){
		List<CertificateModel> medalModles = null;
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jo = new JSONObject(json);
				status = getInt("status", jo);
				message = getString("message", jo);
				// Any other status leaves the list null, so the result is null, not an empty list.
				if (status == 1) {	// 请求成功
					 medalModles = new ArrayList<CertificateModel>();
					 JSONArray arr = jo.getJSONArray("data");
					 Gson gson = new Gson();
					 for(int i = 0;i<arr.length();i++){
						 Type type = new TypeToken<CertificateModel>() {}.getType();
						 CertificateModel medalModle  = gson.fromJson(arr.get(i).toString(), type);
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
	public CertificateModel readJsonGetInfo(String json){
		CertificateModel medalModle = null;
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jo = new JSONObject(json);
				status = getInt("status", jo);
				message = getString("message", jo);
				// The model is assigned only when Gson succeeds, so a non-1 status or a failure on
				// data both give null.
				if (status == 1) {	// 请求成功
					JSONObject jObject = jo.getJSONObject("data");
					Gson gson = new Gson();
					Type type = new TypeToken<CertificateModel>() {}.getType();
					medalModle  = gson.fromJson(jObject.toString(), type);
				}
				return medalModle;
			} catch (Exception e) {
				e.printStackTrace();
				return medalModle;
			} finally{
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	public static MyCertificatelJson instance(Context context) {
		if (userInfoJson == null) {
			userInfoJson = new MyCertificatelJson(context);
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
