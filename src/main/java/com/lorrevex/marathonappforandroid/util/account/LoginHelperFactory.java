package com.lorrevex.marathonappforandroid.util.account;

import android.content.Context;

/**
 * Makes the old login screen's account helper.
 */
public final class LoginHelperFactory {

    private LoginHelperFactory() {
    }

    public static LoginHelper create(Context context) {
        return new LoginHelper(context);
    }
}
