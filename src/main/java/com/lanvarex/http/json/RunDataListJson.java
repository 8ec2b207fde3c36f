/*
 * Turns a run-history response into one RunDataListModle. readJsonModles checks the top-level
 * status, reads the total distance, then walks the keyed "month_list" object and hands each month
 * to readMonthListModel. That method hands each day entry to readTimeModel. One shared instance
 * comes from instance(), and status and message keep the values of the most recent parse for
 * getStatus and getMessage.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.RunDataListModle;
import com.lanvarex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RunDataListJson extends JsonPacket {

	/**
	 * Holds -1 until a parse gets as far as reading the status; null or empty input leaves the
	 * previous value in place.
	 */
	public int status = -1;
	public String message;

	public static RunDataListJson equipListJson;

	private RunDataListJson(Context context) {
		super(context);

	}

	/**
	 * Created on the first call; later calls return the same object and ignore their context
	 * argument.
	 */
	public static RunDataListJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new RunDataListJson(context);
		}
		return equipListJson;
	}

	/**
	 * Parses the run data response: the total distance plus the per-month lists of daily runs.
	 */
	public RunDataListModle readJsonModles(String jsonStr) {
		// Stays null for null input, empty input or a status other than 1; once it is created, a
		// later exception is swallowed and the partly filled model is returned, for example with
		// total_distance set but no month list.
		RunDataListModle runDataListModle = null;
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {

					return runDataListModle;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					if (getString("data", info)!=null && !"".equals(getString("data", info))){
						runDataListModle=new RunDataListModle();
						JSONObject data = new JSONObject(getString("data", info));
						runDataListModle.setTotal_distance(getString("total_distance", data));
						if (getString("month_list", data) != null){
							JSONObject monthObj = new JSONObject(getString("month_list", data));
							List<RunDataListModle.Month_list> monthLists = new ArrayList<>();
							// Months are added in the order the keys are iterated, not sorted by
							// their month value.
							Iterator<String> iterator=monthObj.keys();
							while (iterator.hasNext()) {
								String key = iterator.next().toString();
								// Month entries whose string form StringUtils reports as empty are
								// skipped.
								if (!StringUtils.isEmpty(monthObj.getString(key))) {
									JSONObject object = monthObj.getJSONObject(key);
									RunDataListModle.Month_list monthList = readMonthListModel(object);
									monthLists.add(monthList);
								}
							}
							runDataListModle.setMonth_list(monthLists);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Runs on every path out of the try, including the early return for empty input.
				System.gc();
			}
		} else {
			System.gc();
		}
		return runDataListModle;
	}

	/**
	 * Month_list is an inner class, so a throwaway outer RunDataListModle is made only to serve as
	 * the enclosing instance for "runDataListModle.new". Any exception propagates to
	 * readJsonModles.
	 */
	public RunDataListModle.Month_list readMonthListModel(JSONObject info) throws Exception{
		RunDataListModle runDataListModle=new RunDataListModle();
		RunDataListModle.Month_list monthList = runDataListModle.new Month_list();
		monthList.setMonth_total_distance(getString("month_total_distance", info));
		monthList.setMonth(getString("month", info));
		if (getString("day_time_list", info) != null){
			// Read with getJSONArray, so a day_time_list that is not an array throws, and
			// readJsonModles returns the model without a month list.
			JSONArray timeArray = info.getJSONArray("day_time_list");
			List<RunDataListModle.Day_time_list> day_time_lists=new ArrayList<>();
			for (int i = 0; i <timeArray.length() ; i++) {
				JSONObject timeObj = timeArray.getJSONObject(i);
				RunDataListModle.Day_time_list day_time_list = readTimeModel(timeObj);
				day_time_lists.add(day_time_list);
			}
			monthList.setDay_time_list(day_time_lists);
		}
		return monthList;
	}

	public RunDataListModle.Day_time_list readTimeModel(JSONObject info) throws Exception{
		RunDataListModle runDataListModle=new RunDataListModle();
		RunDataListModle.Day_time_list time_list = runDataListModle.new Day_time_list();
		time_list.setId(getString("id",info));
		time_list.setDistance(getString("distance",info));
		time_list.setDay(getString("day",info));
		time_list.setTime(getString("time",info));
		time_list.setTake_time(getString("take_time",info));
		return time_list;
	}




	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
