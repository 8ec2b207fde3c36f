/*
 * Parses a brand-list response into BrandListModle objects, one per element of the "data" array.
 * readEventModle builds each object from id, name and display. A single shared instance from
 * instance() keeps the latest list in brandListModles, along with status and message.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.BrandListModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserBrandListJson extends JsonPacket {

	public int status;
	public String message;
	public List<BrandListModle> brandListModles;

	public static UserBrandListJson equipListJson;

	private UserBrandListJson(Context context) {
		super(context);

	}

	public static UserBrandListJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new UserBrandListJson(context);
		}
		return equipListJson;
	}

	/**
	 * Parses the brand list; returns null for an empty response or a failed status.
	 */
	public List<BrandListModle> readJsonModles(String jsonStr) {
		// Replaced on every call, including calls that then return null, so the field holds an
		// empty list after a failed parse.
		brandListModles=new ArrayList<>();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {

					return null;
				}
				JSONObject info = new JSONObject(jsonStr);
				status = getInt("status", info);
				message = getString("message", info);
				if (status == 1) {
					JSONArray jArray = info.getJSONArray("data");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jo = jArray.getJSONObject(i);
						brandListModles.add(readEventModle(jo));
					}
				} else {
					return null;
				}
			} catch (Exception e) {
				// The exception is swallowed and the list parsed so far is returned, for example
				// one brand if the second element is not an object.
				e.printStackTrace();
			} finally{
				System.gc();
			}
		} else {
			System.gc();
			return null;
		}
		return brandListModles;
	}

	public BrandListModle readEventModle(JSONObject jo) throws Exception{
		String id=getString("id",jo);
		String name=getString("name",jo);
		String display=getString("display",jo);

		BrandListModle modle=new BrandListModle();
		modle.setId(id);
		modle.setName(name);
		modle.setDisplay(display);
		return modle;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
