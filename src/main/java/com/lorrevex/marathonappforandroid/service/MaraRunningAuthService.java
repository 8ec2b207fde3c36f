/*
 * Runs tracker authorization for a start request, offline or online as chosen by the AUTH_OFFLINE
 * extra, and stops itself when the callback arrives. The authInProgress flag is set before the
 * call and cleared in onAuthResult, so start requests that arrive in between do nothing. A passed
 * result is announced with the "mara.auth.receiver" broadcast; a failure is only logged.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortarix.runservice.engine.MaraTrackerManager;
import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

public class MaraRunningAuthService extends Service {

    /**
     * This is an instance field, so it guards only within one service instance. A new instance
     * created after stopSelf starts with false.
     */
    public boolean authInProgress = false;

    // 强制离线授权模式
    public static final String AUTH_OFFLINE = "AUTH_OFFLINE";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        if (!authInProgress) {
            authInProgress = true;
            boolean isOffline = intent.getBooleanExtra(AUTH_OFFLINE, false);
            MaraTrackerManager maraTrackerManager = MaraTrackerManager.getInstance(NortaRixApplication.getAppContext());
            if (isOffline) {
                maraTrackerManager.initOffline((result, msg, throwable) -> onAuthResult(result, msg, throwable));
            } else {
                // Online init passes true as its second argument, where MaraDataService passes
                // false.
                maraTrackerManager.init((result, msg, throwable) -> onAuthResult(result, msg, throwable),
                        true);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public final void onAuthResult(boolean result, @NonNull String msg, @Nullable Throwable throwable) {
        authInProgress = false;
        MaraLogger.e("track engine auth result:" + result);
        String authMsg = msg;
        String logStr = "";
        logStr = logStr.concat("MaraTrack auth passed: ").concat(String.valueOf(result)).concat("\n");
        logStr = logStr.concat("MaraTrack auth detail: ").concat(authMsg).concat("\n");
        MaraLogger.e("track engine auth result:" + logStr);
        // Only a passed result sends the broadcast; listeners hear nothing on failure.
        if (result) {
            Intent iResult = new Intent("mara.auth.receiver");
            sendBroadcast(iResult);
        }
        // The service stops after any result, passed or not.
        stopSelf();
    }
}
