package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return NetworkTypeUtil.isNetWorkConnected(NortaRixApplication.getAppContext());
    }
}
