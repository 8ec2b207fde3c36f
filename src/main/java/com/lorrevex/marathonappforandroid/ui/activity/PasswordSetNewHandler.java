package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The new password screen's handler on the main thread.
 */
class PasswordSetNewHandler extends Handler {

    PasswordSetNewHandler(PasswordSetNewActivity activity) {
        super(Looper.getMainLooper());
    }
}
