/*
 * Wraps a list of RunField entries held in the points field, which stays null until set.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.util.List;

public class RunFieldsResponse {
	
	private List<RunField> points;
	
	public List<RunField> getPoints() {
		
		return points;
	}
	
	public void setPoints(List<RunField> points) {
		
		this.points = points;
	}
	
}
