/*
 * Adds the no-animation flag to the intent, then starts it through IntentUtils with the same
 * request code.
 */
package com.lanvarex.wedget.slideingactivity;

import android.content.Context;
import android.content.Intent;

/**
 * 打开无背景的侧滑界面（如锁屏解锁）
 */
public class IntentNoBgUtils {

	public static void startPreviewActivity(Context context, Intent intent, int requestCode) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		IntentUtils.startPreviewActivity(context, intent, requestCode);
	}
}
