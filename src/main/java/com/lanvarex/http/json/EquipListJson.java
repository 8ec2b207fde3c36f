/*
 * Parses equipment responses with Gson after the envelope has been read with org.json.
 * readJsonEventModles builds a list of EquipListModle, and readModle builds a single
 * EquipListDetailModle. Both methods write the shared status and message fields of the lazily
 * created singleton.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvarex.bean.EquipListDetailModle;
import com.lanvarex.bean.EquipListModle;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EquipListJson extends JsonPacket {
	public static EquipListJson equipListJson;
	
	/**
	 * Replaced with a new list on every readJsonEventModles call and filled in place, so it always
	 * reflects the latest call.
	 */
	public List<EquipListModle> equipListModles;
	public int status;
	public String message;
	
	private EquipListJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static EquipListJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new EquipListJson(context);
		}
		return equipListJson;
	}
	
	/**
	 * Returns null for null, empty input or status other than 1. On a failure partway through the
	 * array, the items added before it are still returned.
	 */
	public List<EquipListModle> readJsonEventModles(String jsonStr) {
		equipListModles = new ArrayList<>();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allObject = new JSONObject(jsonStr);
				status = getInt("status", allObject);
				message = getString("message", allObject);
				
				if (status == 1) {
					JSONArray dataArray = allObject.getJSONArray("data");
					for (int i = 0; i < dataArray.length(); i++) {
						// getString yields each element's JSON text, which Gson then maps by its
						// field names onto EquipListModle.
						String datastr = dataArray.getString(i);
						EquipListModle modle = new EquipListModle();
						Gson gson = new Gson();
						Type type = new TypeToken<EquipListModle>(){}.getType();
						modle = gson.fromJson(datastr, type);
						equipListModles.add(modle);
					}
				}else{
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				System.gc();
			}
		} else {
			System.gc();
			return null;
		}
		return equipListModles;
	}

	/**
	 * Unlike the list reader, exceptions propagate to the caller. Null, empty input or status
	 * other than 1 gives null, and status and message are updated only when the input is
	 * non-empty.
	 */
	public EquipListDetailModle readModle(String jsonStr) throws Exception {
		EquipListDetailModle modle = null;
		if (jsonStr != null && !jsonStr.equals("")) {
			JSONObject allObject = new JSONObject(jsonStr);
			status = getInt("status", allObject);
			message = getString("message", allObject);
			
			if (status == 1) {
				String dataStr = allObject.getString("data");
				Gson gson = new Gson();
				Type type = new TypeToken<EquipListDetailModle>(){}.getType();
				modle = gson.fromJson(dataStr, type);
			}
			
		}
		return modle;
	}
	
	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
