/*
 * Hands out one shared Gson, created on the first request.
 */
package com.lanvarex.utils;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class GsonUtil {
	private static Gson gson;

	public static Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}
		return gson;
	}
}
