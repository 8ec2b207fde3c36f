/*
 * On a successful request, hands the loaded ResultDetail to OfflineResultDetailActivity and asks
 * it to show it. Failures and errors go through RequestCallback's own handling.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.ResultDetail;
import com.ralmebex.http.RequestCallback;

/**
 * Shows the loaded result on the offline result screen.
 */
class ResultDetailCallback extends RequestCallback<ResultDetail> {

    private final OfflineResultDetailActivity activity;

    ResultDetailCallback(Context context, OfflineResultDetailActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ResultDetail detail) {
        // Stored before the redraw so the screen has the new detail when it draws.
        activity.resultDetail = detail;
        activity.showResultDetail();
    }
}
