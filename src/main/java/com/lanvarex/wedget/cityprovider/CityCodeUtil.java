/*
 * A lazily created shared object that turns province and city info lists into name lists for
 * display. It stores the matching ids in the same order, so the id for a name is read from the
 * code list at the same position.
 */
package com.lanvarex.wedget.cityprovider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 省市名称列表；同时记下各项的编码，按位置取用
 */
public class CityCodeUtil {
	private static CityCodeUtil singleton;

	private final ArrayList<String> province_list_code = new ArrayList<>();
	private final ArrayList<String> city_list_code = new ArrayList<>();

	public static CityCodeUtil getSingleton() {
		if (singleton == null) {
			singleton = new CityCodeUtil();
		}
		return singleton;
	}

	public ArrayList<String> getProvince(List<Cityinfo> provinces) {
		// Each call clears and refills the one list, so earlier codes are lost and a list already
		// returned by the getter now shows the new codes.
		province_list_code.clear();
		ArrayList<String> names = new ArrayList<>();
		for (Cityinfo info : provinces) {
			names.add(info.getCity_name());
			province_list_code.add(info.getId());
		}
		return names;
	}

	public ArrayList<String> getCity(HashMap<String, List<Cityinfo>> cityMap, String provinceCode) {
		city_list_code.clear();
		ArrayList<String> names = new ArrayList<>();
		// A province code absent from the map gives empty name and code lists.
		List<Cityinfo> cities = cityMap.get(provinceCode);
		if (cities != null) {
			for (Cityinfo info : cities) {
				names.add(info.getCity_name());
				city_list_code.add(info.getId());
			}
		}
		return names;
	}

	public ArrayList<String> getProvince_list_code() {
		return province_list_code;
	}

	public ArrayList<String> getCity_list_code() {
		return city_list_code;
	}
}
