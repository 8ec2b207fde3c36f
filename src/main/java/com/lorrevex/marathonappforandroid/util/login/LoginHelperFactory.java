package com.lorrevex.marathonappforandroid.util.login;

import android.content.Context;

/**
 * The account keeper of the older screens.
 */
public final class LoginHelperFactory {

    private static final LoginHelper INSTANCE = new LoginHelper();

    private LoginHelperFactory() {
    }

    public static LoginHelper getInstance(Context context) {
        return INSTANCE;
    }
}
