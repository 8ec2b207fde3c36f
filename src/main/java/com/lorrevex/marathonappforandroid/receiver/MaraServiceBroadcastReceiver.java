/*
 * Handles any broadcast it receives by starting MaraRunningService with the IS_START_AUTO extra
 * set to true, through NortaRixApplication.startServiceCompactly.
 */
package com.lorrevex.marathonappforandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;

import logging.Logger;

public class MaraServiceBroadcastReceiver extends BroadcastReceiver {

    public MaraServiceBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An exception thrown while building or starting the service intent is logged here rather
        // than propagating out of onReceive.
        try {
            Intent intent1 = new Intent(context, MaraRunningService.class);
            intent1.putExtra("IS_START_AUTO", true);
            NortaRixApplication.startServiceCompactly(context, intent1);
        } catch (Exception ex) {
            Logger.logError("oppo security exception", ex);
        }
    }

}
