/*
 * Hosts the payment page. onCreate POSTs the intent's "poststring" extra to BocUrls.PAY_URL in a
 * JavaScript-enabled WebView, and the chrome and view clients update the title and route
 * custom-scheme links. Exits that go through finishWithResult hand a result class and value to the
 * static SdkParasParser callback, then clear that callback and pendingData. Alipay results come
 * back through payHandler, while a "com.bocpay.close" broadcast closes the screen without
 * reporting anything. The static accessors let the helper classes reach fields and methods.
 */
package com.welmenix.epay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import paysupport.BocUrls;
import paysupport.PayResult;
import paysupport.SdkParasParser;

import java.util.Map;

public class BocEpayWebViewActivity extends Activity {

	public WebView webView;
	public ImageView backButton;
	public TextView titleView;
	public BroadcastReceiver closeReceiver;
	/**
	 * Set to this in onCreate, and used by the close receiver to finish the activity.
	 */
	public BocEpayWebViewActivity activityInstance;
	public IWXAPI wxApi = null;
	/**
	 * Set only by markPayInProgress when a "bocpay" link is launched. After that, the web view
	 * client may serve a blank page in place of requests.
	 */
	public boolean payInProgress = false;

	public static TextView getTitleView(BocEpayWebViewActivity activity) {
		return activity.titleView;
	}

	public static boolean isPayInProgress(BocEpayWebViewActivity activity) {
		return activity.payInProgress;
	}

	public static boolean markPayInProgress(BocEpayWebViewActivity activity) {
		activity.payInProgress = true;
		return true;
	}

	public static void requestCancel(BocEpayWebViewActivity activity) {
		activity.cancelPay();
	}

	public static Handler getPayHandler(BocEpayWebViewActivity activity) {
		return activity.payHandler;
	}

	public static BocEpayWebViewActivity getActivityInstance(BocEpayWebViewActivity activity) {
		return activity.activityInstance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bocepay_web_main);
		this.activityInstance = this;
		this.webView = (WebView) findViewById(R.id.wv_bocepay_pay);
		this.backButton = (ImageView) findViewById(R.id.leftIconIv);
		this.titleView = (TextView) findViewById(R.id.titleValueTv);

		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// The page's scripts see this activity as "CallWebview", and only @JavascriptInterface
		// methods such as jsCallWebview can be called from them.
		this.webView.addJavascriptInterface(this, "CallWebview");
		this.webView.setWebChromeClient(new EpayChromeClient(this));
		this.webView.setWebViewClient(new EpayWebViewClient(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		Intent intent = getIntent();
		String postString = intent.getStringExtra("poststring");
		this.webView.postUrl(BocUrls.PAY_URL, postString.getBytes());

		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as the activity.
		this.closeReceiver = new MyBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.bocpay.close");
		registerReceiver(closeReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.closeReceiver);
	}

	@JavascriptInterface
	public void jsCallWebview(String paraString) {
	}

	@Override
	public void onBackPressed() {
		cancelPay();
	}

	public final void cancelPay() {
		finishWithResult("bocpay", "");
	}

	/**
	 * The message tag shared with AlipayOrderTask. payHandler ignores any other value.
	 */
	static final int SDK_PAY_FLAG = 1;
	@SuppressLint("HandlerLeak")
	public Handler payHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultStatus = payResult.resultStatus;

				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					finishWithResult("bocalipay", "success");
				} else if (TextUtils.equals(resultStatus, "6001")) {
					// "6001" is reported as cancel. Every other status, null included, falls
					// through to "fail".
					finishWithResult("bocalipay", "cancel");
				} else {
					finishWithResult("bocalipay", "fail");
				}
				break;
			}
			default:
				break;
			}
		};
	};

	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes without calling finishWithResult, so the SDK callback is not invoked on
			// this path.
			if (BocEpayWebViewActivity.this.activityInstance != null) {
				BocEpayWebViewActivity.this.activityInstance.finish();
			}
		}

	}

	public static void startAlipayOrder(BocEpayWebViewActivity activity, String url) {
		int i = url.indexOf("order_str=");
		String orderStr = url.substring(i + "order_str=".length());
		AlipayOrderTask task = new AlipayOrderTask(activity, orderStr);
		new Thread(task).start();
	}
	
	/**
	 * Notifies the callback at most once. It is nulled together with pendingData before finishing,
	 * so a later call, such as from onBackPressed, reports nothing.
	 */
	public final void finishWithResult(String sdkResClass, String sdkRes) {
		if (SdkParasParser.callback != null) {
			SdkParasParser.callback.onResult(sdkResClass, sdkRes);
		}
		SdkParasParser.callback = null;
		SdkParasParser.pendingData = null;
		this.finish();
	}
}
