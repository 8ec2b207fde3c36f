/*
 * Returns a device id kept in private shared preferences, creating and saving one on the first
 * call.
 */
package com.qiyukf;

import android.content.Context;
import android.content.SharedPreferences;

import com.qiyukf.unicorn.SdkInstance;

import java.util.UUID;

/**
 * 本机的设备 id，首次使用时生成并保存
 */
public class AccountStore {
    private static final String PREFS = "ysf_account";
    private static final String KEY_DEVICE_ID = "device_id";

    public static String getDeviceId() {
        Context context = SdkInstance.getContext();
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            // A random UUID without its four dashes gives 32 hex characters; apply() writes in the
            // background, so the id is returned before it reaches disk.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
