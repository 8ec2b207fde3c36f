/*
 * Parses a results list reply into ResultsModle objects. readJsonResultsModles checks the status,
 * stores status and message, then feeds each data element to readResultModle. The list is also
 * kept in the resultsModles field of the single shared instance, so every later call replaces it.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.ResultsModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultsJson extends JsonPacket{
	public static ResultsJson resultsJson;
	public String message;
	public int status;

	/**
	 * Holds the list from the latest readJsonResultsModles call, even when that call returned
	 * null, including a partial list after a parse failure.
	 */
	public List<ResultsModle> resultsModles;
	
	
	private ResultsJson(Context context) {
		super(context);
	}

	public static ResultsJson instance(Context context) {
		if (resultsJson == null) {
			resultsJson = new ResultsJson(context);
		}
		return resultsJson;
	}

	/**
	 * 解析ResultsModle
	 */
	public List<ResultsModle> readJsonResultsModles(String json){
		// Reset before the null check, so even a null input replaces the previous list with an
		// empty one.
		resultsModles = new ArrayList<ResultsModle>();
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jsonObject = new JSONObject(json);
				status = getInt("status", jsonObject);
				message = getString("message", jsonObject);
				if (status == 1) {
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for(int i = 0;i<jsonArray.length();i++){
						JSONObject jo = jsonArray.getJSONObject(i);
						resultsModles.add(readResultModle(jo));
					}
				} else {
					return null;
				}
				return resultsModles;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				System.gc();
			}
			// Unlike the other readers, a parse failure returns null rather than the partial list,
			// which remains only in the field.
			return null;
		}
		System.gc();
		return null;
	}


	public ResultsModle readResultModle(JSONObject jsonObject) throws Exception {
		String id = getString("id", jsonObject);
		int event_m_id = getInt("event_m_id", jsonObject);
		int user_id = getInt("user_id", jsonObject);
		String user_name = getString("username", jsonObject);
		String event_name = getString("name", jsonObject);
		String match_name = getString("match_type", jsonObject);
		String sex = getString("sex", jsonObject);
		String num = getString("num", jsonObject);
		String time = getString("result", jsonObject);
		// This local status belongs to the result entry and shadows the field, so it does not
		// alter getStatus.
		int status = getInt("status", jsonObject);
		String has_card = getString("has_card", jsonObject);
		ResultsModle resultsModle = new ResultsModle();
		resultsModle.setId(id);
		resultsModle.setEvent_m_id(event_m_id);
		resultsModle.setUser_id(user_id);
		resultsModle.setUser_name(user_name);
		resultsModle.setEvent_name(event_name);
		resultsModle.setMatch_name(match_name);
		resultsModle.setSex(sex);
		resultsModle.setNum(num);
		resultsModle.setTime(time);
		resultsModle.setStatus(status);
		resultsModle.setHas_card(has_card);
		return resultsModle;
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
