/*
 * Supplies activity_login as the layout and, in initView, sets a LoginActivityViewModel built on
 * this activity onto the layout's binding.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLoginBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LoginActivityViewModel;

/**
 * Host of the login forms: LoginActivityViewModel puts the quick-login fragment into the
 * container.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getViewBinding().setLoginActivityViewModel(new LoginActivityViewModel(this));
    }
}
