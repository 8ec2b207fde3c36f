package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;

import rx.Subscriber;

/**
 * Shows the run the server answered on the detail screen; a failed or empty answer shows the
 * empty page and says the detail could not be had.
 */
class RunDetailSubscriber extends Subscriber<RunDetailShowModel> {

    private final RunningDetailActivity activity;

    RunDetailSubscriber(RunningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(RunDetailShowModel model) {
        activity.hideLoading();
        if (model == null) {
            activity.showRunDetail(null);
            MarathonApp.showToast(R.string.run_detail_fail);
            return;
        }
        activity.mAnimRunningDetail.setDisplayedChild(1);
        activity.showRunDetailModel(model);
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        activity.showRunDetail(null);
        MarathonApp.showToast(R.string.run_detail_fail);
    }

    @Override
    public void onCompleted() {
    }
}
