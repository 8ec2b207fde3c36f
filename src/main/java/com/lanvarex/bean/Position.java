/*
 * Holds one track point as a latitude and longitude pair of doubles, both zero until set.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 轨迹上的一点
 */
public class Position extends BaseModle {
	private static final long serialVersionUID = 1L;

	private double lat;
	private double lon;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}
}
