/*
 * Hosts the quick-login form, using LoginViewModel switched into quick-login mode. The countdown
 * timer state is stored under the two preference names set in initView: it is saved on every pause
 * and restored on every resume. On pause the keyboard is also hidden for the username, password
 * and verification-code fields. The lifecycle methods call viewModel directly, so initView must
 * have created it first.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.FragmentQuickLoginBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

/**
 * 快速登录
 */
public class QuickLoginFragment extends BaseFragment<FragmentQuickLoginBinding> {

    private LoginViewModel viewModel;

    /**
     * Only a focused field holds the keyboard, so null or unfocused fields are skipped. The input
     * method manager comes from the application context.
     */
    public final void hideInputMethod(EditText editText) {
        if (editText != null && editText.isFocused()) {
            InputMethodManager imm = (InputMethodManager)
                    NortaRixApplication.getAppContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void hidInputMethodForAll() {
        if (viewModel != null) {
            hideInputMethod(viewModel.getUsernameEditText());
            hideInputMethod(viewModel.getPwdEditText());
            hideInputMethod(viewModel.getVerifyCodeEditText());
        }
    }


    @Override
    protected void initView(final Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            viewModel = new LoginViewModel(getBaseActivity(), getViewBinding());
            viewModel.typeQuickLogin();
            getViewBinding().setLoginViewModel(viewModel);
            // These names keep this form's timer state apart from the registration form's, which
            // passes its own pair.
            viewModel.setSPName("loginTimerQuickLoginSP","loginTimerCTMQuickLoginSP");
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_quick_login;
    }


    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden before the timer state is saved.
        hidInputMethodForAll();
        viewModel.saveTimerStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.restoredTimerStatus();
    }
}
