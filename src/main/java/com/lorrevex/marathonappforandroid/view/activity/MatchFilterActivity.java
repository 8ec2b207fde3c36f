/*
 * Shows the match filter screen by binding a new MatchFilterViewModel, built from the binding and
 * this activity, to its layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchFilterBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MatchFilterViewModel;

public class MatchFilterActivity extends BaseActivity<ActivityMatchFilterBinding> {
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_match_filter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getViewBinding().setMatchFilterViewModel(new MatchFilterViewModel(getViewBinding(), mActivity));
    }
}
