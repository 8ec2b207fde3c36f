/*
 * Runs the account screens: password login, verification-code login, phone registration, and
 * third-party sign-in through WeChat, QQ, Weibo and a WAuthService identity check. Each
 * fragment-binding constructor wires its own widgets and sets quickLoginMode or registeredMode.
 * All of them chain to the activity-only constructor, which registers the instance on the default
 * EventBus, so onDestroy must be called to unregister it. Requests run through HttpUtils on the
 * RxJava io scheduler and are observed on the main thread; a returned token goes through
 * completeLogin. The resend-code button is driven by the inner VerificationCountdown, whose state
 * can be saved to and restored from SpUtil.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentTransaction;

import cn.wh.auth.OnCallBack;
import cn.wh.auth.WAuthService;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthCallBackBean;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentLoginBinding;
import com.lorrevex.marathonappforandroid.databinding.FragmentQuickLoginBinding;
import com.lorrevex.marathonappforandroid.databinding.FragmentRegisteredBinding;
import com.lorrevex.marathonappforandroid.databinding.LayoutLoginBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.ThirdPartyRequestFinishedEvent;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RegexUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.StatHelper;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.weibo.WBActivity;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.LoginFragment;
import com.lorrevex.marathonappforandroid.view.fragment.QuickLoginFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RegisteredFragment;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;
import com.lorrevex.marathonappforandroid.widget.DrawableClickListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {
    /**
     * Login-type codes passed as the last argument of the server login call. The PHONE and EMAIL
     * types send an MD5 password, the FAST types send a verification code, and LOGIN_SHUZI sends
     * identity-check data.
     */
    public static final int LOGIN_PHONE = 0, LOGIN_EMAIL = 1;
    public static final int LOGIN_WECHAT = 2, LOGIN_QQ = 3, LOGIN_WEIBO = 4, LOGIN_SHUZI = 9;
    public static final int LOGIN_PHONE_FAST = 5, LOGIN_EMAIL_FAST = 6;
    /**
     * The account text, read by every validation and request in this class; it may hold a phone
     * number or an email address.
     */
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> verificationCode = new ObservableField<>();
    public final ObservableField<String> passWord = new ObservableField<>();
    /**
     * Label of the send-code button: either the idle text or the formatted resend countdown.
     */
    public final ObservableField<String> verificationCodeText;
    //输入策略打底
    public final ObservableBoolean showProtocal = new ObservableBoolean(false);
    public final ObservableBoolean showProtocal2 = new ObservableBoolean(false);
    public final ObservableBoolean showPassword = new ObservableBoolean(false);
    public final ObservableBoolean showVerificationCode = new ObservableBoolean(false);
    public final ObservableBoolean showAccountLogin = new ObservableBoolean(true);
    public final ObservableBoolean showQuickLogin = new ObservableBoolean(true);
    public final ObservableBoolean showRegister = new ObservableBoolean(false);
    public final ObservableBoolean showRegisterBtn = new ObservableBoolean(false);
    public final ObservableBoolean showLoginBtn = new ObservableBoolean(true);
    public final ObservableBoolean showJumoRegisteredBtn = new ObservableBoolean(false);
    public final ObservableBoolean showThirdLogin = new ObservableBoolean(true);
    public final ObservableBoolean canEditUserName = new ObservableBoolean(true);
    /**
     * Host activity, used for strings, loading dialogs, fragment transactions and finish(); it is
     * held for the whole life of the view model.
     */
    public BaseActivity activity;
    public TextView sendCodeView;
    public CustomTextInputEditText accountEditText;
    public CustomTextInputEditText passwordEditText;
    public TextInputEditText verifyCodeEditText;
    /**
     * Shared handler for taps on a field's compound drawable. Only the "RIGHT" position clears the
     * text, and only when the view is a TextInputEditText; any other position is ignored.
     */
    public DrawableClickListener listener = (view, from) -> {
        switch (from) {
            case "RIGHT":
                if (view instanceof TextInputEditText) {
                    ((TextInputEditText) view).setText("");
                }
                break;
        }
    };
    public CheckBox agreementCheckBox1;
    public CheckBox agreementCheckBox2;
    /**
     * Current countdown, replaced on each startCountdown call; saveTimerStatus cancels it if one
     * exists.
     */
    public VerificationCountdown mCountdown;
    /**
     * Seconds still left on the resend countdown; it is set to 0 when the countdown ends, and
     * saveTimerStatus persists it.
     */
    public int countdownSeconds;
    /**
     * Set by the constructors: quickLoginMode makes login() use codes, and registeredMode makes
     * getVerificationCode() accept phone numbers only.
     */
    public boolean quickLoginMode, registeredMode;
    /**
     * SharedPreferences keys for the saved countdown; setSPName must set them before
     * saveTimerStatus or restoredTimerStatus is called.
     */
    public String spTimeKey, spCountKey;

    /**
     * Password-login wiring. Both fields get the clear-on-tap listener and the account/clear
     * icons; sendCodeView is not assigned here.
     */
    public LoginViewModel(BaseActivity activity, FragmentLoginBinding binding) {
        this(activity);
        binding.loginFragmentLoginLayout.etAccount.setDrawableClickListener(listener);
        accountEditText = binding.loginFragmentLoginLayout.etAccount;
        passwordEditText = binding.loginFragmentLoginLayout.etPassword;
        verifyCodeEditText = binding.loginFragmentLoginLayout.verificationCode;
        passwordEditText.setDrawableClickListener(listener);
        agreementCheckBox1 = binding.loginFragmentLoginLayout.cb1;
        agreementCheckBox2 = binding.loginFragmentLoginLayout.cb2;
        bindClearDrawable(accountEditText, R.drawable.ic_login_account, R.drawable.ic_login_clear);
        bindClearDrawable(passwordEditText, R.drawable.ic_login_password, R.drawable.ic_login_clear);
    }

    /**
     * Quick-login wiring. No password field is bound, and quickLoginMode routes login() to
     * loginByCode.
     */
    public LoginViewModel(BaseActivity activity, FragmentQuickLoginBinding binding) {
        this(activity);
        accountEditText = binding.quickLoginLayout.etAccount;
        sendCodeView = binding.quickLoginLayout.sendVerificationCodeLayoutLogin;
        verifyCodeEditText = binding.quickLoginLayout.verificationCode;
        agreementCheckBox1 = binding.quickLoginLayout.cb1;
        agreementCheckBox2 = binding.quickLoginLayout.cb2;
        quickLoginMode = true;
        accountEditText.setDrawableClickListener(listener);
        bindClearDrawable(accountEditText, R.drawable.ic_login_account, R.drawable.ic_login_clear);
    }

    /**
     * Registration wiring. It binds the send-code view, password and code fields, and changes the
     * account hint to ask for a phone number.
     */
    public LoginViewModel(BaseActivity activity, FragmentRegisteredBinding binding) {
        this(activity);
        registeredMode = true;
        accountEditText = binding.registeredLoginLayout.etAccount;
        sendCodeView = binding.registeredLoginLayout.sendVerificationCodeLayoutLogin;
        passwordEditText = binding.registeredLoginLayout.etPassword;
        verifyCodeEditText = binding.registeredLoginLayout.verificationCode;
        passwordEditText.setDrawableClickListener(listener);
        agreementCheckBox1 = binding.registeredLoginLayout.cb1;
        agreementCheckBox2 = binding.registeredLoginLayout.cb2;
        binding.registeredLoginLayout.etAccount.setDrawableClickListener(listener);
        binding.registeredLoginLayout.etAccount.setHint(activity.getString(R.string.enter_phone_number));
        bindClearDrawable(accountEditText, R.drawable.ic_login_account, R.drawable.ic_login_clear);
        bindClearDrawable(passwordEditText, R.drawable.ic_login_password, R.drawable.ic_login_clear);
    }

    /**
     * Base constructor that every other constructor chains to. The label starts at the idle text,
     * and EventBus registration is what lets onMessage receive third-party results.
     */
    public LoginViewModel(BaseActivity activity) {
        this.activity = activity;
        verificationCodeText = new ObservableField<>(activity.getString(R.string.get_verification_code));
        EventBus.getDefault().register(this);
    }

    //初始化-结束

    //监听设置-开始

    public void getVerificationCode(View view) {
        // In registration mode the account must be a phone number, with a toast on empty or
        // invalid input; otherwise a phone number or an email is accepted.
        if (registeredMode) {
            if (!validatePhone(true)) {
                return;
            }
        } else {
            if (!validateUsername()) {
                return;
            }
        }
        // The countdown starts before the request is sent: the label shows 60 at once, and
        // startCountdown(59) schedules 59 one-second ticks, then the idle state comes back at
        // about 60 s. It keeps running if the request fails.
        verifyCodeEditText.requestFocus();
        countdownSeconds = 60;
        verificationCodeText.set(String.format(Locale.getDefault(), activity.getString(R.string.resend_verification_code_format), Integer.toString(countdownSeconds)));
        sendCodeView.setEnabled(false);
        sendCodeView.setBackgroundResource(R.drawable.bg_send_verification);
        sendCodeView.setTextColor(ContextCompat.getColor(activity, R.color.fifty_percent_dark_text_color));
        startCountdown(countdownSeconds - 1);
        // Epoch seconds, signed together with the account so the server can check the code
        // request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = SignUtil.authCodeSignature(userName.get(), timestamp);
        activity.showLoading();
        // On error, handleError dismisses the loading dialog and toasts the parsed message; on
        // success, a confirmation toast is shown.
        HttpUtils.createService().getAuthCode(userName.get(), timestamp, signature).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AuthCallBackBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onNext(AuthCallBackBean authCallBackBean) {
                activity.dismissLoading();
                ToastUtil.showToast(activity.getString(R.string.send_verification_code_success));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows a toast and returns false for an empty account, or for one that is neither a phone
     * number nor an email. The phone check passes false so that only one toast appears.
     */
    public final boolean validateUsername() {
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtil.showToast(activity.getString(R.string.username_empty));
            return false;
        } else if (!validatePhone(false) && !isEmailValid()) {
            ToastUtil.showToast(activity.getString(R.string.username_error));
            return false;
        }
        return true;
    }

    /**
     * Returns true only for a non-empty account that RegexUtils accepts as an email.
     */
    public final boolean isEmailValid() {
        String email = userName.get();
        return !TextUtils.isEmpty(email) && RegexUtils.checkEmail(email);
    }

    public void login(View view) {
        // The request goes ahead when at least one of the two agreement boxes is checked; it stops
        // only when both are unchecked. The same gate guards register and each third-party entry
        // point.
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        // Quick mode also needs a non-empty code. Since validateUsername already passed, exactly
        // one branch runs, and the phone check comes first, so input matching both patterns is
        // sent as a phone login.
        if (quickLoginMode) {
            if (!validateUsername() || !validateVerificationCode()) {
                return;
            }
            if (validatePhone(false)) {
                loginByCode(LOGIN_PHONE_FAST);
            } else if (isEmailValid()) {
                loginByCode(LOGIN_EMAIL_FAST);
            }
        } else {
            // Password mode uses the same phone-before-email order; loginWithPassword then checks
            // the password itself.
            if (!validateUsername()) {
                return;
            }
            if (validatePhone(false)) {
                loginWithPassword(LOGIN_PHONE);
            } else if (isEmailValid()) {
                loginWithPassword(LOGIN_EMAIL);
            }
        }
    }

    /**
     * Sends the account and the raw code with the client credentials; a token goes to
     * handleAuthSuccess and is recorded as a quick login.
     */
    public final void loginByCode(int loginType) {
        activity.showLoading();
        HttpUtils.createService().login(
                NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID,
                NortaRixCommon.AUTH_CLIENT_KEY,
                userName.get(),
                verificationCode.get(),
                loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        handleAuthSuccess(authTokenBean);
                        StatHelper.onLogin("快捷");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * validatePassword(true) accepts any non-empty password here. The pattern rule applies only to
     * registration, which passes false.
     */
    public final void loginWithPassword(int loginType) {
        if (!validatePassword(true)) {
            return;
        }
        activity.showLoading();
        // The password is sent as an MD5 digest, never as plain text.
        HttpUtils.createService()
                .login(
                        NortaRixCommon.AUTH_TYPE,
                        NortaRixCommon.AUTH_CLIENT_ID,
                        NortaRixCommon.AUTH_CLIENT_KEY,
                        userName.get(),
                        SignUtil.getMD5(passWord.get()),
                        loginType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        handleAuthSuccess(authTokenBean);
                        StatHelper.onLogin(loginType == LOGIN_PHONE ? "手机" : "邮箱");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared error path: it always clears the loading dialog before showing the message parsed by
     * ErrorUtils.
     */
    public final void handleError(Throwable e) {
        activity.dismissLoading();
        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
    }

    /**
     * Used by code and password login and by registration; all three pass toMe as true, so they
     * show the login-success toast.
     */
    public final void handleAuthSuccess(AuthTokenBean authTokenBean) {
        activity.dismissLoading();
        completeLogin(authTokenBean, true);
    }

    /**
     * A null token skips saving and relies on an account already stored, as in onMessage. Nothing
     * at all happens unless AccountUtils reports a logged-in state afterwards.
     */
    public final void completeLogin(AuthTokenBean authTokenBean, boolean toMe) {
        if (authTokenBean != null) {
            AccountUtils.getInstance().saveAccountForLogin(authTokenBean);
        }
        if (AccountUtils.getInstance().isLoggedIn()) {
            // toMe picks the toast: true gives login_ok and false gives register_ok.
            ToastUtil.showToast(toMe ? R.string.login_ok : R.string.register_ok);
            // The activity is finished whether the hero refresh succeeds or fails; only success
            // also syncs run data and checks social notices.
            AccountUtils.getInstance().refreshHeroInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HeroResponseBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    //刷新用户数据出错，直接关闭页面
                    activity.finish();
                }

                @Override
                public void onNext(HeroResponseBean heroResponseBean) {
                    RunDataManager.getInstance().trySync(NortaRixApplication.getAppContext());
                    activity.finish();
                    // Fired after finish() with no main-thread observer, and all of its callbacks
                    // are empty, so its result does not affect this screen.
                    NoticeManager.getInstance().checkSocialNotice().subscribeOn(Schedulers.io()).subscribe(new Observer<SocialHasNewBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SocialHasNewBean socialHasNewBean) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Calls onHeroNicknameMissing when the bean, its hero or the hero's nickname is null or empty;
     * otherwise it does nothing.
     */
    public final void checkHeroNickname(HeroResponseBean heroResponseBean, String userName, String verificationCode) {
        if (heroResponseBean == null || heroResponseBean.getHero() == null || TextUtils.isEmpty(heroResponseBean.getHero().getNickname())) {
            onHeroNicknameMissing(userName, verificationCode);
        }
    }

    public final void onHeroNicknameMissing(String userName, String verificationCode) {
    }


    /**
     * Trims the account only for the regex check; requests still send userName as typed. The flag
     * controls only the toasts: phone_num_cannot_null for empty input and phone_num_error for
     * invalid input.
     */
    public final boolean validatePhone(boolean showToastOnEmpty) {
        String phone = userName.get();
        if (!TextUtils.isEmpty(phone)) {
            if (RegexUtils.checkPhone(phone.trim())) {
                return true;
            } else if (showToastOnEmpty) {
                ToastUtil.showToast(activity.getString(R.string.phone_num_error));
                return false;
            } else {
                return false;
            }
        } else {
            if (showToastOnEmpty) {
                ToastUtil.showToast(activity.getString(R.string.phone_num_cannot_null));
            }
            return false;
        }
    }

    /**
     * An empty password always gives a toast and false. With the flag true, any non-empty password
     * passes; with it false, the password must also match RegexUtils.checkRegisterPassword, or
     * password_error is shown.
     */
    public final boolean validatePassword(boolean showToastOnEmpty) {
        if (!TextUtils.isEmpty(passWord.get())) {
            if (showToastOnEmpty || RegexUtils.checkRegisterPassword(passWord.get())) {
                return true;
            }
            ToastUtil.showToast(activity.getString(R.string.password_error));
            return false;
        } else {
            ToastUtil.showToast(activity.getString(R.string.password_cannot_null));
            return false;
        }
    }

    /**
     * Only checks that a code was entered, not its length or format.
     */
    public final boolean validateVerificationCode() {
        if (TextUtils.isEmpty(verificationCode.get())) {
            ToastUtil.showToast(activity.getString(R.string.verification_code_cannot_null));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each jump replaces the fragment in R.id.container with a new instance.
     * commitAllowingStateLoss lets the swap run even after the activity has saved its state.
     */
    public void jumpRegistered(View view) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new RegisteredFragment());
        transaction.commitAllowingStateLoss();
    }

    public void jumpLogin(View view) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new LoginFragment());
        transaction.commitAllowingStateLoss();
    }

    public void jumpQuickLogin(View view) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new QuickLoginFragment());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Registration needs a phone number, a code, and a password that matches the register rule, in
     * that order. The first failed check shows its own toast and blocks the request.
     */
    public void register(View view) {
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        if (validatePhone(true) && validateVerificationCode() && validatePassword(false)) {
            activity.showLoading();
            HttpUtils.createService().regist(userName.get(), SignUtil.getMD5(passWord.get()), verificationCode.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AuthTokenBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onNext(AuthTokenBean authTokenBean) {
                    handleAuthSuccess(authTokenBean);
                    // Platform for statistics, worked out again from the current account text when
                    // the response arrives.
                    StatHelper.onRegister(validatePhone(false) ? "手机" : "邮箱");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Takes seconds, despite the parameter name: 59 becomes a 59000 ms countdown with 1000 ms
     * ticks.
     */
    public final void startCountdown(int millisUntilFinished) {
        mCountdown = new VerificationCountdown(millisUntilFinished * 1000, 1000);
        mCountdown.start();
    }

    /**
     * Called for each third-party completion while the view model is registered. The loading
     * dialog shown by the entry points is dismissed first, even when the request did not complete.
     */
    @Subscribe
    public void onMessage(ThirdPartyRequestFinishedEvent event) {
        activity.dismissLoading();
        if (!event.isRequestDone()) {
            return;
        }
        // False while the registration layout is shown (showProtocal true), so the result is
        // counted as a registration and completeLogin later shows register_ok.
        boolean toMe = !showProtocal.get();
        if (toMe) {
            StatHelper.onLogin("第三方");
        } else {
            StatHelper.onRegister("第三方");
        }
        // If the account is used and needs a bind, login completes from the stored account. If it
        // is used without needing a bind, nothing more happens here. If it is not used, login_fail
        // is shown.
        AccountUtils.getInstance().checkForciblyBindStatus(activity, (used, needBind) -> {
            if (used) {
                if (needBind) {
                    completeLogin(null, toMe);
                }
            } else {
                ToastUtil.showToast(R.string.login_fail);
            }
        });
    }

    /**
     * Needs the WeChat app to be installed. It sends an auth request with the user-info scope and
     * a state value from WXManager; the reply is not handled in this method.
     */
    public void wechatLogin(View view) {
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        if (!WXManager.getInstance().isWXAppInstalled()) {
            ToastUtil.showToast(R.string.share_no_wx);
            return;
        }
        activity.showLoading();
        ToastUtil.showToast(R.string.login_from_wechat);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = WXManager.getInstance().getIwxStatus();
        WXManager.getInstance().sendReq(req);

    }

    /**
     * Opens the QQ auth activity; the loading dialog stays up until onMessage runs.
     */
    public void qqLogin(View view) {
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        activity.showLoading();
        ToastUtil.showToast(R.string.login_from_qq);
        Navigator.startQQAuthActivity(activity);
    }

    /**
     * Opens WBActivity with the WB_TYPE extra set to 1.
     */
    public void weiboLogin(View view) {
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        activity.showLoading();
        ToastUtil.showToast(R.string.login_from_weibo);
        Intent intent = new Intent(activity, WBActivity.class);
        intent.putExtra("WB_TYPE", 1);
        activity.startActivity(intent);
    }

    /**
     * Runs the WAuthService identity check in doAuthResult after the shared agreement gate.
     */
    public void shuziLogin(View view) {
        if (!agreementCheckBox1.isChecked() && !agreementCheckBox2.isChecked()) {
            ToastUtil.showToast("请先阅读并同意协议");
            return;
        }
        activity.showLoading();
        ToastUtil.showToast(R.string.login_from_shuzi);
        doAuthResult();
    }

    //数字验证
    public void doAuthResult() {
        //数字宝定制流水号
        final String bizSeq = "100" + System.currentTimeMillis() + "0000000000000000";
        Log.e("dev_bizSeq", bizSeq);
        WParams params = new WParams(
                "YOUR_SHUZI_APP_ID",
                "0001",
                bizSeq,
                0);
        WAuthService wAuthService = new WAuthService(activity, params);
        // Success requires result code "C0000000" and non-null result data. Any other result
        // clears loading, shows the SDK's description (or shuzi_auth_fail when it is empty), and
        // reports the third-party request as not finished.
        wAuthService.getAuthResult(new OnCallBack() {
            @Override
            public void onResult(Result result) {
                Log.e("dev_shuzi", "code=" + result.getResultCode() + ", desc=" + result.getResultDesc());
                if ("C0000000".equals(result.getResultCode()) && result.getResultData() != null) {
                    Log.e("dev_shuzi", "认证成功");
                    final String idCardAuthData = result.getResultData().getIdCardAuthData();
                    result.getResultData().getCertPwdData();
                    final String extrasData = result.getResultData().getExtrasData();
                    // The same bizSeq used to build WParams goes to the server with the identity
                    // data, so the two sides share a request id.
                    loginShuzi(bizSeq, idCardAuthData, extrasData);
                } else {
                    activity.dismissLoading();
                    String desc = result.getResultDesc();
                    ToastUtil.showToast(TextUtils.isEmpty(desc) ? activity.getString(R.string.shuzi_auth_fail) : desc);
                    EventManager.notifyThirdPartyRequestFinished(false);
                }
            }
        });
    }

    //请求-登录数字签名
    public final void loginShuzi(final String userName, String verificationCode, String extrasData) {
        // Reuses the generic login call with LOGIN_SHUZI: the request id fills the username slot
        // and the identity data fills the code slot.
        HttpUtils.createService().login(
                NortaRixCommon.AUTH_TYPE,
                NortaRixCommon.AUTH_CLIENT_ID,
                NortaRixCommon.AUTH_CLIENT_KEY,
                userName,
                verificationCode,
                LOGIN_SHUZI)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleLoginFailure(e);
                    }

                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        finishShuziLogin(authTokenBean, userName, verificationCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Like handleError, but it also reports a failed third-party request through EventManager.
     */
    public final void handleLoginFailure(Throwable e) {
        activity.dismissLoading();
        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
        EventManager.notifyThirdPartyRequestFinished(false);
    }

    /**
     * Saves the token first, so the hero refresh below is made for the new account. The blocking
     * hero fetch runs inside an io-thread doOnNext.
     */
    public final void finishShuziLogin(AuthTokenBean authTokenBean, String userName, String verificationCode) {
        AccountUtils.getInstance().saveAccountForLogin(authTokenBean);
        Observable.just("").subscribeOn(Schedulers.io()).doOnNext(s -> {
            try {
                HeroResponseBean heroResponseBean = AccountUtils.getInstance().refreshHeroInfo().blockingFirst();
                checkHeroNickname(heroResponseBean, userName, verificationCode);
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
            }

            // Runs on the main thread after the hero step, whatever its outcome.
            @Override
            public void onNext(String s) {
                EventManager.notifyThirdPartyRequestFinished(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void showPrivacy(View view) {
        Navigator.startPrivacyPolicy(activity);
    }

    public void showUac(View view) {
        Navigator.startUacActivity(activity);
    }

    /**
     * Must be called when the owning screen is destroyed; the base constructor registers every
     * instance on the default EventBus.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each type method sets only some flags and leaves the others at their current values. Here
     * the password row and the jump-to-register button are shown, and the account-login toggle is
     * hidden.
     */
    public void typeAccountLogin() {
        showThirdLogin.set(true);
        showProtocal.set(false);
        showProtocal2.set(true);
        showAccountLogin.set(false);
        showPassword.set(true);
        showJumoRegisteredBtn.set(true);
    }

    /**
     * Shows the code field and register entry, and hides the quick-login toggle.
     */
    public void typeQuickLogin() {
        showThirdLogin.set(true);
        showProtocal.set(false);
        showProtocal2.set(true);
        showVerificationCode.set(true);
        showQuickLogin.set(false);
        showRegister.set(true);
    }

    /**
     * The only method that sets showProtocal to true. It also swaps the login button for the
     * register button.
     */
    public void typeRegister() {
        showThirdLogin.set(true);
        showProtocal.set(true);
        showProtocal2.set(false);
        showPassword.set(true);
        showVerificationCode.set(true);
        showRegisterBtn.set(true);
        showLoginBtn.set(false);
    }

    /**
     * These getters return null for any field the chosen constructor did not bind.
     */
    public EditText getUsernameEditText() {
        return accountEditText;
    }

    public EditText getPwdEditText() {
        return passwordEditText;
    }

    public EditText getVerifyCodeEditText() {
        return verifyCodeEditText;
    }

    /**
     * After each edit, the left icon is always shown and the right clear icon only while the field
     * has text. No icons are set until the first change.
     */
    public final void bindClearDrawable(EditText editText, int left, int right) {
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().length() == 0) {
                    editText.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0);
                } else {
                    editText.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0);
                }
            }
        });
    }

    /**
     * Main-thread countdown built on Handler.postDelayed; it updates the outer label, button and
     * countdownSeconds directly.
     */
    public class VerificationCountdown {
        /**
         * Milliseconds left and the tick period; remainingMillis drops by intervalMillis on each
         * tick.
         */
        public int remainingMillis, intervalMillis;
        public Handler handler;
        public Runnable tickRunnable;

        public VerificationCountdown(int millisInFuture, int countDownInterval) {
            remainingMillis = millisInFuture;
            intervalMillis = countDownInterval;
        }

        /**
         * The Handler uses the calling thread's Looper, so start must be called on the main
         * thread. The first tick comes one interval after start.
         */
        public void start() {
            handler = new Handler();
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // Once the time is used up, the button and label go back to the idle state and
                    // no further tick is posted.
                    if (remainingMillis <= 0) {
                        verificationCodeText.set(activity.getString(R.string.get_verification_code));
                        countdownSeconds = 0;
                        sendCodeView.setEnabled(true);
                        sendCodeView.setBackgroundResource(R.drawable.bg_send_verification_selected);
                        sendCodeView.setTextColor(ContextCompat.getColor(activity, R.color.normal_fg));
                    } else {
                        // For 59000 ms the first tick shows 59 and leaves 58000 ms. The tick at
                        // 1000 ms shows 1, and the next tick resets the button.
                        countdownSeconds = remainingMillis / 1000;
                        remainingMillis -= intervalMillis;
                        verificationCodeText.set(String.format(Locale.getDefault(), activity.getString(R.string.resend_verification_code_format), Integer.toString(countdownSeconds)));
                        handler.postDelayed(this, intervalMillis);
                    }
                }
            };
            handler.postDelayed(tickRunnable, intervalMillis);
        }

        /**
         * Removes pending ticks, so the label freezes at its current value.
         */
        public void cancel() {
            handler.removeCallbacks(tickRunnable);
        }
    }

    /**
     * Rebuilds the countdown from the saved seconds minus the time since saving. Saved 40 at epoch
     * second 1000 and restored at 1015 gives 25: the button is disabled, shows 25, and
     * startCountdown(24) runs.
     */
    public void restoredTimerStatus() {
        int countdowmsy = SpUtil.getInstance().getInt(spCountKey, 0);
        long savedTime = SpUtil.getInstance().getLong(spTimeKey, 0);
        long jg = System.currentTimeMillis() / 1000 - savedTime;
        int time = 0;
        // When either stored value is 0, the remaining time stays 0 and the idle branch runs.
        if (countdowmsy > 0 && savedTime > 0) {
            time = countdowmsy - (int) jg;
        }
        if (time > 0) {
            sendCodeView.setEnabled(false);
            sendCodeView.setBackgroundResource(R.drawable.bg_send_verification);
            sendCodeView.setTextColor(ContextCompat.getColor(activity, R.color.fifty_percent_dark_text_color));
            verificationCodeText.set(String.format(Locale.getDefault(), activity.getString(R.string.resend_verification_code_format), Integer.toString(time)));
            countdownSeconds = time;
            startCountdown(time - 1);
        } else {
            sendCodeView.setEnabled(true);
            sendCodeView.setBackgroundResource(R.drawable.bg_send_verification_selected);
            sendCodeView.setTextColor(ContextCompat.getColor(activity, R.color.seventy_percent_dark_text_color));
            SpUtil.getInstance().setInt(spCountKey, 0);
            SpUtil.getInstance().setLong(spTimeKey, 0);
        }
    }

    /**
     * Saves the seconds left with the current epoch second, then stops the ticks so none run while
     * the screen is away.
     */
    public void saveTimerStatus() {
        SpUtil.getInstance().setInt(spCountKey, countdownSeconds);
        SpUtil.getInstance().setLong(spTimeKey, System.currentTimeMillis() / 1000);
        if (mCountdown != null) {
            mCountdown.cancel();
        }
    }

    /**
     * Sets both keys for the timer save and restore; each screen can use its own pair so their
     * countdowns are kept apart.
     */
    public void setSPName(String spCountKey, String spTimeKey) {
        this.spCountKey = spCountKey;
        this.spTimeKey = spTimeKey;
    }

}
