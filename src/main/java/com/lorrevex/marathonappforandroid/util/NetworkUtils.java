/*
 * Shorthands for NetworkTypeUtil.isNetWorkConnected. The no-argument form uses the application
 * context, and isConnected runs the same check as isNetworkAvailable(context).
 */
package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return NetworkTypeUtil.isNetWorkConnected(NortaRixApplication.getAppContext());
    }

    public static boolean isNetworkAvailable(android.content.Context context) {
        return NetworkTypeUtil.isNetWorkConnected(context);
    }

    public static boolean isConnected(android.content.Context context) {
        return isNetworkAvailable(context);
    }
}
