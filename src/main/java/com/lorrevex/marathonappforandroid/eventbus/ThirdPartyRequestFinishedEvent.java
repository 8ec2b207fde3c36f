/*
 * Serves two uses: a request-finished flag, or an activity Class. Each constructor sets at most
 * one field, leaving the other false or null, so a non-null clazz marks the second use.
 */
package com.lorrevex.marathonappforandroid.eventbus;

import android.app.Activity;

public class ThirdPartyRequestFinishedEvent {
    public boolean requestDone;
    public Class<? extends Activity> clazz;

    public ThirdPartyRequestFinishedEvent() {
    }

    public ThirdPartyRequestFinishedEvent(boolean requestDone) {
        this.requestDone = requestDone;
    }

    public ThirdPartyRequestFinishedEvent(Class<? extends Activity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Activity> getClazz() {
        return clazz;
    }

    public boolean isRequestDone() {
        return requestDone;
    }
}
