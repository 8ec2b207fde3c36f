package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

/**
 * The addresses of the server's share pages the older screens share: a sign-up, a won ballot, a
 * run. The server is the mara.server.url setting.
 */
public final class ShareImageUtil {

    private ShareImageUtil() {
    }

    private static String page(String path) {
        String url = System.getProperty("mara.server.url", "https://api.example/");
        return (url.endsWith("/") ? url : url + "/") + path;
    }

    public static String getRegistrationUrl(Context context, String eventMId, String userId) {
        return page("html/old/share/registration?event_m_id=" + eventMId + "&user_id=" + userId);
    }

    public static String getWinBallotUrl(Context context, String signUpId) {
        return page("html/old/share/winBallot?sign_up_id=" + signUpId);
    }

    public static String getShareUrl(Context context, String runId) {
        return page("html/old/share/run?id=" + runId);
    }
}
