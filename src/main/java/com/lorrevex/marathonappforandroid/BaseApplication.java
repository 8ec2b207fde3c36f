package com.lorrevex.marathonappforandroid;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the running application, so static helpers reach a Context without being handed one.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
