package com.lorrevex.marathonappforandroid.util.account;

import android.content.Context;

/**
 * The old login screen's account helper, made for the screen's context.
 */
public class LoginHelper {

    private final Context context;

    LoginHelper(Context context) {
        this.context = context;
    }
}
