/*
 * Works only once registered as the application's activity lifecycle callbacks; the count then
 * moves up in onActivityStarted and down in onActivityStopped.
 */
package com.lorrevex.marathonappforandroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities of the app, so it can tell whether the app is in the foreground.
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    /**
     * Switching activities starts the new one before stopping the old, so the count goes 1, 2, 1
     * and never reads 0 in between.
     */
    private int started;

    public AppLifecycleCallback(Application application) {
        this.application = application;
    }

    public boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
