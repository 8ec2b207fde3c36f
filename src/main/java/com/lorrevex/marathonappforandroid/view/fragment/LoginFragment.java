/*
 * Hosts the login form, with a LoginViewModel created in initView, set to account login and bound
 * to the layout. The view model supplies the username, password and verify-code fields. On pause
 * the fragment hides the soft keyboard for whichever field has focus, and on destroy it calls
 * onDestroy on the view model before the base class's own onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.databinding.FragmentLoginBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LoginViewModel;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> {
    public LoginViewModel loginViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            // 初始化VM
            loginViewModel = new LoginViewModel(getBaseActivity(), getViewBinding());
            loginViewModel.typeAccountLogin(); // 默认进入后进行普通账号登录
            getViewBinding().setLoginViewModel(loginViewModel);


        }
    }

    public final void hideSoftInput(EditText editText) {
        // Acts only on a non-null, focused field, using that field's window token. The input
        // method manager comes from the application context.
        if (editText != null && editText.isFocused()) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager)
                    NortaRixApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void hidInputMethodForAll() {
        if (loginViewModel != null) {
            hideSoftInput(loginViewModel.getUsernameEditText());
            hideSoftInput(loginViewModel.getPwdEditText());
            hideSoftInput(loginViewModel.getVerifyCodeEditText());
        }
    }

    @Override
    public void onDestroy() {
        // This runs without a null check, so it needs initView to have created the view model.
        loginViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before the base class's onPause runs.
        hidInputMethodForAll();
        super.onPause();
    }
}
