/*
 * Wraps a submit reply whose single ground field holds the resulting RunField.
 */
package com.lorrevex.marathonappforandroid.bean.field;

public class RunFieldSubmitResponse {
	
	private RunField ground;
	
	public RunField getGround() {
		
		return ground;
	}
	
	public void setGround(RunField ground) {
		
		this.ground = ground;
	}
	
}
