/*
 * Supplies the Notification shown while media projection runs.
 */
package com.lorrevex.marathonappforandroid.service.recoreservice.interfaces;

import android.app.Notification;

public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
