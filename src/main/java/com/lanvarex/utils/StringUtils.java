/*
 * String helpers for blank checks, regex validation and MD5 hex. They also turn numeric strings
 * from the server into display text for distances, heights and durations. The conversion methods
 * share isEmpty, so blank or "null" input yields a default. Other non-numeric text throws
 * NumberFormatException from Double.parseDouble.
 */
package com.lanvarex.utils;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.regex.Pattern;

import com.lanvarex.http.Url;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		// The exact text "null" counts as empty, but " null" with surrounding spaces does not.
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	public static boolean checkPattern(String pattern, String str) {
		// Pattern.matches tests the whole string; a null string gives false rather than an
		// exception.
		return str != null && Pattern.matches(pattern, str);
	}

	public static boolean isEmail(String str) {
		return checkPattern(Url.email, str);
	}

	public static String md5(String str) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(str.getBytes("UTF-8"));
			// %032x left-pads with zeros, so digests with leading zero bytes still give 32 hex
			// digits; a null str throws inside the try and returns an empty string.
			return String.format("%032x", new BigInteger(1, bytes));
		} catch (Exception e) {
			return "";
		}
	}

	/** 米转公里，保留两位小数 */
	public static String m2km(String meter) {
		if (isEmpty(meter)) {
			return "0.00";
		}
		// "1500" gives "1.50"; the format uses the default locale.
		return String.format("%.2f", Double.parseDouble(meter) / 1000);
	}

	/** 米转公里，后接单位 unit；为空时返回空串 */
	public static String mtokm(String meter, String unit) {
		if (isEmpty(meter)) {
			return "";
		}
		return m2km(meter) + unit;
	}

	/** 米转公里，后接单位 unit */
	public static String m2km(String meter, String unit) {
		return m2km(meter) + unit;
	}

	/** 米转公里：meter 加上 extra 米，后接单位 unit */
	public static String m2km(String meter, float extra, String unit) {
		double m = isEmpty(meter) ? 0 : Double.parseDouble(meter);
		// extra is added before dividing: "1000" with extra 250 gives "1.25" followed by unit.
		return String.format("%.2f", (m + extra) / 1000) + unit;
	}

	/** 身高：米转厘米 */
	public static String m2cm(String meter) {
		if (isEmpty(meter)) {
			return "";
		}
		// Rounds to whole centimetres: "1.75" gives "175 cm".
		return Math.round(Double.parseDouble(meter) * 100) + " cm";
	}

	/** 秒数转 时:分:秒 */
	public static String timer(String seconds) {
		long s = isEmpty(seconds) ? 0 : (long) Double.parseDouble(seconds);
		// The fraction is dropped first: "3725.9" gives "01:02:05".
		return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
	}

	/** 秒数转 分'秒" */
	public static String timerOnHour(String seconds) {
		long s = isEmpty(seconds) ? 0 : (long) Double.parseDouble(seconds);
		// Minutes are not capped at 59: "3725" gives 62'05".
		return String.format("%02d'%02d\"", s / 60, s % 60);
	}

	public static int safeLongToInt(long l) {
		if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
			// Out-of-range values throw instead of wrapping around.
			throw new IllegalArgumentException(l + " cannot be cast to int");
		}
		return (int) l;
	}

	public static String simpleMapToJsonStr(Map<String, String> map) {
		return new JSONObject(map).toString();
	}
}
