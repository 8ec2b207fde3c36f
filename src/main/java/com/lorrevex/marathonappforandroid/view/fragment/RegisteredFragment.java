/*
 * Hosts the registration form, with LoginViewModel in register mode. Like the quick-login form, it
 * saves its timer state on pause and restores it on resume. It uses its own pair of preference
 * names, so the two forms' timers never share state. On pause it first hides the keyboard for the
 * username, password and verification-code fields.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRegisteredBinding;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

/**
 * 注册
 */
public class RegisteredFragment extends BaseFragment<FragmentRegisteredBinding> {

    private LoginViewModel viewModel;

    /**
     * Each field goes through KeyboardUtils.hideInputMethod. Nothing happens before initView has
     * created the view model.
     */
    public void hidInputMethodForAll() {
        if (viewModel != null) {
            KeyboardUtils.hideInputMethod(viewModel.getUsernameEditText());
            KeyboardUtils.hideInputMethod(viewModel.getPwdEditText());
            KeyboardUtils.hideInputMethod(viewModel.getVerifyCodeEditText());
        }
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new LoginViewModel(getBaseActivity(), getViewBinding());
            viewModel.typeRegister();
            getViewBinding().setLoginViewModel(viewModel);
            viewModel.setSPName("loginTimerRegisteredSP","loginTimerCTMRegisteredSP");
        }
    }

     @Override
     protected int getContentViewLayoutId() {
        return R.layout.fragment_registered;
     }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    /**
     * The keyboard is hidden before saveTimerStatus runs, and restoredTimerStatus in onResume
     * reads that state back.
     */
    @Override
    public void onPause() {
        super.onPause();
        hidInputMethodForAll();
        viewModel.saveTimerStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.restoredTimerStatus();

    }
 }
