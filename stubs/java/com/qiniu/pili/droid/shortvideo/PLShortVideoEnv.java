// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoEnv): the SDK set-up, recorded only.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
