/*
 * Restarts MaraRunningService with IS_START_AUTO set to true when a broadcast arrives, but only
 * while NortaRixApplication.isStartedRun(null) returns true. It logs before and after the check.
 */
package com.lorrevex.marathonappforandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.service.MaraRunningService;

public class WakelockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MaraLogger.i("--- WakelockReceiver ");
        // When this returns false, no service is started and only the two log lines are written.
        if (NortaRixApplication.isStartedRun(null)) {
            Intent intent1 = new Intent(context, MaraRunningService.class);
            intent1.putExtra("IS_START_AUTO", true);
            NortaRixApplication.startServiceCompactly(context, intent1);
        }
        MaraLogger.i("isStartAuto  WakelockReceiver");
    }

}
