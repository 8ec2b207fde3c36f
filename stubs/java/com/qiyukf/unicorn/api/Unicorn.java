// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn): keeps what the app set (app key, options, user, notification switch); opening the chat shows a plain screen and starts no real session.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public class Unicorn {
    private static boolean sdkInitialized;
    private static String appKey;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static boolean notificationEnabled = true;
    private static int unreadCount;

    public static void initSdk() {
        sdkInitialized = true;
    }

    public static boolean config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        appKey = key;
        SdkInstance.config(context.getApplicationContext(), key, ysfOptions != null ? ysfOptions : new YSFOptions());
        imageLoader = loader;
        return true;
    }

    public static void updateOptions(YSFOptions ysfOptions) {
        if (ysfOptions != null) {
            SdkInstance.setOptions(ysfOptions);
        }
    }

    public static boolean isServiceAvailable() {
        return sdkInitialized && appKey != null;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        return setUserInfo(info, null);
    }

    /** Keeps the user (null logs the user out) and reports success to the callback. */
    public static boolean setUserInfo(YSFUserInfo info, final RequestCallback<Void> callback) {
        if (!isServiceAvailable()) {
            if (callback != null) {
                callback.onFailed(-1);
            }
            return false;
        }
        userInfo = info;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(null));
        }
        return true;
    }

    /** No session runs, so no message arrives: the count is what opening the chat left. */
    public static int getUnreadCount() {
        return unreadCount;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        if (!isServiceAvailable()) {
            return;
        }
        unreadCount = 0;
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (source != null) {
            intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE_TITLE, source.title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
