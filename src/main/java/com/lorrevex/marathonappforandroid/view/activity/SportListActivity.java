/*
 * Shows the sport statistics list, with SportListViewModel doing the loading and chart work. Bar
 * clicks and all clicks from the chart are forwarded to the view model, a broadcast receiver
 * refreshes the chart on login-status events, and data is loaded only on the first resume.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.SportStatsItem;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SportListViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel;

/**
 * <p>
 * Description (运动统计列表)
 */

public final class SportListActivity extends BaseActivity<ActivitySportListBinding> implements SportStatisticsViewModel.OnBarClickListener {
    public SportListViewModel mViewModel;
    public ChartDataReceiver chartReceiver;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sport_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSystemBarTheme(true);
        mViewModel = new SportListViewModel(this, getViewBinding());
        getViewBinding().setVm(mViewModel);

        //注册广播
        chartReceiver = new ChartDataReceiver();
        // Listens for the account_login_status action; the matching unregister is in onDestroy.
        registerReceiver(chartReceiver, new IntentFilter("account_login_status"));
    }

    @Override
    public void onAllClick() {
        mViewModel.onAllClick();
    }

    @Override
    public void onBarClick(SportStatsItem item) {
        mViewModel.onBarClick(item);
    }

    public final class ChartDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing event extra reads as 0 and falls to the default branch; codes 100 and 101
            // both trigger the same chart refresh.
            int event = intent.getIntExtra("event", 0);
            //登录状态事件 100、101 都刷新图表
            switch (event) {
                case 100:
                    mViewModel.notifyChartDataChange();
                    break;
                case 101:
                    mViewModel.notifyChartDataChange();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除广播
        if (null != chartReceiver) {
            unregisterReceiver(chartReceiver);
        }
    }

    /**
     * Starts true so the first onResume loads data; it is cleared after every resume, so coming
     * back from another page does not reload.
     */
    public boolean needRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            mViewModel.loadData(false);
        }
        needRefresh = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are passed to the view model in step with the activity.
        mViewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
