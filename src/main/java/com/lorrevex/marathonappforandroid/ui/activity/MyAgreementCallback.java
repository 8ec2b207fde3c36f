package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.text.Html;

/**
 * Shows the fetched user agreement (HTML) on the agreement screen; either way the progress goes.
 */
class MyAgreementCallback extends LoadingCallback<String> {

    private final MyAgreementActivity activity;

    MyAgreementCallback(Context context, MyAgreementActivity activity) {
        super(context, activity);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String agreement) {
        activity.mTextview1.setText(Html.fromHtml(agreement == null ? "" : agreement));
    }
}
