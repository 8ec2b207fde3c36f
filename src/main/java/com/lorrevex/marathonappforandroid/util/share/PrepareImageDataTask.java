/*
 * Runs the sharing screen's image preparation off the main thread, then, back on the main thread,
 * builds a multi-message from that screen and sends it through the screen's Weibo share API. The
 * screen is held weakly, so if it is gone by then, both steps are skipped.
 */
package com.lorrevex.marathonappforandroid.util.share;

import android.os.AsyncTask;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

import java.lang.ref.WeakReference;

/**
 * 后台读取分享图片数据，完成后发出微博分享请求
 */
public class PrepareImageDataTask extends AsyncTask<Void, Void, Void> {
    private final WeakReference<WBShareActivity> activityRef;

    public PrepareImageDataTask(WBShareActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        WBShareActivity activity = activityRef.get();
        if (activity != null) {
            activity.prepareImageData();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        WBShareActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = activity.buildMultiMessage();
        activity.weiboShareApi.sendRequest(activity, request);
    }
}
