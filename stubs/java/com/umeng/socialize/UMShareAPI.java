// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI): no share client answers here, so a result coming back ends the pending share as cancelled.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Remembers a share waiting for its result from the target app. */
    public void setPending(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingListener != null) {
            UMShareListener listener = pendingListener;
            pendingListener = null;
            listener.onCancel(pendingPlatform);
        }
    }
}
