/*
 * Builds and posts system notifications for push messages, and clears them all on request. A
 * shared stack hands each notification a new id, one above the last pushed. That id is both the
 * notification id and the PendingIntent request code, so every notification keeps its own
 * broadcast intent. On Android O and later a high-importance channel with vibration and lights is
 * created before posting; on older releases vibration is set on the builder. destroy cancels every
 * notification and empties the stack, so numbering restarts at 1.
 */
package com.lorrevex.marathonappforandroid.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import java.util.Stack;

/**
 * 创建通知
 */
public enum NotificationHelper {

    INSTANCE;

    /**
     * Starts at once (0 ms delay), vibrates 500 ms, pauses 250 ms, then vibrates 500 ms.
     */
    private static final long[] vibratePattern = {0, 500, 250, 500};

    /**
     * Fetched once when the enum is first loaded; only destroy uses it, while createNotification
     * looks up its own manager.
     */
    private static NotificationManager notificationManager = (NotificationManager) NortaRixApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    //存储已发出通知的Id，每个通知有唯一Id。
    private static Stack<Integer> ids = new Stack<>();

    /**
     * 创建折叠通知视图消息
     *
     * @param title   标题
     * @param content 内容
     * @param intent  点击通知时发送的广播Intent
     */
    public void createNotification(String title, String content, Intent intent) {
        // Next id is 1 on an empty stack, otherwise the top plus one; after ids 1 and 2 it pushes
        // 3. The same value is read back with lastElement below.
        ids.add((ids.isEmpty() ? 1 : ids.lastElement() + 1));
        NotificationManager notificationManager = (NotificationManager) NortaRixApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // The channel id is the package name plus "push". Creating a channel whose id already
            // exists does not change the vibration or light settings it already has.
            NotificationChannel notificationChannel = new NotificationChannel(NortaRixApplication.getAppContext().getPackageName() + "push", "赛事", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(vibratePattern);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(NortaRixApplication.getAppContext(), notificationChannel.getId());
        } else {
            builder = new Notification.Builder(NortaRixApplication.getAppContext());
            builder.setVibrate(vibratePattern);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setFullScreenIntent(null, true)
                .setContentIntent(PendingIntent.getBroadcast(NortaRixApplication.getAppContext(), ids.lastElement(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        // Public visibility lets the full title and text show on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        notificationManager.notify(ids.lastElement(), builder.build());
    }

    public void destroy() {
        notificationManager.cancelAll();
        ids.removeAllElements();
    }
}
