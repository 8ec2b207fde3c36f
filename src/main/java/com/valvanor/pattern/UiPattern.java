package com.valvanor.pattern;

import android.app.Activity;

/**
 * Builds part of an activity's screen and follows the activity's lifecycle.
 */
public abstract class UiPattern {

    protected final Activity activity;

    protected UiPattern(Activity activity) {
        this.activity = activity;
    }

    public abstract void init();

    public void postCreate() {
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
