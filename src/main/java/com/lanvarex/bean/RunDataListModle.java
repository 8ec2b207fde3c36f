/*
 * Serializable run history: an overall distance string and a list of months, each with its own
 * total and a list of day entries giving day, time, time taken, distance and id, all stored as
 * text. The nesting runs from the outer object to Month_list to Day_time_list.
 */
package com.lanvarex.bean;

import java.util.List;

public class RunDataListModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	private String total_distance;

	/**
	 * Null until set; the getter hands back the stored list itself, so edits made through it
	 * change this object.
	 */
	private List<Month_list> month_list;

	public List<Month_list> getMonth_list() {
		return month_list;
	}

	public void setMonth_list(List<Month_list> month_list) {
		this.month_list = month_list;
	}

	public String getTotal_distance() {
		return total_distance;
	}

	public void setTotal_distance(String total_distance) {
		this.total_distance = total_distance;
	}

	/**
	 * Non-static inner class, so creating one needs an enclosing instance, e.g. outer.new
	 * Month_list().
	 */
	public class Month_list {

		private String month;
		private String month_total_distance;
		private List<Day_time_list> day_time_list;

		public List<Day_time_list> getDay_time_list() {
			return day_time_list;
		}

		public void setDay_time_list(List<Day_time_list> day_time_list) {
			this.day_time_list = day_time_list;
		}

		public String getMonth_total_distance() {
			return month_total_distance;
		}

		public void setMonth_total_distance(String month_total_distance) {
			this.month_total_distance = month_total_distance;
		}

		public String getMonth() {
			return month;
		}

		public void setMonth(String month) {
			this.month = month;
		}
	}

	/**
	 * Also non-static, so it is likewise tied to an enclosing RunDataListModle instance.
	 */
	public class Day_time_list {
		private String day;
		private String time;
		private String take_time;
		private String distance;
		private String id;

		public String getDistance() {
			return distance;
		}

		public void setDistance(String distance) {
			this.distance = distance;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getTake_time() {
			return take_time;
		}

		public void setTake_time(String take_time) {
			this.take_time = take_time;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

	}
}
