/*
 * Parses an event-detail response into an EventDetailsModle with a nested two-level list: match
 * types, each holding its routes. The singleton's status and message fields come from the
 * envelope. readEventDetailModle maps the "data" object and its optional "list" array, and
 * readEventDetailRouteModle maps each match type's "route" array.
 */
package com.lanvarex.http.json;

import android.content.Context;

import com.lanvarex.bean.EventDetailsModle;
import com.lanvarex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventDetailJson extends JsonPacket {
	public static EventDetailJson eventDetailJson;
	public int status;
	public String message;
	
	private EventDetailJson(Context context) {
		super(context);
	}
	
	
	/**
	 * single instance
	 * @param context
	 * @return
	 */
	public static EventDetailJson instance(Context context) {
		if (eventDetailJson == null) {
			eventDetailJson = new EventDetailJson(context);
		}
		return eventDetailJson;
	}
	
	/**
	 * Null, empty input or status other than 1 returns null. A failure in the envelope or data
	 * fields is printed, and the blank model created here is returned.
	 */
	public EventDetailsModle readJsonEventDetailModles(String jsonStr) {
		EventDetailsModle eventDetailsModle = new EventDetailsModle();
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
					eventDetailsModle = readEventDetailModle(dataObject);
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
		return eventDetailsModle;
	}

	public EventDetailsModle readEventDetailModle(JSONObject dataObject) throws Exception {
		String name = getString("name", dataObject);
		String img = getString("img", dataObject);
		String introduction = getString("introduction", dataObject);
		String event_require = getString("event_require", dataObject);
		String receive_notice = getString("receive_notice", dataObject);
		String guide = getString("guide", dataObject);
		String stay_traffic = getString("stay_traffic", dataObject);
		String problem = getString("problem", dataObject);
		// This local shadows the status field, so the event's own status goes into the model and
		// the envelope status stays as it was.
		int status = getInt("status", dataObject);
		// Read as a string here, while each match-type entry reads event_m_id as an int.
		String matchTypeId = getString("event_m_id", dataObject);
		
		EventDetailsModle eventDetailsModle = new EventDetailsModle();
		eventDetailsModle.setName(name);
		eventDetailsModle.setImg(img);
		eventDetailsModle.setIntroduction(introduction);
		eventDetailsModle.setEvent_require(event_require);
		eventDetailsModle.setReceive_notice(receive_notice);
		eventDetailsModle.setGuide(guide);
		eventDetailsModle.setStay_traffic(stay_traffic);
		eventDetailsModle.setProblem(problem);
		eventDetailsModle.setStatus(status);
		eventDetailsModle.setEvent_m_id(matchTypeId);
		try {
			// The whole "list" block shares one try. If "list" is absent or any entry or its
			// routes fail to parse, setList is never called and the model is returned without a
			// list.
			String listJsonStr = dataObject.getString("list");
			if (!StringUtils.isEmpty(listJsonStr)) {
				JSONArray listArray = dataObject.getJSONArray("list");
				List<EventDetailsModle.EventMatchTypeRoute> eventMatchTypeRoutes = new ArrayList<>();
				for (int i = 0; i < listArray.length(); i++) {
					if (listArray.get(i) != null) {
						// The throwaway EventDetailsModle exists only because EventMatchTypeRoute
						// is an inner class that needs an enclosing instance.
						EventDetailsModle.EventMatchTypeRoute eventMatchTypeRoute = new EventDetailsModle().new EventMatchTypeRoute();
						JSONObject object = listArray.getJSONObject(i);
						int event_m_id = getInt("event_m_id", object);
						String event_name = getString("name", object);
						eventMatchTypeRoute.setEvent_m_id(event_m_id);
						eventMatchTypeRoute.setName(event_name);
						
						String jsonStr = object.getString("route");
						// An entry whose route text is empty keeps no routes but is still added to
						// the list.
						if (!StringUtils.isEmpty(jsonStr)) {
							JSONArray routeArray = object.getJSONArray("route");
							List<EventDetailsModle.Route> routes = readEventDetailRouteModle(routeArray);
							eventMatchTypeRoute.setRoutes(routes);
						}
						eventMatchTypeRoutes.add(eventMatchTypeRoute);
					}
				}
				eventDetailsModle.setList(eventMatchTypeRoutes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eventDetailsModle;
	}
	
	/**
	 * Each element must be an object with id, name, route and route_img. The result keeps the
	 * array's order, and the first non-object element throws to the caller.
	 */
	public List<EventDetailsModle.Route> readEventDetailRouteModle(JSONArray jsonArray) throws Exception {
		List<EventDetailsModle.Route> eventDetailsRouteModles = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject dataObject = jsonArray.getJSONObject(i);
			int id = getInt("id", dataObject);
			String name = getString("name", dataObject);
			String route = getString("route", dataObject);
			String route_img = getString("route_img", dataObject);
			EventDetailsModle.Route eventDetailsRouteModle = new EventDetailsModle().new Route();
			eventDetailsRouteModle.setId(id);
			eventDetailsRouteModle.setName(name);
			eventDetailsRouteModle.setRoute(route);
			eventDetailsRouteModle.setRoute_img(route_img);
			eventDetailsRouteModles.add(eventDetailsRouteModle);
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
