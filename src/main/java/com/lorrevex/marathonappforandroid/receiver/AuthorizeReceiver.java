/*
 * Handles a broadcast by asking the application it was built with to bind its service, calling
 * bindService with a null argument; when constructed with a null application it does nothing.
 */
package com.lorrevex.marathonappforandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

public class AuthorizeReceiver extends BroadcastReceiver {

    public NortaRixApplication application;

    public AuthorizeReceiver(NortaRixApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (application != null) {
            application.bindService(null);
        }
    }
}
