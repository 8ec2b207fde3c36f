/*
 * Holds one event's detail: text sections such as introduction, requirements and guide, plus a
 * status, an id and a list of match types. Each EventMatchTypeRoute names a match type and holds
 * its own Route list, so routes sit two levels down, e.g.
 * detail.getList().get(0).getRoutes().get(0).getRoute_img().
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 赛事详情
 */
public class EventDetailsModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String name;
	private String img;
	private String introduction;
	private String event_require;
	private String receive_notice;
	private String guide;
	private String stay_traffic;
	private String problem;
	/**
	 * A plain int with no range check; it reads 0 when unset.
	 */
	private int status;
	/**
	 * Held as a String, while EventMatchTypeRoute keeps its event_m_id as an int, so matching the
	 * two needs a conversion.
	 */
	private String event_m_id;
	private List<EventDetailsModle.EventMatchTypeRoute> list;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getEvent_require() {
		return event_require;
	}

	public void setEvent_require(String event_require) {
		this.event_require = event_require;
	}

	public String getReceive_notice() {
		return receive_notice;
	}

	public void setReceive_notice(String receive_notice) {
		this.receive_notice = receive_notice;
	}

	public String getGuide() {
		return guide;
	}

	public void setGuide(String guide) {
		this.guide = guide;
	}

	public String getStay_traffic() {
		return stay_traffic;
	}

	public void setStay_traffic(String stay_traffic) {
		this.stay_traffic = stay_traffic;
	}

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getEvent_m_id() {
		return event_m_id;
	}

	public void setEvent_m_id(String event_m_id) {
		this.event_m_id = event_m_id;
	}

	/**
	 * Returns the stored list itself, null if never set, so callers must check before iterating.
	 */
	public List<EventDetailsModle.EventMatchTypeRoute> getList() {
		return list;
	}

	public void setList(List<EventDetailsModle.EventMatchTypeRoute> list) {
		this.list = list;
	}

	/**
	 * A non-static inner class: an instance needs an enclosing EventDetailsModle and keeps a
	 * reference to it.
	 */
	public class Route implements java.io.Serializable {
		private int id;
		private String name;
		private String route;
		private String route_img;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRoute() {
			return route;
		}

		public void setRoute(String route) {
			this.route = route;
		}

		public String getRoute_img() {
			return route_img;
		}

		public void setRoute_img(String route_img) {
			this.route_img = route_img;
		}
	}

	/**
	 * Also non-static; the Route objects in its routes list likewise each need an enclosing
	 * EventDetailsModle.
	 */
	public class EventMatchTypeRoute implements java.io.Serializable {
		private int event_m_id;
		private String name;
		/**
		 * Typed as a List of Route, so unlike a raw list the compiler checks the element type.
		 */
		private List<EventDetailsModle.Route> routes;

		public int getEvent_m_id() {
			return event_m_id;
		}

		public void setEvent_m_id(int event_m_id) {
			this.event_m_id = event_m_id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<EventDetailsModle.Route> getRoutes() {
			return routes;
		}

		public void setRoutes(List<EventDetailsModle.Route> routes) {
			this.routes = routes;
		}
	}
}
