/*
 * Keeps at most one progress dialog in a static field; every start dismisses the previous dialog
 * first.
 */
package com.lanvarex.view.progressDialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求时的加载框，同一时间只有一个
 */
public class ProgressDialogUtil {
	private static ProgressDialog dialog;

	public static void startProgressBar(Context context, String message) {
		stopProgressBar();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void stopProgressBar() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				// 所在界面已关闭
			}
			// Cleared even when dismiss throws, so a later stop or start does not touch the old
			// dialog again.
			dialog = null;
		}
	}
}
