/*
 * Holds one location fix: an error code plus latitude, longitude, altitude, speed and accuracy,
 * read and written through plain accessors with no checks or unit conversion.
 */
package com.lanvarex.bean;

import java.util.List;

/**
 * 一次定位的结果
 */
public class LocationModle extends BaseModle {
	private static final long serialVersionUID = 1L;

	/**
	 * Every field is zero until set, so an unfilled result reads as error code 0 at latitude 0 and
	 * longitude 0.
	 */
	private int errorCode;
	private double latitude;
	private double longitude;
	/**
	 * Speed and accuracy are float, while the coordinates and altitude are double, and each setter
	 * takes its field's own type.
	 */
	private float speed;
	private double altitude;
	private float accuracy;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public float getAccuracy() {
		return accuracy;
	}

	public void setAccuracy(float accuracy) {
		this.accuracy = accuracy;
	}
}
