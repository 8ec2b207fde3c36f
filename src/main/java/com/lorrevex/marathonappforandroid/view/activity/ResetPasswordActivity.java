/*
 * Resets the password. It binds a toolbar titled with the account-security password string and a
 * ResetPasswordViewModel set up with a mode read from the launching intent.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityResetPasswordBinding;
import com.lorrevex.marathonappforandroid.viewmodel.ResetPasswordViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {
    public ResetPasswordViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, R.string.acc_sec_password);
        getViewBinding().setBarViewModel(toolbarViewModel);

        // An intent without "extra_mode" gives mode 0.
        int mode = getIntent().getIntExtra("extra_mode", 0);
        viewModel = new ResetPasswordViewModel(mActivity, getViewBinding(), mode);
        getViewBinding().setResetPwViewModel(viewModel);
    }

    /**
     * Unlike most screens here, the view model is cleaned up before super.onDestroy(), while the
     * activity is not yet torn down.
     */
    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_reset_password;
    }
}
