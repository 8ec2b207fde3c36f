package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lorrevex.marathonappforandroid.marathon.MarathonService;

/**
 * The run screen's link to the run service: the service is also started so the run outlives the
 * screen; a run already going shows its controls, else the countdown starts a new one.
 */
class RunServiceConnection implements ServiceConnection {

    private final RunningActivity activity;
    private final Intent intent;

    RunServiceConnection(RunningActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        MarathonService service = ((MarathonService.ServiceBinder) binder).getService();
        if (service == null) {
            activity.finish();
            return;
        }
        activity.runService = service;
        activity.startService(intent);
        if (service.isRunning()) {
            activity.showRunButtons();
        } else {
            activity.startTicker();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.runService = null;
    }
}
