/*
 * Reacts to screen broadcasts. On both screen-on and screen-off it opens NewSportActivity with
 * sport_lock_screen set to true. On user-present (unlock) it only writes a log line. Any other
 * action starts nothing.
 */
package com.lorrevex.marathonappforandroid.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.view.activity.NewSportActivity;

import logging.Logger;

/**
 * 监听锁屏状态改变
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        KeyguardManager keyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.inKeyguardRestrictedInputMode();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.logInfo("--------  ScreenBroadcastReceiver  开屏");
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            // EXCLUDE_FROM_RECENTS keeps this launch out of the recent-tasks list.
            Intent intent2 = new Intent(context, NewSportActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent2.putExtra("sport_lock_screen", true);
            context.startActivity(intent2);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // 锁屏
            Logger.logInfo("--------  ScreenBroadcastReceiver  锁屏");
            // This is the same launch as the screen-on branch, so either screen change brings the
            // sport screen forward.
            Intent intent2 = new Intent(context, NewSportActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent2.putExtra("sport_lock_screen", true);
            context.startActivity(intent2);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // 解锁
            Logger.logInfo("--------  ScreenBroadcastReceiver  解锁");
        }
    }

}
