/*
 * Shows the password login screen. It fills the phone field from saved preferences and keeps the
 * login button enabled only while both inputs look complete. On tap it checks the network,
 * validates the phone, encrypts the password and sends the request through LoginApi with a
 * LoginCallback. Other taps open shortcut login, password recovery or registration, close the
 * screen, or hand off to ShareUtils for QQ, WeChat or Weibo. The static routeAfterLogin picks the
 * screen that follows a login from the returned account.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmebex.http.Response;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.ui.activity.base.BaseThirdLoginActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.ShareUtils;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;
import com.lorrevex.marathonappforandroid.util.account.LoginHelper;
import com.lorrevex.marathonappforandroid.util.account.LoginHelperFactory;

public class LoginActivity extends BaseThirdLoginActivity {

    /**
     * Opened from the same preferences file that LoginActivity's sibling LoginFastActivity opens;
     * here it only supplies the last saved username under "data_username".
     */
    SharedPreferences prefs;
    LoginHelper accountHelper;

    @Bind(R.id.top_head_container)
    FrameLayout top_head_container;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.title_recent)
    TextView title_recent;
    @Bind(R.id.tx_forget_pass)
    TextView tx_forget_pass;
    @Bind(R.id.finish_line)
    TextView finish_line;
    @Bind(R.id.ed_phone)
    EditText ed_phone;
    @Bind(R.id.ed_pwd)
    EditText ed_pwd;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.tx_shortcut)
    RelativeLayout tx_shortcut;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_ui);

        // Binding must come before initViews, which dereferences every bound field. The generated
        // binder throws if any of those ids is missing from activity_login_ui.
        ButterKnife.bind(this);

        initData();
        initViews();
    }

    /**
     * Must run before initViews, which reads prefs to restore the username.
     */
    void initData() {
        prefs = getSharedPreferences("prefs_mala", Context.MODE_PRIVATE);
        accountHelper = LoginHelperFactory.create(this);
    }

    /**
     * 将布局中其他view setGone
     * 改变title text
     */
    void initViews() {
        top_head_container.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        title_recent.setText(getString(R.string.hint_btn_login));
        finish_line.setVisibility(View.VISIBLE);
        finish_line.setText(getString(R.string.line_register));
        // Each field gets its own watcher instance, but both watchers test the same two fields, so
        // typing in either one recomputes the button state.
        ed_phone.addTextChangedListener(new LoginInputWatcher());
        ed_pwd.addTextChangedListener(new LoginInputWatcher());
        // This start state only looks at phone length and is usually replaced. If a saved username
        // is restored below, setText fires the watchers, and they disable the button while the
        // password is empty. For example, a restored eleven-digit phone with an empty password
        // ends up disabled.
        if (ed_phone.getText().toString().length() > 5) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
        if (!prefs.getString("data_username", "").equals("") && prefs.getString("data_username", "") != null) {
            ed_phone.setText(prefs.getString("data_username", ""));
        }
    }

    /**
     * Single entry point for every click the generated binder forwards. Each case either starts
     * login, navigates, closes the screen, or hands off to a third-party path.
     */
    @OnClick(
            {R.id.top_head_container, R.id.finish_line, R.id.top_more, R.id.tx_forget_pwd,
                    R.id.btn_login, R.id.tx_forget_pass, R.id.tx_shortcut,
                    R.id.qq_btn, R.id.wx_btn, R.id.wb_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The network check comes before login(), so when offline no loading indicator is
                // shown and no request is built; the shared no-network toast appears instead.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    MarathonApp.showToast(Constants.ERROR_NO_NETWORK);
                    return;
                }
                login();
                break;
            case R.id.tx_shortcut:
                Navigator.openShortcutLogin(this);
                break;
            case R.id.tx_forget_pass:
                Navigator.openForgetPassword(this);
                break;
            case R.id.top_head_container:
                finish();
                break;
            case R.id.finish_line:
                Navigator.openRegister(this);
                break;

            // QQ and WeChat are each gated on their client being installed and stop with the same
            // toast otherwise; Weibo is started without such a check.
            case R.id.qq_btn:
                //检测看qq是否存在
                if (!UserManager.isQqInstalled(this)) {
                    MarathonApp.showToast(getString(R.string.no_installation_application));
                    return;
                }
                ShareUtils.shareQq(LoginActivity.this);
                break;

            case R.id.wx_btn:
                //检测微信是否存在
                if (!wxApi.isWXAppInstalled()) {
                    MarathonApp.showToast(getString(R.string.no_installation_application));
                    return;
                }
                ShareUtils.shareWx();
                break;

            case R.id.wb_btn:
                ShareUtils.shareWeibo(this);
                break;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so a tap on blank
        // space hides the soft keyboard. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown
        // with SHOW_FORCED. The event is still passed to the superclass, so default handling is
        // kept.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Both checks are needed: with nothing focused, or with a focused view not attached to
            // a window, there is no token to hide against.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    void login() {
        // Returns before the loading indicator is shown whenever StringUtils.isPhoneValid rejects
        // the field, so nothing needs to be dismissed on that path.
        if (!StringUtils.isPhoneValid(ed_phone)) {
            return;
        }

        showLoading("");
        String deviceId = DeviceUtil.getDeviceId(this);
        // The password goes through StringUtils.encryptPassword before the call, and the device id
        // from DeviceUtil is sent with it. The reply is handled by the LoginCallback.
        LoginApi.login(ed_phone.getText().toString(), StringUtils.encryptPassword(ed_pwd.getText().toString())
                , deviceId, "1", new LoginCallback(this, this, false));
    }

    final void showLoginDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.login_dialog_message),
                getString(R.string.login_dialog_again_input),
                getString(R.string.login_dialog_back_password),
                2, false);
        dialog.setCallback(new LoginDialogCallback(this, dialog));
        dialog.show();
    }

    class LoginInputWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only when the phone is non-empty and the password has at least
            // six characters. For example, phone "138" with password "abc12" stays disabled, and
            // "abc123" enables it. Unlike initViews, the phone length itself is not tested here.
            if (!TextUtils.isEmpty(ed_phone.getText().toString())) {
                if (ed_pwd.getText().toString().length() >= 6 && !TextUtils.isEmpty(ed_pwd.getText().toString())) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            } else {
                btn_login.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    // Picks the next screen after login depending on which profile fields are filled in
    public static void routeAfterLogin(Context context, Response<Account> result) {
        // Runs before any branch, so every outcome first goes through Navigator.clearLoginStack.
        Navigator.clearLoginStack(context);

        Account account = result.data;
        // Checks run in order, so a missing sex wins over missing body data. An account with empty
        // sex and empty height opens gender setup. With sex set but weight empty, it opens
        // body-info setup. Only when all three are filled does it open the main screen, passing
        // the sex value. result.data must be non-null, since its fields are read directly.
        if (StringUtils.isEmpty(account.sex)) {
            Navigator.openGenderSetup(context, false);
        } else if (StringUtils.isEmpty(account.height) || StringUtils.isEmpty(account.weight)) {
            Navigator.openBodyInfoSetup(context);
        } else {
            Navigator.openMain(context, account.sex);
        }
    }

}
