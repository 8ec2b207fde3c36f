/*
 * Routes links in the payment page. http and https links stay in the WebView, while the "bocpay",
 * "bocwxpay" and "boczfbpay" schemes hand off to an external app, the WeChat SDK or the Alipay
 * task. Once a "bocpay" link sets the pay flag, requests can get a blank local page when
 * PayUtils.shouldInterceptPage agrees. The other overrides defer to WebViewClient.
 */
package com.welmenix.epay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import paysupport.PayUtils;

import java.io.ByteArrayInputStream;

public final class EpayWebViewClient extends WebViewClient {
	public final BocEpayWebViewActivity activity;

	public EpayWebViewClient(BocEpayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
												  WebResourceRequest request) {
		return super.shouldOverrideUrlLoading(view, request);
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view,
													  WebResourceRequest request) {
		return super.shouldInterceptRequest(view, request);
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		// Only this String-URL overload checks the pay flag. The WebResourceRequest overload above
		// passes every request through.
		if (BocEpayWebViewActivity.isPayInProgress(activity) && PayUtils.shouldInterceptPage(activity)) {
			// Serve an empty page instead of the requested resource
			return new WebResourceResponse("text/html", "utf-8",
					new ByteArrayInputStream("<html>\n<meta charset=\"utf-8\">\n<title>Example Pay</title>\n</html>".getBytes()));
		}
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null)
			return false;

		// Loads web links in this same view rather than a browser. Returning true marks the URL as
		// handled.
		if (url.startsWith("http:") || url.startsWith("https:")) {
			view.loadUrl(url);
			return true;
		} else if (url.startsWith("bocpay")) {
			try {
				// If startActivity throws, for example when no app handles the scheme, the
				// activity is not finished. The flag stays set and the link is still consumed.
				BocEpayWebViewActivity.markPayInProgress(activity);
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);
				activity.finish();
			} catch (Exception ignored) {
			}
			return true;
		} else if (url.startsWith("bocwxpay")) {
			// Each payment field comes from the query parameter of the same name, and a missing
			// parameter leaves null in the request.
			Uri uri = Uri.parse(url);
			String appId = uri.getQueryParameter("appId");
			String partnerId = uri.getQueryParameter("partnerId");
			String prepayId = uri.getQueryParameter("prepayId");
			String packageValue = uri.getQueryParameter("packageValue");
			String nonceStr = uri.getQueryParameter("nonceStr");
			String timeStamp = uri.getQueryParameter("timeStamp");
			String sign = uri.getQueryParameter("sign");
			try {
				// If the WeChat SDK classes are missing at runtime, the link is consumed and
				// nothing else happens.
				activity.wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
			} catch (NoClassDefFoundError e) {
				e.printStackTrace();
				return true;
			}
			// Stops silently if WeChat is not installed or reports a support level below this
			// fixed threshold. The activity stays open.
			if ((!activity.wxApi.isWXAppInstalled())
					|| (activity.wxApi.getWXAppSupportAPI() < 570425345)) {
				return true;
			}
			try {
				activity.wxApi.registerApp(appId);
				PayReq payReq = new PayReq();
				payReq.appId = appId;
				payReq.partnerId = partnerId;
				payReq.prepayId = prepayId;
				payReq.packageValue = packageValue;
				payReq.nonceStr = nonceStr;
				payReq.timeStamp = timeStamp;
				payReq.sign = sign;
				payReq.extData = "app data";

				// sendReq hands the payment to WeChat, and this method reports no result to the
				// activity.
				activity.wxApi.sendReq(payReq);
			} catch (Exception ignored) {
			}
			return true;

		} else if (url.startsWith("boczfbpay")) {
			BocEpayWebViewActivity.startAlipayOrder(activity, url);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
