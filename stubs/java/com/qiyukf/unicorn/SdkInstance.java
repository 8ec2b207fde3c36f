// Stand-in for the Qiyu customer-service SDK's state (com.qiyukf.unicorn.SdkInstance): the context, app key and options Unicorn.config was given.
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class SdkInstance {
    private static Context context;
    private static YSFOptions options;
    private static String appKey;

    public static void config(Context appContext, String key, YSFOptions ysfOptions) {
        context = appContext;
        appKey = key;
        options = ysfOptions;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static YSFOptions getOptions() {
        return options;
    }

    public static void setOptions(YSFOptions ysfOptions) {
        options = ysfOptions;
    }
}
