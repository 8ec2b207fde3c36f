/*
 * Parses race result details. readJsonResultsModles reads a data array into a list and
 * readJsonResultDetailModles reads a single data object; both go through readResultDetailModle,
 * which maps each key onto a ResultDetailModle. readEventDetailRouteModle separately turns an
 * array of image and explanation pairs into Route objects. Both top-level reads store status and
 * message on the one shared instance first, and callers query them through the getters afterwards.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.CollarSingleDetailModle;
import com.lanvarex.bean.ResultDetailModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultDetailJson extends JsonPacket {
	public static ResultDetailJson resultDetailJson;
	public String message;
	public int status;
	
	private ResultDetailJson(Context context) {
		super(context);
	}

	public static ResultDetailJson instance(Context context) {
		if (resultDetailJson == null) {
			resultDetailJson = new ResultDetailJson(context);
		}
		return resultDetailJson;
	}

	/**
	 * 解析ResultDetailModle列表
	 */
	public List<ResultDetailModle> readJsonResultsModles(String json){
		// Filled in place, so a parse failure partway returns the results read so far; an empty
		// data array gives an empty list.
		List<ResultDetailModle> resultDetailModles = new ArrayList<ResultDetailModle>();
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
					if (jsonArray != null && jsonArray.length() > 0) {
					    for (int i = 0; i < jsonArray.length(); i++) {
					    	JSONObject jsonObjectTemp = jsonArray.getJSONObject(i);
					    	ResultDetailModle resultDetailModle = readResultDetailModle(jsonObjectTemp);
					    	resultDetailModles.add(resultDetailModle);
					    }
					}
				}else {
					// A status other than 1 returns null, after status and message have been
					// recorded.
					return null;
				}
				return resultDetailModles;
			} catch (Exception e) {
				e.printStackTrace();
				return resultDetailModles;
			} finally {
				System.gc();
			}
		}
		System.gc();
		return null;
	}
	
	/**
	 * 解析ResultDetailModle
	 */
	public ResultDetailModle readJsonResultDetailModles(String json){
		// Returned unchanged if parsing throws, so a failure gives an empty ResultDetailModle
		// while a status other than 1 gives null.
		ResultDetailModle resultDetailModle = new ResultDetailModle();
		if (json != null) {
			try {
				if (json.equals("")) {
					return null;
				}
				JSONObject jsonObject = new JSONObject(json);
				status = getInt("status", jsonObject);
				message = getString("message", jsonObject);
				if (status == 1) {
			    	resultDetailModle = readResultDetailModle(jsonObject.getJSONObject("data"));
				}else {
					return null;
				}
				return resultDetailModle;
			} catch (Exception e) {
				e.printStackTrace();
				return resultDetailModle;
			} finally {
				System.gc();
			}
		}
		System.gc();
		return null;
	}

	/**
	 * Key names and setters differ: event_type fills the match name, date fills data, result fills
	 * time and player_num fills num. sex_ranking and net_ranking fill the two ranks, and
	 * total_number and sex_number fill the two counts.
	 */
	public ResultDetailModle readResultDetailModle(JSONObject jsonObject) throws Exception {
		ResultDetailModle resultDetailModle = new ResultDetailModle();
		// id is read as a string here, while event_m_id is read as an int.
		String id = getString("id", jsonObject);
		int event_m_id = getInt("event_m_id", jsonObject);
		String event_name = getString("event_name", jsonObject);
		String match_name = getString("event_type", jsonObject);
		String data = getString("date", jsonObject);
		String username = getString("username", jsonObject);
		String time = getString("result", jsonObject);
		String num = getString("player_num", jsonObject);
		String rankSex = getString("sex_ranking", jsonObject);
		String rankSum = getString("net_ranking", jsonObject);
		String sumNum = getString("total_number", jsonObject);
		String sexNum = getString("sex_number", jsonObject);
		resultDetailModle.setId(id);
		resultDetailModle.setEvent_m_id(event_m_id);
		resultDetailModle.setEvent_name(event_name);
		resultDetailModle.setMatch_name(match_name);
		resultDetailModle.setData(data);
		resultDetailModle.setUsername(username);
		resultDetailModle.setTime(time);
		resultDetailModle.setNum(num);
		resultDetailModle.setRankSex(rankSex);
		resultDetailModle.setRankSum(rankSum);
		resultDetailModle.setSumNum(sumNum);
		resultDetailModle.setSexNum(sexNum);
		return resultDetailModle;
	}
	
	/**
	 * 解析Route
	 */
	public List<CollarSingleDetailModle.Route> readEventDetailRouteModle(JSONArray jsonArray) throws Exception{
		List<CollarSingleDetailModle.Route> routes = new ArrayList<CollarSingleDetailModle.Route>();
	    for (int j = 0; j < jsonArray.length(); j++) {
	    	JSONObject tempObject = jsonArray.getJSONObject(j);
	    	String img = getString("img_url", tempObject);
	    	String explain = getString("explain", tempObject);
	    	// Route is an inner class of CollarSingleDetailModle, so it needs an enclosing
	    	// instance; a new one is created for each route.
	    	CollarSingleDetailModle.Route route = new CollarSingleDetailModle().new Route();
	    	route.setImg(img);
	    	route.setExplain(explain);
	    	routes.add(route);
	    }
	    return routes;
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
