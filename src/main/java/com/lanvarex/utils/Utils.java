/*
 * Short aliases that forward blank checks, mobile-number validation and dp-to-px conversion to
 * StringUtils, Url and ScreenUtils.
 */
package com.lanvarex.utils;

import android.content.Context;

import com.lanvarex.http.Url;

/**
 * 杂项工具
 */
public class Utils {

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean validateMobileNumber(String mobile) {
		return StringUtils.checkPattern(Url.mobile_phone, mobile);
	}

	public static int dip2px(Context context, float dp) {
		return ScreenUtils.dip2px(context, dp);
	}
}
