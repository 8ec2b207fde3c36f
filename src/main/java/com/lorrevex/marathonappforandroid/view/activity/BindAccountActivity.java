/*
 * Account-binding screen: initView reads the "extra_mode" (default 0) and "extra_is_forced"
 * (default false) extras and builds a BindAccountViewModel that is attached to the layout binding.
 * Back presses, including the up arrow routed through BaseActivity, go to the view model, and
 * destruction reaches it before the base cleanup.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindAccountBinding;
import com.lorrevex.marathonappforandroid.viewmodel.BindAccountViewModel;

public class BindAccountActivity extends BaseActivity<ActivityBindAccountBinding> {

    public BindAccountViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int mode = getIntent().getIntExtra("extra_mode", 0);
        boolean isForce = getIntent().getBooleanExtra("extra_is_forced", false);
        viewModel = new BindAccountViewModel(getViewBinding(), this, mode, isForce);
        getViewBinding().setBindViewModel(viewModel);
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.onBack();
        } else {
            // Before initView has created the view model, back keeps the default behaviour.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }
}
