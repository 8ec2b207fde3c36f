// Stand-in for the Baidu push SDK (com.baidu.android.pushservice.PushManager): binds with ids of its own making and reports them to the app's PushMessageReceiver by broadcast.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    static final String METHOD_BIND = "method_bind";
    static final String METHOD_UNBIND = "method_unbind";
    private static final String PREFS = "baidu_push_stand_in";

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(PushMessageReceiver.EXTRA_USER_ID, null);
        String channelId = prefs.getString(PushMessageReceiver.EXTRA_CHANNEL_ID, null);
        // The ids are random numbers kept in this app's preferences, loginType is ignored and the
        // bind always reports error 0, whereas the real service issues the ids from its server and
        // can fail.
        if (userId == null || channelId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            channelId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()));
            prefs.edit().putString(PushMessageReceiver.EXTRA_USER_ID, userId)
                    .putString(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId).apply();
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, METHOD_BIND);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, userId);
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        context.sendBroadcast(intent);
    }
}
