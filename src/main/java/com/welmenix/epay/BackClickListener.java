/*
 * Sends clicks on the back icon to cancelPay, which reports "bocpay" with an empty value and
 * closes the activity.
 */
package com.welmenix.epay;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
	public final BocEpayWebViewActivity activity;

	public BackClickListener(BocEpayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BocEpayWebViewActivity.requestCancel(activity);
	}
}
