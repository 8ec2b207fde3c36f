/*
 * Loads province and city data from the bundled area.json asset and passes it to CityCodeUtil to
 * build name lists. The constructor parses the file once, filling the static province_list from
 * the "area0" object and city_map from "area1". getProvinceList parses the file again before each
 * call. getCityListByProvinceID looks up the province code that CityCodeUtil holds at the given
 * position and passes it along with city_map.
 */
package com.lanvarex.wedget.cityprovider;

import android.content.Context;

import com.lorrevex.marathonappforandroid.util.IoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityProvider
{

	/**
	 * Created on first use; later getInstance calls ignore their context argument and keep the
	 * first one.
	 */
	private static CityProvider instance;
	/**
	 * Both static collections are replaced wholesale on every readCityInfo call.
	 */
	private static List<Cityinfo> province_list = new ArrayList<>();
	private static HashMap<String, List<Cityinfo>> city_map = new HashMap<>();

	private Context context;
	private String city_code_string;

	private CityCodeUtil citycodeUtil;

	public CityProvider(Context context)
	{
		this.context = context;
		citycodeUtil = CityCodeUtil.getSingleton();
		readCityInfo();
	}

	public static CityProvider getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new CityProvider(context);
		}
		return instance;
	}

	public ArrayList<String> getProvinceList()
	{
		// Rebuilds province_list from the asset before it is handed on.
		readCityInfo();
		return citycodeUtil.getProvince(province_list);
	}

	public ArrayList<String> getCityListByProvinceID(int ProvinceID)
	{
		// ProvinceID is a position in the util's code list, not a code itself.
		return citycodeUtil.getCity(city_map, citycodeUtil.getProvince_list_code().get(ProvinceID));
	}


	private void readCityInfo()
	{

		// A fresh parser is made each time, so its code lists start empty.
		JSONParser parser = new JSONParser();

		String area_str = IoUtils.readAssets(context, "area.json");

		province_list = parser.getJSONParserResult(area_str, "area0");
		city_map = parser.getJSONParserResultArray(area_str, "area1");
	}



	public static class JSONParser
	{

		public ArrayList<String> province_list_code = new ArrayList<>();
		public ArrayList<String> city_list_code = new ArrayList<>();

		/**
		 * 解析{"110000":"北京市"}数据
		 * @return List<Cityinfo>
		 */
		public List<Cityinfo> getJSONParserResult(String JSONString, String jsonObject_1)
		{

			// If a JSONException occurs, the entries read before it are still returned.
			List<Cityinfo> list_result = new ArrayList<Cityinfo>();
			try
			{
				JSONObject jsonobject = new JSONObject(JSONString);
				JSONObject jsonobject_1 = jsonobject.getJSONObject(jsonObject_1);

				Iterator age_it = jsonobject_1.keys();
				while (age_it.hasNext())
				{
					String city_code = age_it.next().toString();
					String city_name = jsonobject_1.getString(city_code);
					Cityinfo cityinfo = new Cityinfo();
					cityinfo.setCity_name(city_name);
					cityinfo.setId(city_code);
					// Side effect: codes pile up in this public list for every call on the same
					// parser.
					province_list_code.add(city_code);
					list_result.add(cityinfo);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			System.out.println(province_list_code.size());

			return list_result;
		}



		/**
		 * Parses values that are arrays of [name, id] pairs, e.g. {"110000":[["北京市","110100"]]}
		 * maps "110000" to one Cityinfo named 北京市 with id 110100.
		 */
		public HashMap<String, List<Cityinfo>> getJSONParserResultArray(String JSONString, String jsonObject_1)
		{

			HashMap<String, List<Cityinfo>> map = new HashMap<String, List<Cityinfo>>();

			try
			{
				JSONObject jsonObject = new JSONObject(JSONString);
				JSONObject jsonObjects_1 = jsonObject.getJSONObject(jsonObject_1);
				Iterator age_it = jsonObjects_1.keys();

				while (age_it.hasNext())
				{
					List<Cityinfo> list = new ArrayList<Cityinfo>();
					String code = age_it.next().toString();
					String city_code_string = jsonObjects_1.getString(code);
					// The value is fetched as a string and reparsed as an array.
					JSONArray jsonObjects_2 = new JSONArray(city_code_string);
					for (int j = 0; j < jsonObjects_2.length(); j++)
					{
						JSONArray jsonAry = jsonObjects_2.getJSONArray(j);

						Cityinfo cityinfo = new Cityinfo();
						cityinfo.setCity_name(jsonAry.get(0).toString());
						cityinfo.setId(jsonAry.get(1).toString());
						city_list_code.add(jsonAry.get(1).toString());
						list.add(cityinfo);
					}
					// A code whose array is empty still maps to an empty list.
					map.put(code, list);
				}
				return map;
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// After an error, keys finished earlier stay in the map and the key being parsed is
			// dropped.
			return map;

		}


	}
}
