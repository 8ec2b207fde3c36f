/*
 * Creates a LiveStatisticsViewModel from the activity and its binding in initView and binds it to
 * the layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveStatisticsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel;

public class LiveStatisticsActivity extends BaseActivity<ActivityLiveStatisticsBinding> {

    public LiveStatisticsViewModel liveStatisticsViewModel;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_statistics;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        liveStatisticsViewModel = new LiveStatisticsViewModel(this,getViewBinding());
        getViewBinding().setVm(liveStatisticsViewModel);

    }
}
