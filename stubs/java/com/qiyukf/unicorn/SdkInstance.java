// Stand-in for the Qiyu customer-service SDK's state (com.qiyukf.unicorn.SdkInstance): the context, app key and options Unicorn.config was given.
package com.qiyukf.unicorn;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.event.SDKEvents;

public class SdkInstance {
    private static final SdkInstance instance = new SdkInstance();

    /** The app's event handlers, from the options last given. */
    public SDKEvents sdkEvents;

    private static Context context;
    private static YSFOptions options;
    private static String appKey;

    public static void config(Context appContext, String key, YSFOptions ysfOptions) {
        context = appContext;
        appKey = key;
        setOptions(ysfOptions);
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
        instance.sdkEvents = ysfOptions == null ? null : ysfOptions.sdkEvents;
    }

    public static SdkInstance getInstance() {
        return instance;
    }
}
