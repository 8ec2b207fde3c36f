package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The account security screen's handler on the main thread.
 */
class AccountHandler extends Handler {

    AccountHandler(MyAccountSafeActivity activity) {
        super(Looper.getMainLooper());
    }
}
