/*
 * Runs the Alipay SDK's payV2 on a worker thread and posts the result map to the activity's pay
 * handler, tagged SDK_PAY_FLAG, which turns it into a finish result.
 */
package com.welmenix.epay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayOrderTask implements Runnable {
	public final BocEpayWebViewActivity activity;
	public final String orderStr;  // params 支付宝订单参数信息

	public AlipayOrderTask(BocEpayWebViewActivity activity, String orderStr) {
		this.activity = activity;
		this.orderStr = orderStr;
	}

	@Override
	public final void run() {
		try {
			PayTask alipay = new PayTask(activity);
			Map<String, String> aliResult = alipay.payV2(orderStr, true);

			Message msg = new Message();
			msg.what = BocEpayWebViewActivity.SDK_PAY_FLAG;
			msg.obj = aliResult;
			BocEpayWebViewActivity.getPayHandler(activity).sendMessage(msg);
		}
		catch (NoClassDefFoundError e1) {
			// If the Alipay SDK classes are missing at runtime, nothing is posted and the activity
			// stays open.
			e1.printStackTrace();
			return;
		}
	}
}
