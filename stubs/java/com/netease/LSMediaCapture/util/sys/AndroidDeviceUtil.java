// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.util.sys.AndroidDeviceUtil): the device's network type,
// operator, id and the capture session's id, as its stats reports name them.
package com.netease.LSMediaCapture.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class AndroidDeviceUtil {

    private final Context context;
    private final String sessionId = UUID.randomUUID().toString();

    public AndroidDeviceUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    /** "WIFI", "2G", "3G", "4G", or "NONE" without a connection. */
    public String getNetWorkType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "3G";
        }
    }

    public String getOperators() {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    public String getDeviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSessionID() {
        return sessionId;
    }
}
