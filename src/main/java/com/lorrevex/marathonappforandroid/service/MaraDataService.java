/*
 * Handles a request flag by fetching the tracker's AuthenticationBean and broadcasting it. When
 * the tracker holds no bean yet, it first initializes the tracker and broadcasts from the init
 * callback. onStartCommand shows the foreground notification before any work, and
 * broadcastAuthBean removes it after sending. The direct path and the callback path both end in
 * broadcastAuthBean.
 */
package com.lorrevex.marathonappforandroid.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nortarix.runservice.bean.AuthenticationBean;
import com.nortarix.runservice.engine.MaraTrackerManager;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

/**
 * Started service that gets the tracker's AuthenticationBean and broadcasts it as
 * "nortarix.dataservice.auth.bean". A foreground notification is shown while the work runs.
 */
public class MaraDataService extends Service {
    // 请求获取并广播 AuthenticationBean
    public static final String GET_AUTH_BEAN = "nortarix.dataservice.get.auth.bean";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, carries no request, so the
        // service stops at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Shown before the extra is read, so the service is already in the foreground while the
        // tracker may be initialized asynchronously.
        showForegroundNotification();
        boolean isGetAuthBean = intent.getBooleanExtra(GET_AUTH_BEAN, false);

        if (isGetAuthBean) {
            // If the manager already holds a bean it is broadcast at once. Otherwise initTracker
            // runs, and the bean goes out from the callback.
            AuthenticationBean authenticationBean = MaraTrackerManager.getInstance(NortaRixApplication.getAppContext()).getAuthenticationBean();
            if (authenticationBean != null) {
                broadcastAuthBean(authenticationBean);
            } else {
                initTracker();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * result, msg and throwable are not inspected. The bean read after init is broadcast even when
     * it is null, so a failed init still yields a broadcast.
     */
    private void onTrackerInitResult(MaraTrackerManager trackerManager, boolean result, @NonNull String msg, @Nullable Throwable throwable) {
        AuthenticationBean authenticationBean = trackerManager.getAuthenticationBean();
        broadcastAuthBean(authenticationBean);
    }

    public final void broadcastAuthBean(AuthenticationBean authenticationBean) {
        Intent intent = new Intent("nortarix.dataservice.auth.bean");
        // With a null bean the broadcast is still sent, only without the key extra, so receivers
        // see a missing extra rather than no reply.
        if (authenticationBean != null) {
            intent.putExtra("nortarix.dataservice.auth.bean.key", authenticationBean);
        }
        sendBroadcast(intent);
        // Runs only after the broadcast, which ends the foreground state begun in onStartCommand.
        hideForegroundNotification();
    }

    public final void initTracker() {
        MaraTrackerManager trackerManager = MaraTrackerManager.getInstance(NortaRixApplication.getAppContext());
        // The lambda captures this same manager instance so the callback reads the bean from it.
        // false is the second init argument, where MaraRunningAuthService passes true.
        trackerManager.init((result, msg, throwable) -> onTrackerInitResult(trackerManager, result, msg, throwable),
                false);
    }

    public final void showForegroundNotification() {
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // The channel id is the package name plus "data". Channels exist only from Oreo, and
        // re-creating an existing id does not add a second channel.
        String CHANNEL_ID = getPackageName() + "data";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "默认",
                    NotificationManager.IMPORTANCE_MIN);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("正在同步数据...");

        Notification notification = notificationBuilder.build();
        // The same id 10001 is used for notify, startForeground and the cancel in
        // hideForegroundNotification, so a single notification is shown and then removed.
        mNotificationManager.notify(10001, notification);
        startForeground(10001, notification);
    }

    public final void hideForegroundNotification() {
        NotificationManager mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // stopForeground(true) removes the notification tied to the foreground state. The explicit
        // cancel then clears the copy posted by notify.
        stopForeground(true);
        mNotificationManager.cancel(10001);
    }
}
