/*
 * Copies each page title the WebView reports into the activity's title bar.
 */
package com.welmenix.epay;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class EpayChromeClient extends WebChromeClient {
	public final BocEpayWebViewActivity activity;

	public EpayChromeClient(BocEpayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		BocEpayWebViewActivity.getTitleView(activity).setText(title);
	}
}
