/*
 * Confirmation screen for scan login. initView sets a toolbar titled with the scan_login string
 * and gives the launching intent to LoginConfirmViewModel. checkParamsValid, marked with
 * CheckParam, accepts an intent only if it carries a uuid. On finish, the screen slides out
 * downwards.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLoginConfirmBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class LoginConfirmActivity extends BaseActivity<ActivityLoginConfirmBinding> {
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login_confirm;
    }

    @Override
    public void finish() {
        super.finish();
        // 0 gives the incoming screen no animation, and slide_out_bottom animates this screen as
        // it leaves.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel((this), R.string.scan_login);
        getViewBinding().setBarViewModel(toolbarViewModel);
        LoginConfirmViewModel loginConfirmViewModel = new LoginConfirmViewModel(this, getIntent());
        getViewBinding().setLoginConfirmViewModel(loginConfirmViewModel);
    }

    /**
     * True only when the "uuid" extra is a non-empty string. TextUtils.isEmpty counts a missing
     * (null) extra as empty, so that case returns false. The intent itself must not be null.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        return !TextUtils.isEmpty(intent.getStringExtra("uuid"));
    }

}
