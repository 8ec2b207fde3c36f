package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.RunDataListModle;
import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;

/**
 * The user's runs by month fill the list, the newest month in the header; without runs the empty
 * view shows.
 */
class RunDataCallback extends QuietCallback<RunDataListModle> {

    private final MyRunDataActivity activity;

    RunDataCallback(Context context, MyRunDataActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RunDataListModle runs) {
        if (runs == null || runs.getMonth_list() == null || runs.getMonth_list().isEmpty()) {
            activity.showNoData();
            return;
        }
        activity.showRunData(runs);
        activity.showMonthHeader(runs.getMonth_list().get(0));
    }
}
