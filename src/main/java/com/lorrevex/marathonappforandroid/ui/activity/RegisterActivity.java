/*
 * Runs the account registration screen, where the user enters a phone number or e-mail, a
 * verification code and a password. Text watchers enable the register button only when all three
 * are filled and the password has at least six characters. Requesting a code validates the
 * account, reporting empty or malformed input through handler messages 0 and 1, then calls the SMS
 * or e-mail code API according to the account type. Registration goes through the captcha
 * presenter when one exists and is then sent from onCaptchaState. The resend countdown runs on
 * delayed handler message 4, which onStop cancels and onStart reposts.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.captcha.CaptchaPresenter;
import com.lorrevex.marathonappforandroid.api.captcha.CaptchaProvider;
import com.lorrevex.marathonappforandroid.api.captcha.CaptchaView;
import com.lorrevex.marathonappforandroid.model.enums.CheckCodeType;
import com.lorrevex.marathonappforandroid.model.enums.ComeFromType;
import com.lorrevex.marathonappforandroid.model.enums.RegisterType;
import com.lorrevex.marathonappforandroid.ui.activity.base.BaseThirdLoginActivity;
import com.lorrevex.marathonappforandroid.ui.widget.ConfirmDialog;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.ShareUtils;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

/**
 * Also acts as the CaptchaView, so captcha progress comes back to this activity through
 * onCaptchaState.
 */
