/*
 * Checks connectivity and sends form-encoded POST requests over HttpURLConnection. Both
 * postByHttpClient overloads end in the varargs one. It builds the body, writes it and returns the
 * response text only on HTTP 200. Any other status and any exception both come back as null, so
 * callers cannot tell them apart.
 */
package com.lanvarex.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrevex.marathonappforandroid.util.IoUtils;

import org.apache.http.NameValuePair;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 旧版的同步 HTTP 请求
 */
public class HttpUtil {

	/**
	 * True only when a ConnectivityManager exists and reports an active network that is connected;
	 * a missing service or no active network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String postByHttpClient(Context context, String url, List<NameValuePair> params) {
		// Copies the list into an array for the varargs overload; a null list throws here, before
		// any request is made.
		return postByHttpClient(context, url, params.toArray(new NameValuePair[0]));
	}

	/**
	 * 以表单 POST 提交参数，返回响应内容；请求失败返回 null
	 */
	public static String postByHttpClient(Context context, String url, NameValuePair... params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair pair : params) {
				if (pair == null) { // a caller's optional field left unset (the third-party sign-up's mobile_phone for an e-mail)
					continue;
				}
				// The separator goes before every pair except the first one written, so skipped
				// null pairs leave no stray '&'.
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
				// A null value is sent as an empty value: name "a b" with a null value encodes to
				// "a+b=".
				body.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Only 200 counts as success; a 201, for example, also returns null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return IoUtils.readBytesToString(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				// Runs on every path, including the early null returns and the exception path.
				conn.disconnect();
			}
		}
	}
}
