/*
 * Account and security settings screen. It binds a toolbar view model and an
 * AccountSecurityViewModel, refreshes the binding status on every resume, and closes itself when a
 * CancelAccountEventBean is posted on EventBus. The register call in initView is paired with the
 * unregister call in onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBinding;
import com.lorrevex.marathonappforandroid.eventbus.CancelAccountEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.AccountSecurityViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号与安全。
 */
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding> {

    public AccountSecurityViewModel securityViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, R.string.settings_security);
        getViewBinding().setBarViewModel(toolbarViewModel);
        securityViewModel = new AccountSecurityViewModel(mActivity);
        getViewBinding().setAsViewModel(securityViewModel);
    }

    @Subscribe
    public void cancelAccount(CancelAccountEventBean message) {
        // No thread mode is set, so EventBus runs this on the posting thread.
        finish();
    }

    @Override public void onResume() {
        super.onResume();
        // The null check skips the refresh when no view model has been made yet.
        if (securityViewModel != null) {
            securityViewModel.refreshBindStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