public class RegisterActivity extends BaseThirdLoginActivity implements CaptchaView {
    String userInput = "";
    String placeholderB = "";
    String placeholderC = "";
    String placeholderD = "";
    String channelId = "";
    /**
     * Seconds left on the resend countdown; resetCountdown puts it back to 60.
     */
    int countdownSeconds = 60;
    int tickCount = 0;
    /**
     * Gate for requestCode: cleared when a code is requested and set again by resetCountdown, so
     * repeated taps send only one request.
     */
    boolean codeSendable = true;
    @Bind(R.id.top_head_container)
    FrameLayout top_head_container;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.finish_line)
    TextView finish_line;
    @Bind(R.id.title_recent)
    TextView title_recent;
    @Bind(R.id.tx_reg_sent_code)
    TextView tx_reg_sent_code;
    @Bind(R.id.ed_reg_user)
    EditText ed_reg_user;
    @Bind(R.id.ed_reg_code)
    EditText ed_reg_code;
    @Bind(R.id.ed_pwd)
    EditText ed_pwd;
    @Bind(R.id.btn_register)
    Button btn_register;
    SharedPreferences prefs;
    // handles messages 0 (empty account), 1 (invalid account) and 4 (countdown tick)
    Handler handler = new RegisterHandler(this);
    String savedPhone;
    private RegisterType registerType;
    private CaptchaPresenter presenter;
    /**
     * Latest account text, re-read from the input field on every edit and before each code
     * request.
     */
    private String account = "";
    /**
     * True when onStop found a countdown tick pending, telling onStart to resume it.
     */
    private boolean countdownPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerlogin);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // countdownSeconds is not touched while stopped, so the countdown continues from where it
        // paused instead of restarting at 60.
        if (countdownPaused) {
            countdownPaused = false;
            startCountdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Must be read before removeMessages; afterwards hasMessages would always report false.
        countdownPaused = handler.hasMessages(4);
        handler.removeMessages(4);
    }


    void initData() {
        prefs = getSharedPreferences("prefs_mala", MODE_PRIVATE);
        channelId = prefs.getString("channelId", "");
        // If this yields no presenter, attemptRegister skips the captcha and registers directly.
        presenter = ApiClient.create(CaptchaProvider.class);
    }


    void initViews() {
        top_head_container.setVisibility(View.VISIBLE);
        iv_cancel.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        title_recent.setText(getString(R.string.line_register));
        finish_line.setVisibility(View.VISIBLE);
        finish_line.setText(getString(R.string.hint_btn_login));
        ed_reg_user.addTextChangedListener(new ButtonStateWatcher());
        ed_reg_code.addTextChangedListener(new ButtonStateWatcher());
        ed_pwd.addTextChangedListener(new ButtonStateWatcher());
        // The initial state checks only the account field; after any edit the watcher applies the
        // full rule.
        if (!StringUtils.isEmpty(ed_reg_user.getText().toString())) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }
    }

    /**
     * One instance is attached to each input field; each recomputes the button state from all
     * three fields, so the order of edits does not matter.
     */
    class ButtonStateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            account = ed_reg_user.getText().toString();
            // Example: account "a", code "1234", password "12345" gives length 5, so the button
            // stays disabled; a sixth password character enables it.
            if (!(StringUtils.isEmpty(ed_reg_user.getText().toString()))
                    && !(StringUtils.isEmpty(ed_reg_code.getText().toString()))
                    && ed_pwd.getText().toString().length() >= 6
                    && !(StringUtils.isEmpty(ed_pwd.getText().toString()))) {
                btn_register.setEnabled(true);
            } else {
                btn_register.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @OnClick({R.id.top_head_container, R.id.finish_line, R.id.tx_reg_sent_code,
            R.id.btn_register, R.id.qq_btn, R.id.wx_btn, R.id.wb_btn})
    public void onClick(View view) {
        // Dispatches by view id for every view bound to onClick.
        switch (view.getId()) {
            case R.id.top_head_container:
                finish();
                break;
            case R.id.finish_line:
                Navigator.toLogin(this);
                break;
            case R.id.tx_reg_sent_code:
                requestCode();
                break;
            case R.id.btn_register:
                attemptRegister();
                break;
            case R.id.qq_btn:
                // The QQ and WeChat logins first check that the app is installed and show a toast
                // otherwise; the Weibo login starts without a check.
                if(!UserManager.isQQInstalled(this)) {
                    MarathonApp.showToast(getString(R.string.no_installation_application));
                } else {
                    ShareUtils.loginByQQ(this);
                }
                break;
            case R.id.wx_btn:
                if (!wxApi.isWXAppInstalled()) {
                    MarathonApp.showToast(getString(R.string.no_installation_application));
                } else {
                    ShareUtils.loginByWeChat();
                }
                break;
            case R.id.wb_btn:
                ShareUtils.loginByWeibo(this);
                break;
            default:
                break;
        }
    }

    void attemptRegister() {
        // Both checks must pass; otherwise nothing is sent from here.
        if (StringUtils.isInputValid(ed_reg_user) &&
                StringUtils.matchesAccount(ed_reg_user, account)) {

            if (presenter != null) {
                // Registration then waits for the VERIFY_PASSED state in onCaptchaState.
                presenter.showCaptcha(this, this);
            } else {
                registerAccount();
            }
        }
    }

    void requestCode() {
        if (codeSendable) {
            // Cleared before sending, so a second tap while this request runs is ignored.
            codeSendable = false;
            sendVerificationCode();
        }
    }

    public void sendVerificationCode() {
        userInput = ed_reg_user.getText().toString();
        if (StringUtils.isEmpty(userInput)) {
            // account is empty
            handler.sendEmptyMessage(0);
        } else {
            if (!StringUtils.matches(Constants.ACCOUNT_PATTERN, userInput) &&
                    !StringUtils.matches(Constants.ACCOUNT_PATTERN_ALT, userInput)) {
                // account is neither a valid phone number nor e-mail
                handler.sendEmptyMessage(1);
            } else {
                // isEmail decides the type; input that matches an account pattern but is not an
                // e-mail is treated as a phone number.
                registerType = StringUtils.isEmail(userInput) ? RegisterType.EMAIL : RegisterType.PHONE;
                MarathonApp.showToast(getString(R.string.is_access_to));
                switch (registerType) {
                    case EMAIL:
                        sendEmailCode();
                        break;
                    case PHONE:
                        sendSmsCode();
                        break;
                }
            }
        }
    }

    private void sendSmsCode() {
        account = ed_reg_user.getText().toString();
        showLoadingDialog("");
        // The outcome is handled by SmsCodeCallback, which receives this activity.
        apiService.sendPhoneCheckCode(account, CheckCodeType.REGISTER, ComeFromType.NORMAL,
                new SmsCodeCallback(this, this));
    }

    private void sendEmailCode() {
        MarathonApp.showToast(getString(R.string.is_access_to));
        account = ed_reg_user.getText().toString();
        showLoadingDialog("");
        apiService.sendEmailCheckCode(account, CheckCodeType.REGISTER, new EmailCodeCallback(this, this));
    }
    //倒计时发送设验证码


    final void startCountdown() {
        // countdown tick
        Message message = handler.obtainMessage(4);
        // Posts one tick a second ahead and disables the send-code view so it cannot be tapped
        // while the countdown runs.
        handler.sendMessageDelayed(message, 1000);
        tx_reg_sent_code.setEnabled(false);
    }

    final void resetCountdown() {
        // Returns the send-code view to its tappable "send again" state and re-arms both the
        // counter and the requestCode gate.
        tx_reg_sent_code.setText(getString(R.string.again_send));
        tx_reg_sent_code.setBackgroundColor(getResources().getColor(R.color.ffred));
        tx_reg_sent_code.setEnabled(true);
        countdownSeconds = 60;
        codeSendable = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showImmediateLoginDialog(String contentText) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(contentText, getString(R.string.cancel),
                getString(R.string.immediately_login), 2, true);
        // Confirmation is handled by LoginDialogListener, which receives this activity and the
        // dialog.
        dialog.setOnConfirmListener(new LoginDialogListener(this, dialog));
        dialog.show();
    }

    private void stopCountdown(String errorMessage) {
        // The pending tick is removed first so that a queued tick cannot change the text after the
        // reset.
        handler.removeMessages(4);
        resetCountdown();
    }

    /**
     * 注册一个账户
     */

    private void registerAccount() {
        // Field values are read when the call is made, so after a captcha the current text is
        // sent. The password goes through StringUtils.encodePassword, and this device's id is
        // included.
        apiService.register(ed_reg_user.getText().toString(),
                StringUtils.encodePassword(ed_pwd.getText().toString()),
                ed_reg_code.getText().toString(), DeviceUtil.getDeviceId(this), "1",
                new RegisterCallback(this, this));
    }

    @Override
    public void onCaptchaState(CaptchaState state) {
        // Every state except LOADING dismisses the loading dialog. Only VERIFY_PASSED goes on to
        // register, and the two error states also show a toast.
        switch (state) {
            case LOADING:
                showLoadingDialogRes(R.string.dialog_message_loading_captcha);
                break;
            case VERIFY_PASSED:
                dismissLoadingDialog();
                registerAccount();
                break;
            case LOADING_ERROR:
            case VERIFY_ERROR:
                dismissLoadingDialog();
                MarathonApp.showToast(R.string.dialog_message_loading_captcha_error);
                break;
            case VERIFYING:
                dismissLoadingDialog();
                break;
            case DISMISSED:
                dismissLoadingDialog();
                break;
        }
    }
}
