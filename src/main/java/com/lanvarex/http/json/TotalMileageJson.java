/*
 * Reads mileage totals from a response and writes them into the "Home_data" preferences, tagged
 * with the user id kept under "data_userId" in the "App_mala" preferences. The boolean from
 * readJsonEventModles tells whether the values were stored; status and message keep the outcome of
 * the latest response.
 */
package com.lanvarex.http.json;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class TotalMileageJson extends JsonPacket {

	public int status;
	public String message;

	public static TotalMileageJson equipListJson;

	/**
	 * Both preference files are opened once here; since instance() keeps the first object, the
	 * context of the first caller decides where they come from.
	 */
	private TotalMileageJson(Context context) {
		super(context);
		mSharedPreferences = context.getSharedPreferences("Home_data", Context.MODE_PRIVATE);
		preferences = context.getSharedPreferences("App_mala", Context.MODE_PRIVATE);
	}

	public static TotalMileageJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new TotalMileageJson(context);
		}
		return equipListJson;
	}

	/**
	 * Stores the mileage totals of the current user in the "Home_data" preferences.
	 */
	public boolean readJsonEventModles(String jsonStr) {
		// Null input, empty input, a status other than 1 or any exception, including
		// malformed JSON, return false.
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {

					return false;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					SharedPreferences.Editor edit = mSharedPreferences.edit();
					// All four values are read before any put, and a missing key throws before
					// commit, so a failure leaves the stored totals as they were.
					JSONObject jso = info.getJSONObject("data");
					String total_distance = jso.getString("total_distance");
					String total_take_time = jso.getString("total_take_time");
					String longest_distance = jso.getString("longest_distance");
					String pb = jso.getString("pb");
					// An empty string is stored as user_id when no id has been saved.
					edit.putString("user_id",preferences.getString("data_userId",""));
					edit.putString("total_distance",total_distance);
					edit.putString("total_take_time",total_take_time);
					edit.putString("longest_distance",longest_distance);
					edit.putString("pb",pb);
					// commit writes synchronously before true is returned.
					edit.commit();

				} else {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally{
				System.gc();
			}
		}else {
			System.gc();
			return false;
		}
		return true;
	}

	SharedPreferences mSharedPreferences;
	SharedPreferences preferences;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
