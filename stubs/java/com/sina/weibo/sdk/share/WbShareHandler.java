// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.share.WbShareHandler): keeps the message handed to Weibo (there is no Weibo client) and reads results as the SDK sends them.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static final String KEY_ERRCODE = "_weibo_resp_errcode";
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;

    private static WeiboMultiMessage lastMessage;
    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (registered) {
            lastMessage = message;
        }
    }

    /** The last message a share handed over, or null. */
    public static WeiboMultiMessage getLastMessage() {
        return lastMessage;
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || data.getExtras() == null) {
            callback.onWbShareCancel();
            return;
        }
        int errCode = data.getIntExtra(KEY_ERRCODE, -1);
        if (errCode == ERR_OK) {
            callback.onWbShareSuccess();
        } else if (errCode == ERR_CANCEL) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
