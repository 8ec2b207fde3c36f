/*
 * Screen whose layout is bound to a BindVerifyViewModel; the activity only reads the launch mode,
 * creates the view model with it and forwards teardown to it.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindVerifyBinding;
import com.lorrevex.marathonappforandroid.viewmodel.BindVerifyViewModel;

/**
 * 账户绑定/账户验证
 */
public class BindVerifyActivity extends BaseActivity<ActivityBindVerifyBinding> {

    public BindVerifyViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_bind_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing "extra_mode" extra yields mode 0.
        int mode = getIntent().getIntExtra("extra_mode", 0);
        viewModel = new BindVerifyViewModel(mActivity, getViewBinding(),
                mode);
        getViewBinding().setBindVerifyViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        // viewModel stays null if initView never ran, so teardown is forwarded only when one
        // exists.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }
}
