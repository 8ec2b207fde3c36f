/*
 * Owns the ongoing notification of a running service. The constructor registers a low-importance
 * channel on Android 8 and later. update builds the notification from distance, duration and pace,
 * then either starts foreground mode or replaces the shown notification. stop leaves foreground
 * mode. The foreground flag records which of the two paths update takes next.
 */
package tracker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.view.activity.NewSportActivity;
import com.nortarix.runservice.util.MaraLogger;

/**
 * 跑步中的前台通知：距离、用时、配速，点击回到跑步页
 */
public class RunTracker {
    private static final int NOTIFICATION_ID = 1;

    private final String channel;
    private boolean foreground;

    public RunTracker(Service service) {
        // The channel id comes from the package name, so it is the same on every construction;
        // creating an existing channel again leaves it as it is.
        channel = service.getPackageName() + "run";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(channel, service.getString(R.string.notification_running), NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /**
     * 首次调用时进入前台，之后只刷新通知内容
     */
    public void update(Service service, double distance, long duration, long pace) {
        String text = MarathonDataUtils.formatDistanceMeter(distance) + "km  "
                + MarathonDataUtils.formatDuration(duration) + "  "
                + MarathonDataUtils.formatMMSSPace(pace);
        // Tapping opens NewSportActivity; recent Android versions require FLAG_IMMUTABLE or
        // FLAG_MUTABLE on a PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, new Intent(service, NewSportActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        android.app.Notification notification = new NotificationCompat.Builder(service, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(service, R.color.colorAccent))
                .setContentTitle(service.getString(R.string.notification_running))
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
        try {
            if (!foreground) {
                service.startForeground(NOTIFICATION_ID, notification);
                // Set only after startForeground returns, so a failed call is retried on the next
                // update.
                foreground = true;
            } else {
                NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    // Reusing NOTIFICATION_ID replaces the notification shown by startForeground
                    // instead of adding another.
                    manager.notify(NOTIFICATION_ID, notification);
                }
            }
        } catch (Exception e) {
            MaraLogger.e("RunTracker update failed", e);
        }
    }

    /**
     * 跑步结束：退出前台并移除通知
     */
    public void stop(Service service) {
        service.stopForeground(true);
        // Cleared so that a later update enters foreground mode again.
        foreground = false;
    }

    public void release(Service service) {
        stop(service);
    }
}
