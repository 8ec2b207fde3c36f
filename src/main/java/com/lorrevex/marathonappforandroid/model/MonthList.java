/*
 * Groups one month's label, total distance and day entries; it is a plain class, not a BaseModel.
 */
package com.lorrevex.marathonappforandroid.model;

import java.util.ArrayList;
import java.util.List;

public class MonthList {

	
	private String month;
	private String month_total_distance;
	private List<DayTimeList> day_time_list = new ArrayList<DayTimeList>();

	public List<DayTimeList> getDay_time_list() {
		return day_time_list;
	}
	public void setDay_time_list(List<DayTimeList> day_time_list) {
		// Copies into the existing list instead of keeping the caller's, so getDay_time_list keeps
		// returning the same instance; a null argument throws at addAll after the list was already
		// cleared.
		this.day_time_list.clear();
		this.day_time_list.addAll(day_time_list);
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
