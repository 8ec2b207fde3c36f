/*
 * Wraps a list of RunField entries held in the grounds field, which stays null until set.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.util.List;

public class RunFieldsForRunResponse {
	
	private List<RunField> grounds;
	
	public List<RunField> getGrounds() {
		
		return grounds;
	}
	
	public void setGrounds(List<RunField> grounds) {
		
		this.grounds = grounds;
	}
	
}
