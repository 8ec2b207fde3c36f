/*
 * Splits a raw payment result on ';' and keeps the text inside the braces of the resultStatus,
 * result and memo parts. A field stays null when the input is empty or its part is absent.
 */
package com.lanvarex.http.json;

import android.text.TextUtils;

/**
 * 支付宝的支付结果：形如 resultStatus={9000};result={...};memo={...}
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part);
			} else if (part.startsWith("result")) {
				result = valueOf(part);
			} else if (part.startsWith("memo")) {
				memo = valueOf(part);
			}
		}
	}

	private static String valueOf(String part) {
		int start = part.indexOf("={");
		int end = part.lastIndexOf("}");
		// "memo={ok}" gives "ok"; a part lacking "={" or a closing brace after it gives an empty
		// string.
		return start < 0 || end < start ? "" : part.substring(start + 2, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}
