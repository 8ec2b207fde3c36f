/*
 * Starts an activity from any context; an Activity starts it directly, asking for a result only
 * when requestCode is above 0.
 */
package com.lanvarex.wedget.slideingactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开可侧滑关闭的界面；requestCode 大于 0 时等待结果
 */
public class IntentUtils {

	public static void startPreviewActivity(Context context, Intent intent, int requestCode) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (requestCode > 0) {
				activity.startActivityForResult(intent, requestCode);
			} else {
				activity.startActivity(intent);
			}
		} else {
			// A context that is not an Activity has no task to start into, so the new-task flag is
			// required.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
