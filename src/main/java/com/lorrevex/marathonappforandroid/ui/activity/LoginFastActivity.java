/*
 * Runs sign-in by verification code: the user enters a phone number or email, requests a code, and
 * submits it for checking. A text watcher copies the input into phone and enables the verify
 * button only once a code of at least six characters is typed. requestCode gates sending with
 * canSendCode, and sendVerificationCode validates the input and chooses the SMS or email request.
 * verifyCode posts the code to AccountApi.checkCode. Replies go to the callback objects, and
 * validation failures are posted to timerHandler.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.enums.CheckCodeType;
import com.lorrevex.marathonappforandroid.model.enums.ComeFromType;
import com.lorrevex.marathonappforandroid.model.enums.RegisterType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.StringUtils;

public class LoginFastActivity extends MarathonBaseActivity {

    final static String TAG = LoginFastActivity.class.getName();

    private AccountApi codeService;

    private RegisterType registerType;

    String phone = "";
    String channelId = "";
    String extraValue = "";

    int countdownSeconds = 60;
    int countdown = 0;
    /**
     * requestCode clears this before a send, and this class sets it back only when the send path
     * throws. While it is false, further taps on the send link start no request.
     */
    boolean canSendCode = true;
    Handler timerHandler = new TimerHandler(this);

    SharedPreferences prefs;

    @Bind(R.id.top_head_container)
    FrameLayout top_head_container;

    @Bind(R.id.title_recent)
    TextView title_recent;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    @Bind(R.id.finish_line)
    TextView finish_line;
    @Bind(R.id.tx_verfication_code_send)
    TextView tx_verfication_code_send;
    @Bind(R.id.tx_code_pass)
    TextView tx_code_pass;
    @Bind(R.id.ed_verfication_phone)
    EditText ed_verfication_phone;
    @Bind(R.id.ed_verfication_code)
    EditText ed_verfication_code;
    @Bind(R.id.btn_verfication)
    Button btn_verfication;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fast);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    /**
     * channelId comes from the same "prefs_mala" file LoginActivity opens; a missing key leaves it
     * empty.
     */
    void initData() {
        codeService = ApiClient.getInstance();
        prefs = getSharedPreferences("prefs_mala", Context.MODE_PRIVATE);
        channelId = prefs.getString("channelId", "");
    }

    /**
     *   change title text
     */
    void initViews() {
        top_head_container.setVisibility(View.VISIBLE);
        title_recent.setText(getString(R.string.title_activity_login_fast));
        finish_line.setVisibility(View.VISIBLE);
        finish_line.setText(getString(R.string.line_register));
        iv_cancel.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.VISIBLE);
        // Both inputs use the same watcher logic, so editing either field refreshes phone and the
        // verify button.
        ed_verfication_phone.addTextChangedListener(new FastInputWatcher());
        ed_verfication_code.addTextChangedListener(new FastInputWatcher());
        // This start state tests only phone length above five. The first edit replaces it through
        // the watcher, which also requires a six-character code.
        if (ed_verfication_phone.getText().toString().length() > 5) {
            btn_verfication.setEnabled(true);
        } else {
            btn_verfication.setEnabled(false);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Queued what-0 messages are removed before teardown so none of them is delivered to this
        // activity after it is destroyed. Messages with other codes are left queued.
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
        }

        super.onDestroy();
    }

    void requestCode() {

        // The flag is flipped before sending, so a second tap during the request finds it false
        // and does nothing.
        if (canSendCode) {
            canSendCode = false;
            sendVerificationCode();
        }
    }

    public void sendVerificationCode() {
        // phone is the watcher's copy of the input. Empty and badly formed values each post their
        // own message code to timerHandler and return before any loading indicator or request.
        if (StringUtils.isEmpty(phone)) {
            timerHandler.sendEmptyMessage(3);
            return;
        }
        // Input passes if it matches either the phone or the email pattern, and fails only when it
        // matches neither.
        if (!StringUtils.matchesRegex(Constants.PHONE_PATTERN, phone) && !StringUtils.matchesRegex(Constants.EMAIL_PATTERN, phone)) {
            timerHandler.sendEmptyMessage(7);
            return;
        }
        // The type is decided by StringUtils.isEmail, not by which pattern matched above, so any
        // accepted value that isEmail rejects is sent as an SMS request.
        registerType = StringUtils.isEmail(phone) ? RegisterType.EMAIL : RegisterType.PHONE;

        try {
            switch (registerType) {
                case EMAIL:
                    sendCodeByEmail();
                    break;
                case PHONE:
                    sendCodeByPhone();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            canSendCode = true;
        }
    }

    private void sendCodeByPhone() {
        showLoading("");
        // The number is read from the field rather than from phone. The two agree because the
        // watcher copies the field on every change.
        codeService.sendPhoneCode(ed_verfication_phone.getText().toString(), CheckCodeType.NORMAL
                , ComeFromType.NORMAL, new SendPhoneCodeCallback(this, this));
    }

    private void sendCodeByEmail() {
        showLoading("");
        codeService.sendEmailCode(ed_verfication_phone.getText().toString(), CheckCodeType.NORMAL
                , new SendEmailCodeCallback(this, this));
    }


    void verifyCode() {
        // The field must pass isPhoneValid and still match phone per StringUtils.isSamePhone
        // before the loading indicator shows and checkCode is called.
        if (!StringUtils.isPhoneValid(ed_verfication_phone)) {
            return;
        }
        if (!StringUtils.isSamePhone(ed_verfication_phone, phone)) {
            return;
        }

        showLoading("");
        codeService.checkCode(ed_verfication_phone.getText().toString()
                , ed_verfication_code.getText().toString(), new VerifyCodeCallback(this, this));
    }


    /**
     * One handler for all four clickable views bound by the generated binder.
     */
    @OnClick({R.id.tx_verfication_code_send, R.id.btn_verfication, R.id.top_head_container, R.id.finish_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_verfication_code_send:
                requestCode();
                break;
            case R.id.btn_verfication:
                verifyCode();
                break;
            case R.id.top_head_container:
                finish();
                break;
            case R.id.finish_line:
                Navigator.openRegister(this);
                break;
        }
    }

    class FastInputWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // phone is copied first on every change, before the enable check, so
            // sendVerificationCode sees the latest text. With a non-empty phone, code "12345"
            // keeps the button disabled and "123456" enables it.
            phone = ed_verfication_phone.getText().toString();
            if (!StringUtils.isEmpty(ed_verfication_phone.getText().toString())) {
                if (ed_verfication_code.getText().toString().length() >= 6 && !StringUtils.isEmpty(ed_verfication_code.getText().toString())) {
                    btn_verfication.setEnabled(true);
                } else {
                    btn_verfication.setEnabled(false);
                }
            } else {
                btn_verfication.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
