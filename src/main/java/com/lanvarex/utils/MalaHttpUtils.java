/*
 * Wraps xUtils HttpUtils so that callers can send a form request from a plain string map and
 * receive the results through OnRequestListener. Both methods copy the map into RequestParams and
 * choose POST when requestWay equals HTTP_POST and GET for any other value. They then start the
 * request with a new HttpUtils and forward its four callbacks one to one. uploadSingleFile also
 * attaches one file as a body part.
 */
package com.lanvarex.utils;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 网络请求的工具类
 * 
 * @ClassName: MalaHttpUtils
 */
public class MalaHttpUtils {
	/**
	 * post方式请求
	 */
	public final static int HTTP_POST = 1111;
	/**
	 * get方式请求
	 */
	public final static int HTTP_GET = 1112;

	/**
	 * 发送Http请求(POST或GET均可)
	 * 
	 * @param context
	 *            :上下文
	 * @param paramsMap
	 *            :请求参数
	 * @param httpUrl
	 *            :请求的Url
	 * @param HttpNum
	 *            :未使用
	 * @param requestWay
	 *            :HTTP_POST或HTTP_GET
	 */
	public static void sendHttpRequest(final Context context,
			HashMap<String, String> paramsMap, String httpUrl,
			String HttpNum, int requestWay,
			final OnRequestListener requestListener) {

		// Parameters are added as body parameters for POST and as query string parameters otherwise.
		RequestParams params = new RequestParams();
		// paramsMap must not be null. An empty map sends the request with no parameters.
		Iterator<String> iterator = paramsMap.keySet().iterator();
		// 遍历整个Map，把参数放进去
		while (iterator.hasNext()) {
			String key = iterator.next();
			String value = paramsMap.get(key);
			if (requestWay == HTTP_POST) {
				params.addBodyParameter(key, value);
			} else {
				params.addQueryStringParameter(key, value);
			}

		}

		HttpRequest.HttpMethod method = null;
		// For example, HTTP_GET, 0 or any value other than HTTP_POST all select GET.
		if (requestWay == HTTP_POST) {
			method = HttpRequest.HttpMethod.POST;
		} else {
			method = HttpRequest.HttpMethod.GET;
		}

		HttpUtils http = new HttpUtils();
		// Every callback calls requestListener without a null check, so the listener must be
		// non-null.
		http.send(method, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						requestListener.OnRequestStart();

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

						requestListener.onRequestLoading(total, current,
								isUploading);

					}

					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						// Passes only the response body string to the listener. The other fields
						// of responseInfo are not forwarded.
						requestListener
								.OnRequestSuccess(responseInfo.result);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only the message reaches the listener; the HttpException itself is
						// dropped.
						requestListener.onRequestFailure(msg);

					}
				});
	}

	/**
	 * 当传一个参数，带文件的请求可以用这个
	 */
	public static void uploadSingleFile(Context context,
			HashMap<String, String> paramsMap, String httpUrl,
			String HttpNum, int requestWay, String fileName,
			File file, String fileType,
			final OnRequestListener requestListener) {

		RequestParams params = new RequestParams();
		Iterator<String> iterator = paramsMap.keySet().iterator();
		// 遍历整个Map，把参数放进去
		while (iterator.hasNext()) {
			String key = iterator.next();
			String value = paramsMap.get(key);
			// Unlike sendHttpRequest, every map entry becomes a body parameter, even when
			// requestWay selects GET.
			params.addBodyParameter(key, value);

		}

		// The file is sent after the plain fields, under the form field named fileName, with
		// fileType as its content type.
		params.addBodyParameter(fileName, file, fileType);

		HttpRequest.HttpMethod method = null;
		if (requestWay == HTTP_POST) {
			method = HttpRequest.HttpMethod.POST;
		} else {
			method = HttpRequest.HttpMethod.GET;
		}

		HttpUtils http = new HttpUtils();
		http.send(method, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						requestListener.OnRequestStart();

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

						requestListener.onRequestLoading(total, current,
								isUploading);

					}

					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						requestListener
								.OnRequestSuccess(responseInfo.result);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						requestListener.onRequestFailure(msg);

					}
				});
	}

	/**
	 * 网络请求的回调接口
	 * 
	 * @ClassName: OnRequestListener
	 */
	public interface OnRequestListener {
		/**
		 * 开始请求的时候调用这个
		 */
		public void OnRequestStart();

		/**
		 * 请求进行时调用
		 */
		public void onRequestLoading(long total, long current,
				boolean isUploading);

		/**
		 * 当请求成功时调用这个方法
		 * 
		 * @param result
		 *            :返回的数据
		 */
		public void OnRequestSuccess(String result);

		/**
		 * 当请求失败的时候调用
		 * 
		 * @param result
		 *            :错误信息
		 */
		public void onRequestFailure(String result);

	}

}
