/*
 * Lets the user bind a third-party login, a phone number or an email address by entering the
 * account text and a verification code. bindType comes from the launching intent and picks the
 * hint, which code request requestCode sends and which submit path onClick takes. Text watchers
 * copy both fields into account and code on every edit, and enable the confirm button only when
 * both are long enough. canRequestCode blocks repeated code requests, and onStop and onStart pause
 * and re-post the handler's pending message with code 4 while the activity is hidden.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiFactory;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.model.UserInfoObject;
import com.lorrevex.marathonappforandroid.model.enums.CheckCodeType;
import com.lorrevex.marathonappforandroid.model.enums.ComeFromType;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.util.Constants;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneEmailActivity extends MarathonBaseActivity {

    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_code)
    Button mBtnCode;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.et_email)
    EditText mEtEmail;

    /**
     * Set only when bindType is 0; submitThirdPartyBind reads it.
     */
    private UserInfoObject thirdPartyUser;
    private String code;
    private AccountApi apiService;

    /**
     * Cleared when a code request starts; validation failures and exceptions thrown while sending
     * set it back to true.
     */
    boolean canRequestCode = true;
    int countdown = 60;
    String userKey;
    Handler handler = new CountdownHandler(this);
    // 0: third-party account, 1: phone, 2: email
    int bindType = 0;
    String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_email);
        // Views must be bound before setupInputs sets hints and listeners on them.
        ButterKnife.bind(this);
        readIntentExtras();
        initApiService();
        setupInputs();
    }


    private void readIntentExtras() {
        // A missing extra falls back to 1, the phone flow.
        bindType = getIntent().getIntExtra("extra_account_bind_type", 1);
        if (bindType == 0) {
            thirdPartyUser = (UserInfoObject) getIntent().getSerializableExtra("extra_third_login");
        }
    }


    private void initApiService() {
        initTitleBar(true);
        apiService = ApiFactory.getApi();
    }



    private void setupInputs() {
        // A bindType other than 0, 1 or 2 sets no hint.
        switch (bindType) {

            case 0:
                mEtEmail.setHint(R.string.binding_account);
                break;
            case 1:
                mEtEmail.setHint(R.string.binding_phone);
                break;
            case 2:
                mEtEmail.setHint(R.string.binding_email);
                break;
        }
        // Both fields use the same watcher logic, so an edit to either one rechecks both.
        mEtEmail.addTextChangedListener(new ConfirmButtonWatcher());
        mEtCode.addTextChangedListener(new ConfirmButtonWatcher());
    }

    @OnClick({R.id.btn_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // The flag is cleared before the request, so a second tap while one is under way
                // sends nothing.
                if (canRequestCode) {
                    canRequestCode = false;
                    requestCode();
                }
                break;
            case R.id.btn_confirm:
                if (bindType == 0) {
                    submitThirdPartyBind();
                } else {
                    submitCodeBind();
                }
                break;
        }
    }

    /**
     * 1、绑定第三方用户信息
     */
    private void submitThirdPartyBind() {
        if ( !StringUtils.isValidAccount(mEtEmail))
            return;
        if ( !StringUtils.checkAccount(mEtEmail,account))
            return;
        Map<String, String> args = new HashMap<String, String>();
        String wxOpenId = thirdPartyUser.getOpen_id();
        String wxNickName = thirdPartyUser.getNick();
        String wxPicture = thirdPartyUser.getHead();
        // WEIBO, QQ and WEIXIN each add the open id and nickname under their own pair of keys; any
        // other type adds neither.
        switch (thirdPartyUser.getType()) {
            case WEIBO:
                args.put("wb_open_id", wxOpenId);
                args.put("weibo", wxNickName);
                break;
            case QQ:
                args.put("qq_open_id", wxOpenId);
                args.put("qq", wxNickName);
                break;
            case WEIXIN:
                args.put("wx_open_id", wxOpenId);
                args.put("wechat", wxNickName);
                break;
        }

        if (bindType == 0) {
            if ( !StringUtils.isValidAccount(mEtEmail))
                return;
            // account goes under email when the text matches the email pattern, otherwise under
            // mobile_phone when it matches the phone pattern, otherwise under neither key.
            if (StringUtils.matches(Constants.EMAIL_REGEX,mEtEmail.getText().toString())) {
                args.put("email", account);
            } else if (StringUtils.matches(Constants.PHONE_REGEX, mEtEmail.getText().toString())) {
                args.put("mobile_phone", account);
            }
        }
        String pwd=mEtEmail.getText().toString();
        args.put("code",mEtCode.getText().toString());
        // The entered account text is also sent as username, alongside the text of the code field.
        args.put("username", pwd);
        showLoading("");
        apiService.bindThirdPartyAccount(args, thirdPartyUser.getType(), DeviceUtil.getDeviceId(this),
                "1", new ThirdPartyBindCallback(this, this));
    }

    /**
     * 2、绑定手机号或者邮箱
     */
    private void submitCodeBind() {
        if ( !StringUtils.checkAccount(mEtEmail,account))
            return;

        AccountApi accountApi = ApiFactory.getApi();
        Map<String, String> args = new HashMap<String, String>();
        // bindType 1 sends the text as mobile_phone after a phone check. bindType 2 sends it as
        // email, and an invalid email returns before any request, so the map is dropped.
        if (bindType == 1) {
            if ( !StringUtils.isValidPhone(mEtEmail))
                return;
            args.put("mobile_phone", account);

        } else if (bindType == 2) {
            args.put("email", account);
            if ( !StringUtils.isValidEmail(mEtEmail)) return;
        }

        // code is the value the text watcher last copied from the code field.
        args.put("code",code);
        showLoading("");
        accountApi.bindAccount(args, new BindAccountCallback(this, this));
    }

    class ConfirmButtonWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            account = mEtEmail.getText().toString();
            code = mEtCode.getText().toString();

            // Confirm is enabled only when the account and the code each have at least 6
            // characters; an 11-digit account with a 5-character code keeps it disabled until the
            // sixth code character is typed.
            if (StringUtils.isEmpty(account)
                    || account.length() < 6 || mEtCode.getText().toString().length() < 6 || StringUtils.isEmpty
                    (mEtCode.getText().toString())) {
                mBtnConfirm.setEnabled(false);
            } else {
                mBtnConfirm.setEnabled(true);
            }
        }
    }

    private void requestCode() {

        // Reads the field directly, so the request uses the current text even if no edit has fired
        // the watcher yet.
        account = mEtEmail.getText().toString();

        switch (bindType) {
            case 0:  //绑定第三方用户信息
                if ( !StringUtils.isValidAccount(mEtEmail)) {
                    canRequestCode = true;
                    return;
                }
                // Email text gets an email code and phone text a phone code, both of type
                // REGISTER; text that matches neither sends nothing and leaves canRequestCode
                // false.
                if (StringUtils.matches(Constants.EMAIL_REGEX,account)) {
                    sendCheckCodeSimple(CheckCodeType.REGISTER);
                }else if (StringUtils.matches(Constants.PHONE_REGEX,account)) {
                    sendCheckCode(CheckCodeType.REGISTER);
                }
                break;

            case 1: //绑定手机号
                if (!StringUtils.isValidPhone(mEtEmail)) {
                    canRequestCode = true;
                    return;
                }
                sendCheckCode(CheckCodeType.BIND);
                break;

            case 2: //绑定邮箱

                if (!StringUtils.isValidEmail(mEtEmail)) {
                    canRequestCode = true;
                    return;
                }

                sendCheckCodeSimple(CheckCodeType.BIND);
                break;
        }
    }


    /**
     * Pairs an int type with a label string; both fields are package-visible and set only by the
     * constructor.
     */
    public static class TypedLabel {

        int type;
        String label;

        public TypedLabel(int type, String label) {
            this.type = type;
            this.label = label;
        }
    }


    /**
     * True when onStop found the handler's message 4 pending and removed it.
     */
    private boolean countdownPaused = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (countdownPaused) {
            countdownPaused = false;
            // Re-posting after one second resumes the sequence; nothing is posted if no message
            // was pending at stop.
            handler.sendEmptyMessageDelayed(4, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // hasMessages must be read before removeMessages, or the flag would always be false.
        countdownPaused = handler.hasMessages(4);
        handler.removeMessages(4);
    }


    /**
     * 发送手机确认码
     * @param CheckCodeType
     */
    private void sendCheckCode(CheckCodeType CheckCodeType) {
        // Shows a toast and the loading indicator before calling the API. Only an exception thrown
        // synchronously by the call is caught here, and it re-enables the code button.
        MarathonApp.showToast(getString(R.string.is_access_to));
        showLoading("");
        try {
            apiService.sendPhoneCheckCode(account, CheckCodeType, ComeFromType.NORMAL, new PhoneCodeCallback(this, this));
        } catch (Exception e) {
            canRequestCode = true;

        }
    }

    /**
     * 发送邮箱确认码
     * @param type
     */
    private void sendCheckCodeSimple(CheckCodeType type) {
        MarathonApp.showToast(getString(R.string.is_access_to));
        showLoading("");
        try {
            // Same flow as sendCheckCode but for an email code, and it also prints the exception's
            // stack trace.
            apiService.sendEmailCheckCode(account, type, new EmailCodeCallback(this, this));
        } catch (Exception e) {
            e.printStackTrace();
            canRequestCode = true;
        }
    }
}
