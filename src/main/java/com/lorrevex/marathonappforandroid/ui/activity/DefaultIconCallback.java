package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

/**
 * The avatar is back to the default: the profile shows the account as it is now.
 */
class DefaultIconCallback extends UserInfoCallback {

    DefaultIconCallback(Context context, MyMessageActivity activity) {
        super(context, activity);
    }
}
