/*
 * Receives the broadcast from a clicked push notification. For the "com.nortarix.route" action
 * only, it hands the message extras to PushManager.receiveMsg, which routes inside the app or
 * launches it.
 */
package com.lorrevex.marathonappforandroid.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorrevex.marathonappforandroid.push.PushManager;

/**
 * 点击推送通知后处理跳转的广播接收器
 */
public class JumpPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action are ignored; this string must match the action set in
        // showNotificationMessage.
        if ("com.nortarix.route".equals(action)){
            String msgId =  intent.getStringExtra(PushManager.MSG_ID);
            String msg =  intent.getStringExtra(PushManager.MSG);
            String msgContent = intent.getStringExtra(PushManager.MSG_CONTENT);
            PushManager.getInstance().receiveMsg(msgId,msgContent,msg,context);
        }
    }

}
