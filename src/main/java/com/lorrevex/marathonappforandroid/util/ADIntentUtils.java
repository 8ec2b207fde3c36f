package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;

import logging.Logger;

/**
 * Lets a web page open other apps: a link whose scheme is not a web one (weixin://, alipays://,
 * tel:, intent://...) is handed to the app that handles it instead of being loaded in the page.
 */
public class ADIntentUtils {

    private final Activity activity;

    public ADIntentUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the url was taken from the web view: it is not http(s), and an app was started
     * for it or none can handle it.
     */
    public boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (null == scheme || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme)
                || "javascript".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            Logger.logError("no app for " + scheme, e);
        }
        return true;
    }
}
