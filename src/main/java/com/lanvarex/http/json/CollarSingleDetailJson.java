/*
 * Parses an event's pickup-detail response into one CollarSingleDetailModle. A lazily created
 * singleton keeps the last envelope status and message. The top-level call reads the envelope,
 * readCollarSingleDetailModle maps the "data" object, and readEventDetailRouteModle turns the
 * image list inside it into Route entries.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.CollarSingleDetailModle;
import com.lanvarex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollarSingleDetailJson extends JsonPacket {
	public static CollarSingleDetailJson collarSingleDetailJson;
	public int status;
	public String message;
	private CollarSingleDetailJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static CollarSingleDetailJson instance(Context context) {
		if (collarSingleDetailJson == null) {
			collarSingleDetailJson = new CollarSingleDetailJson(context);
		}
		return collarSingleDetailJson;
	}
	
	/**
	 * Returns null for null or empty input and for any status other than 1. A failure while
	 * parsing the envelope or data is printed, and the empty model made here is returned.
	 */
	public CollarSingleDetailModle readJsonCollarSingleDetailModles(String jsonStr) {
		CollarSingleDetailModle collarSingleDetailModle = new CollarSingleDetailModle();
		if (jsonStr != null) {
			try {
				if (jsonStr.equals("")) {
					return null;
				}
				JSONObject allObject = new JSONObject(jsonStr);
				status = getInt("status", allObject);
				message = getString("message", allObject);
				
				if (status == 1) {
					JSONObject dataObject = allObject.getJSONObject("data");
					collarSingleDetailModle = readCollarSingleDetailModle(dataObject);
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
		return collarSingleDetailModle;
	}

	/**
	 * The flat text fields are set before the image list is tried. A malformed image list
	 * therefore still leaves a usable model.
	 */
	public  CollarSingleDetailModle readCollarSingleDetailModle(JSONObject allObject) throws Exception {
		CollarSingleDetailModle collarSingleDetailModle = new CollarSingleDetailModle();
		
		String event_name = getString("event_name", allObject);
		String data = getString("data", allObject);
		String time = getString("time", allObject);
		String address = getString("address", allObject);
		String own_receive = getString("own_receive", allObject);
		String other_receive = getString("other_receive", allObject);
		String proxy = getString("proxy", allObject);
		String items_img = getString("items_img", allObject);
		String reminder = getString("reminder", allObject);
		String items_table_img = getString("items_table_img", allObject);
		
		collarSingleDetailModle.setEvent_name(event_name);
		collarSingleDetailModle.setData(data);
		collarSingleDetailModle.setTime(time);
		collarSingleDetailModle.setAddress(address);
		collarSingleDetailModle.setOwn_receive(own_receive);
		collarSingleDetailModle.setOther_receive(other_receive);
		collarSingleDetailModle.setProxy(proxy);
		collarSingleDetailModle.setItems_img(items_img);
		collarSingleDetailModle.setReminder(reminder);
		collarSingleDetailModle.setItems_table_img(items_table_img);
		try {
			// The "img" key holds a JSON array, read as text and parsed again. When
			// StringUtils.isEmpty reports it empty, routes are left unset.
			String routeJsonStr = getString("img", allObject);
			if (!StringUtils.isEmpty(routeJsonStr)) {
				JSONArray routesArray = new JSONArray(routeJsonStr);
				List<CollarSingleDetailModle.Route> routes = readEventDetailRouteModle(routesArray);
				collarSingleDetailModle.setRoutes(routes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return collarSingleDetailModle;
	}
	
	/**
	 * Each array element must be an object. Its "img_url" value goes into Route.img and "explain"
	 * into explain, and list order follows array order.
	 */
	public List<CollarSingleDetailModle.Route> readEventDetailRouteModle(JSONArray jsonArray) throws Exception {
		List<CollarSingleDetailModle.Route> eventDetailsRouteModles = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject dataObject = jsonArray.getJSONObject(i);
			String img = getString("img_url", dataObject);
			String explain = getString("explain", dataObject);
			// Route is an inner class, so a throwaway outer CollarSingleDetailModle is built just
			// to supply its enclosing instance.
			CollarSingleDetailModle.Route route = new CollarSingleDetailModle().new Route();
			route.setImg(img);
			route.setExplain(explain);
			eventDetailsRouteModles.add(route);
		}
		return eventDetailsRouteModles;
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
