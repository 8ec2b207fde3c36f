/*
 * Screen for recovering a password: the user enters a phone number or email, requests a check
 * code, then submits that code for verification. Watchers keep the retrieve button enabled only
 * while the account field is non-empty and the code has at least six characters. requestCode
 * blocks repeat taps through canSendCode; sendVerificationCode then either posts a message code to
 * timerHandler for bad input or sends the code by email or SMS through AccountApi. verifyAndReset
 * sends the account and code to verifyCheckCode. onStop and onStart pause and resume pending
 * message 4 on timerHandler.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.enums.CheckCodeType;
import com.lorrevex.marathonappforandroid.model.enums.ComeFromType;
import com.lorrevex.marathonappforandroid.model.enums.RegisterType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.StringUtils;

public class PasswordForgetActivity extends MarathonBaseActivity {
    @Bind(R.id.btn_retrieve)
    Button btn_retrieve;
    @Bind(R.id.ed_retrieve_phone)
    EditText ed_retrieve_phone;
    @Bind(R.id.ed_retrieve_code)
    EditText ed_retrieve_code;
    @Bind(R.id.tx_retrieve_code)
    TextView tx_retrieve_code;
    /**
     * Holds the account text, a phone number or email, as last read from the input; verifyAndReset
     * compares the field with it.
     */
    String phone = "";
    String account;
    private RegisterType registerType;
    private AccountApi accountApi;

    int countdownSeconds = 60;
    int countdownTick = 0;
    /**
     * Cleared on each accepted request; in the code shown it is set back to true only in
     * sendVerificationCode's catch block.
     */
    boolean canSendCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);
        ButterKnife.bind(this);
        initAccountApi();
        initViews();
    }

    void initAccountApi() {
        accountApi = ApiClient.getAccountApi();
    }

    void initViews() {
        showBackButton(true);
        setTitle(getString(R.string.password_back));
        ed_retrieve_phone.addTextChangedListener(new PasswordForgetWatcher());
        ed_retrieve_code.addTextChangedListener(new PasswordForgetWatcher());
        // Applies the six-character code rule once before any typing, since the watchers only fire
        // on edits.
        if (ed_retrieve_code.getText().toString().length() < 6) {
            btn_retrieve.setEnabled(false);
        } else {
            btn_retrieve.setEnabled(true);
        }

    }

    private boolean countdownPaused = false;

    @Override
    protected void onStart() {
        super.onStart();
        // countdownPaused is true only if onStop removed a pending message 4, so here it is
        // re-posted with a one-second delay; otherwise nothing is posted.
        if (countdownPaused) {
            countdownPaused = false;
            timerHandler.sendEmptyMessageDelayed(4, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records whether message 4 was queued before removing it, so no such message is handled
        // while the activity is stopped.
        countdownPaused = timerHandler.hasMessages(4);
        timerHandler.removeMessages(4);
    }

    class PasswordForgetWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // phone is refreshed on edits to either field, so it tracks the account input even
            // when only the code changed.
            phone = ed_retrieve_phone.getText().toString();
            // For example, a non-empty account with a 5-character code disables the button and a
            // 6-character code enables it, while an empty account disables it whatever the code.
            if (StringUtils.isEmpty(ed_retrieve_phone.getText()
                    .toString()) || ed_retrieve_code.getText().toString().length() < 6) {
                btn_retrieve.setEnabled(false);
            } else {
                btn_retrieve.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 重置
     */
    void verifyAndReset() {
        // validateInput and matchesInput both take the account field, and matchesInput also takes
        // the cached phone; if either returns false, no request is sent.
        if (StringUtils.validateInput(ed_retrieve_phone)
                && StringUtils.matchesInput(ed_retrieve_phone, phone)) {
            //校验验证码
            ApiClient.getAccountApi()
                    .verifyCheckCode(ed_retrieve_phone.getText().toString(), ed_retrieve_code.getText().toString(),
                            new CheckCodeVerifyCallback(this, this));
        }
    }

    /**
     * 请求验证码
     */
    void requestCode() {
        if (canSendCode) {
            //防止短时间内点击多次
            canSendCode = false;
            //发送验证码
            sendVerificationCode();
        }
    }

    /**
     * 验证码以及倒计时 TIMERHANDLER
     */
    Handler timerHandler = new PasswordForgetHandler(this);

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        phone = ed_retrieve_phone.getText().toString();
        // Empty input, and input that matches neither PHONE_REGEX nor EMAIL_REGEX, are not sent;
        // they are reported by posting message codes 0 and 6 to timerHandler.
        if (StringUtils.isEmpty(phone)) {
            timerHandler.sendEmptyMessage(0);
        } else if (!StringUtils.matches(Constants.PHONE_REGEX,
                phone) && !StringUtils.matches(Constants.EMAIL_REGEX,
                phone)) {
            timerHandler.sendEmptyMessage(6);
        } else {
            // isEmail picks the channel: an email address selects EMAIL, and any other input that
            // passed the regex checks selects PHONE.
            registerType = com.lorrevex.marathonappforandroid.util.StringUtils.isEmail(phone) ? RegisterType.EMAIL : RegisterType.PHONE;
            MarathonApp.showToast(getString(R.string.is_access_to));

            try {
                switch (registerType) {
                    case EMAIL:
                        sendCodeByEmail();
                        break;
                    case PHONE:
                        sendCodeByPhone();
                        break;
                }
            } catch (Exception e) {
                // If starting the request throws, canSendCode is reset so another tap can retry.
                e.printStackTrace();
                canSendCode = true;
            }
        }
    }

    private void sendCodeByPhone() {
        showProgressDialog("");
        // Both requests pass CheckCodeType.PASSWORD_FIND; only the phone variant also takes a
        // ComeFromType.
        accountApi.sendPhoneCheckCode(phone, CheckCodeType.PASSWORD_FIND, ComeFromType.NORMAL,
                new PhoneCheckCodeCallback(this, this));
    }

    private void sendCodeByEmail() {
        showProgressDialog("");
        accountApi.sendEmailCheckCode(phone, CheckCodeType.PASSWORD_FIND, new EmailCheckCodeCallback(this, this));
    }

    @OnClick({R.id.tx_retrieve_code, R.id.btn_retrieve})
    public void onClick(View v) {
        // One method serves both bound views and dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.tx_retrieve_code:
                requestCode();
                break;
            case R.id.btn_retrieve:
                verifyAndReset();
                break;
        }
    }
}
