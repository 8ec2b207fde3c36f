// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient): registers with an id of its own making and reports it to the app's PushMessageReceiver by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "reg_id";
    private static final String KEY_DISABLED = "disabled";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = prefs(context);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null) {
            // The id is made on the device and kept in preferences; the SDK gets its id from
            // Xiaomi's push service.
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REG_ID, regId).apply();
        }
        prefs.edit().putBoolean(KEY_DISABLED, false).apply();
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, Collections.singletonList(regId));
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        context.sendBroadcast(intent);
    }

    public static void disablePush(Context context) {
        // Only a stored flag here; no push service is told.
        prefs(context).edit().putBoolean(KEY_DISABLED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
