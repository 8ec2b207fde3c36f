/*
 * Wraps the list of run field types held in the flags field, which stays null until set.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.util.List;

public class RunFieldTypesResponse {
	
	private List<RunFieldType> flags;
	
	public List<RunFieldType> getFlags() {
		
		return flags;
	}
	
	public void setFlags(List<RunFieldType> flags) {
		
		this.flags = flags;
	}
	
}
