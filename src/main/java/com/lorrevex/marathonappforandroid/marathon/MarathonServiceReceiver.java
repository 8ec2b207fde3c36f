/*
 * Starts MarathonJniService for every broadcast this receiver gets, whatever its action or extras.
 */
package com.lorrevex.marathonappforandroid.marathon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MarathonServiceReceiver extends BroadcastReceiver{
    public MarathonServiceReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, MarathonJniService.class));
    }
}
