/*
 * Stores the loaded Pay on MyRaceDetailActivity, fills the views from it, then swaps the empty
 * state for the content.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.pay.Pay;
import com.ralmebex.http.RequestCallback;

/**
 * The sign-up's details fill the race screen, which then shows its content.
 */
class SigninLoadCallback extends RequestCallback<Pay> {

    private final MyRaceDetailActivity activity;

    SigninLoadCallback(Context context, MyRaceDetailActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Pay pay) {
        // The answer can arrive after the activity is destroyed, and in that case nothing is
        // stored or drawn.
        if (activity.isDestroyed()) {
            return;
        }
        activity.pay = pay;
        activity.populateViews();
        // The views are filled before the content is shown, so the user never sees them unfilled.
        activity.setEmptyShown(false);
        activity.setContentShown(true);
    }
}
