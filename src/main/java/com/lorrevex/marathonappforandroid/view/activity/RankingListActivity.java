/*
 * Shows the ranking list by binding a RankingListViewModel, after setting the system bar theme
 * with true.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityRankingListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RankingListViewModel;

/**
 * 排名列表
 */
public final class RankingListActivity extends BaseActivity<ActivityRankingListBinding> {
    public RankingListViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The bar theme is set before the view model is built.
        setSystemBarTheme(true);
        viewModel = new RankingListViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_ranking_list;
    }
}
