/*
 * Shows running statistics through a RunStatisticsViewModel. It sets the system bar theme first
 * and implements AndroidAutoSize's CancelAdapt, so that library's screen-size adaptation is not
 * applied to this activity.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunStatisticsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsViewModel;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 *  跑步统计
 */
public class RunStatisticsActivity extends BaseActivity<ActivityRunStatisticsBinding> implements CancelAdapt {
    public RunStatisticsViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSystemBarTheme(true);
        viewModel = new RunStatisticsViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_run_statistics;
    }
}
