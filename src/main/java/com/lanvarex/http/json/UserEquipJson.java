/*
 * Parses a server response string into a list of equipment models and keeps the response's status
 * and message on a single shared instance. readJsonEventModles parses the envelope and records
 * status and message. When status is 1, it walks the "data" array and builds each entry with
 * readEventModle. Callers read getStatus and getMessage after parsing to learn the outcome of the
 * most recent call.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.UserEquipModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的装备
 * 
 */
public class UserEquipJson extends JsonPacket {

	public static UserEquipJson equipListJson;
	public List<UserEquipModle> userEquipModles;
	public int status;
	public String message;

	private UserEquipJson(Context context) {
		super(context);
	}

	/**
	 * The first call creates the instance with its context. Every later call returns that same
	 * instance and ignores its own context argument.
	 */
	public static UserEquipJson instance(Context context) {
		if (equipListJson == null) {
			equipListJson = new UserEquipJson(context);
		}
		return equipListJson;
	}

	public List<UserEquipModle> readJsonEventModles(String str) {
		// A new list is assigned on each call, so a list returned earlier is not changed by a
		// later parse.
		userEquipModles = new ArrayList<UserEquipModle>();
		try {
			if (str != null && !str.equals("")) {
				JSONObject json = new JSONObject(str);
				status = getInt("status", json);
				message = getString("message", json);
				// Only status 1 yields a list. Any other status, and null or empty input, falls
				// through to the final return of null.
				if (status == 1) {
					JSONArray jsonArray = json.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jo = jsonArray.getJSONObject(i);
						UserEquipModle userEquipModle = readEventModle(jo);
						userEquipModles.add(userEquipModle);
					}
					return userEquipModles;
				}
			}
		} catch (Exception e) {
			// If element 3 of 5 fails to parse, the returned list holds the first two entries.
			e.printStackTrace();
			// 解析出错时返回已解析的部分
			return userEquipModles;
		} finally {
			// Runs on every exit path, including the returns inside the try and the catch.
			System.gc();
		}
		return null;
	}

	/**
	 * Reads each field as a string and copies it onto a new model. Any parse exception propagates
	 * to the caller, which in readJsonEventModles is the catch block.
	 */
	public UserEquipModle readEventModle(JSONObject json) throws Exception {
		String id = this.getString("id", json);
		String use_status = getString("use_status", json);
		String equip_used_life = this.getString("equip_used_life", json);
		String has_retired = getString("has_retired", json);
		String equip_id = this.getString("equip_id", json);
		String equip_name = getString("equip_name", json);
		String equip_brand_type = this.getString("equip_brand_type", json);
		String equip_img = getString("equip_img", json);
		String equipped_img = this.getString("equipped_img", json);
		String brand_name = getString("brand_name", json);
		String brand_icon = this.getString("brand_icon", json);
		String add_type = this.getString("add_type", json);
		UserEquipModle modle = new UserEquipModle();
		modle.setId(id);
		modle.setUse_status(use_status);
		modle.setEquip_used_life(equip_used_life);
		modle.setHas_retired(has_retired);
		modle.setEquip_id(equip_id);
		modle.setEquip_name(equip_name);
		modle.setEquip_brand_type(equip_brand_type);
		modle.setEquip_img(equip_img);
		modle.setEquipped_img(equipped_img);
		modle.setBrand_name(brand_name);
		modle.setBrand_icon(brand_icon);
		modle.setAdd_type(add_type);
		return modle;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

}
