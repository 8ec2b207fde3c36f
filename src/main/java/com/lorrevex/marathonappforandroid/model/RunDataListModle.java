/*
 * Holds the overall distance and the per-month run lists.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

import java.util.List;

/**
 * 跑步集合数据
 */

public class RunDataListModle extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	private String total_distance;//总里程
	
	/**
	 * Public as well as reachable through its accessors; setMonth_list keeps the caller's list
	 * rather than copying it, unlike MonthList.setDay_time_list.
	 */
	public List<MonthList> month_list;

	public List<MonthList> getMonth_list() {
		return month_list;
	}

	public void setMonth_list(List<MonthList> month_list) {
		this.month_list = month_list;
	}

	public String getTotal_distance() {
		return total_distance;
	}

	public void setTotal_distance(String total_distance) {
		this.total_distance = total_distance;
	}

}
