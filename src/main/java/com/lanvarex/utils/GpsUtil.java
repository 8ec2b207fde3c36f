/*
 * Static helpers that check whether the GPS provider is enabled, switch Wi-Fi on or off, and judge
 * whether a GPS count is enough to start a run.
 */
package com.lanvarex.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

/**
 * GPS工具类
 * 
 * @ClassName: GpsUtil
 */
public class GpsUtil {
	private static final int MIN_GPS_NUM = 5;

	public static boolean isGPSOpen(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static void toggleWiFi(Context context, boolean isOpen) {
		WifiManager mgr = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		mgr.setWifiEnabled(isOpen);
	}

	/**
	 * GPS信号是否可以跑步
	 */
	public static boolean isGPSReady(int num) {
		// The count must be at least MIN_GPS_NUM, so 5 returns true and 4 returns false.
		return num >= MIN_GPS_NUM;
	}
}
