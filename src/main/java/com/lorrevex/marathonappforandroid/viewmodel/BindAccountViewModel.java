/*
 * Drives the screen that binds a phone number or email to the signed-in account, chosen by
 * bindType (0 phone, 1 email). The constructor reads the stored bind info to decide whether a
 * password must be entered and which title texts to show. Requesting a code validates the account
 * field and starts a countdown on the code view, which also enables submitting. Submit validates
 * the code, then the password when none is set yet, then the account, and sends the bind request.
 * On success the bind info is refreshed and the screen closes, first opening the home screen when
 * binding was forced; backing out of a forced bind clears login data.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindAccountBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.RegexUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.VerifyCountDownTimer;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class BindAccountViewModel extends BaseObservable {

    /**
     * 手机号
     */
    public final ObservableField<String> phoneNum = new ObservableField<>();

    /**
     * 验证码
     */
    public final ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * 密码
     */
    public final ObservableField<String> password = new ObservableField<>();

    /**
     * 邮箱地址
     */
    public final ObservableField<String> email = new ObservableField<>();

    public final ObservableField<String> account = new ObservableField<>();

    /**
     * 绑定类型：0 手机，1 邮箱
     */
    public final ObservableField<Integer> bindType = new ObservableField<>(0);

    /**
     * 是否设置过密码
     */
    public final ObservableBoolean isSetPwd = new ObservableBoolean();

    /**
     * Set to true only once a verification countdown has started; nothing in this class sets it
     * back to false.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean();

    /**
     * When set, any existing phone or email is ignored for the titles, backing out clears stored
     * auth and user info, and a successful bind opens the home screen before finishing.
     */
    public final ObservableBoolean isForced = new ObservableBoolean();

    /**
     * Set only when an existing phone or email is shown in titleText, so that titleText2 is
     * displayed alongside it.
     */
    public final ObservableBoolean showTitle2 = new ObservableBoolean();

    /**
     * 当前手机/邮箱
     */
    public final ObservableField<String> titleText = new ObservableField<>();

    public final ObservableField<String> titleText2 = new ObservableField<>();

    /**
     * Screen heading: the phone branch switches between the change-phone and bind-phone headings,
     * while the email branch always uses the bind-email heading.
     */
    public final ObservableField<String> title = new ObservableField<>();

    private BaseActivity activity;

    private ActivityBindAccountBinding binding;

    /**
     * Replaced each time a countdown starts; onDestroy cancels only the latest instance held here.
     */
    private VerifyCountDownTimer timer;

    /**
     * Subscription of the bind request, kept so that onDestroy can dispose it if the screen closes
     * while the request is still running.
     */
    private Disposable bindDisposable;

    /**
     * bindType is set before the switch because the switch reads it. Missing bind info counts as
     * no password set, so the password field is then required. A type other than 0 or 1 leaves all
     * titles unset.
     */
    public BindAccountViewModel(ActivityBindAccountBinding binding, BaseActivity activity, int type, boolean isForced) {
        this.binding = binding;
        this.activity = activity;
        this.bindType.set(type);
        this.isForced.set(isForced);
        UserInfoBean userInfo = AccountUtils.getInstance().getBindInfo();
        boolean isSetPwd = userInfo != null && userInfo.isSetpass();
        this.isSetPwd.set(isSetPwd);
        switch (this.bindType.get()) {
            case 1:
                updateEmailTitle(userInfo);
                break;
            case 0:
                updatePhoneTitle(userInfo);
                break;
        }
    }

    /**
     * Click-handler form of onBack, so that forced binds are handled the same way from a view
     * click.
     */
    public void back(View view) {
        onBack();
    }

    /**
     * Returns the trimmed phone or email for the current bindType. It returns an empty string when
     * validation fails, after the check has shown its toast, or when the type is neither 0 nor 1;
     * callers treat an empty result as a signal to stop.
     */
    private String getAccountValue() {
        String account = "";
        switch (bindType.get()) {
            case 0:
                if (!checkPhone()) {
                    return account;
                }
                account = phoneNum.get().trim();
                break;
            case 1:
                if (!checkEmail()) {
                    return account;
                }
                account = email.get().trim();
                break;
        }
        return account;
    }

    /**
     * Null input is normalised before trimming, so an untouched field reports "cannot be empty".
     * Whitespace-only input also counts as empty; malformed input gets a separate toast.
     */
    private boolean checkEmail() {
        String email = this.email.get() == null ? "" : this.email.get().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(activity.getString(R.string.email_cannot_null));
        } else {
            if (RegexUtils.checkEmail(email)) {
                return true;
            }
            ToastUtil.showToast(activity.getString(R.string.email_error));
        }
        return false;
    }

    /**
     * Uses the registration password rule on the raw, untrimmed value; submit trims the password
     * only after this check passes.
     */
    private boolean checkPassword() {
        if (password.get() == null || TextUtils.isEmpty(password.get())) {
            ToastUtil.showToast(activity.getString(R.string.password_cannot_null));
        } else {
            if (RegexUtils.checkRegisterPassword(password.get())) {
                return true;
            }
            ToastUtil.showToast(activity.getString(R.string.password_error));
        }
        return false;
    }

    /**
     * Same flow as checkEmail: null or blank input gives the empty toast, and input the phone
     * pattern rejects gives the error toast.
     */
    private boolean checkPhone() {
        String phone = this.phoneNum.get() == null ? "" : this.phoneNum.get().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(activity.getString(R.string.phone_num_cannot_null));
        } else {
            if (RegexUtils.checkPhone(phone)) {
                return true;
            }
            ToastUtil.showToast(activity.getString(R.string.phone_num_error));
        }
        return false;
    }

    /**
     * Only requires a non-blank code; no format rule is applied before the code is sent.
     */
    private boolean checkVerifyCode() {
        String code = this.verifyCode.get() == null ? "" : this.verifyCode.get().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(activity.getString(R.string.verification_code_cannot_null));
            return false;
        }
        return true;
    }

    /**
     * Focus moves to the code view first. The account is validated here and again inside
     * startCountDown, so invalid input shows its toast once and starts nothing.
     */
    public void getVerificationCode(View view) {
        binding.bindVerifyTv.requestFocus();
        String account = getAccountValue();
        if (!TextUtils.isEmpty(account)) {
            startCountDown();
        }
    }

    /**
     * The password is passed through SignUtil.getMD5 before sending, and the code is trimmed.
     * Loading is dismissed on both a result and an error; onComplete has nothing left to do.
     */
    private void submitBind(String account, String password, int type) {
        activity.showLoading();
        HttpUtils
            .createService()
            .bindAccount(account, SignUtil.getMD5(password), verifyCode.get().trim(), type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BindAccountResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    bindDisposable = d;
                }

                @Override
                public void onNext(BindAccountResult bindAccountResult) {
                    activity.dismissLoading();
                    handleBindResult(bindAccountResult);
                }

                @Override
                public void onError(Throwable e) {
                    activity.dismissLoading();
                    ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * A false result only shows a failure toast and keeps the screen open for another try. On
     * success the stored bind info is refreshed before leaving. The screen finishes whether or not
     * the refresh succeeds, but the home screen opens only when a forced bind's refresh succeeds.
     */
    private void handleBindResult(BindAccountResult result) {
        if (result.isResult()) {
            ToastUtil.showToast(R.string.bind_account_ok);
            AccountUtils.getInstance().refreshBindInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(UserInfoBean userInfoBean) {
                    if (isForced.get()) {
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                    }
                    activity.finish();
                }

                @Override
                public void onError(Throwable e) {
                    activity.finish();
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            ToastUtil.showToast(R.string.bind_account_fail);
        }
    }

    /**
     * Example: a non-forced email bind for a user who already has an email sets titleText to the
     * current-email label plus the masked address and shows titleText2. A forced bind, or a user
     * with no email, gets only the plain bind-email text.
     */
    private void updateEmailTitle(@Nullable UserInfoBean userInfo) {
        if (!isForced.get() && userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
            titleText.set(activity.getString(R.string.current_email) + userInfo.getMaskedEmail());
            showTitle2.set(true);
            titleText2.set(activity.getString(R.string.bind_email_text2));
        } else {
            titleText.set(activity.getString(R.string.bind_email_text));
        }
        title.set(activity.getString(R.string.bind_email));
    }

    /**
     * Same choice as the email case, except that an existing phone also switches the heading to
     * change-phone.
     */
    private void updatePhoneTitle(@Nullable UserInfoBean userInfo) {
        if (!isForced.get() && userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())) {
            titleText.set(activity.getString(R.string.current_phone) + userInfo.getMaskedPhone());
            showTitle2.set(true);
            titleText2.set(activity.getString(R.string.bind_phone_text2));
            title.set(activity.getString(R.string.change_phone));
        } else {
            titleText.set(activity.getString(R.string.bind_phone_text));
            title.set(activity.getString(R.string.bind_phone));
        }
    }

    /**
     * Re-reads and validates the account, then starts a timer on the code view aimed at that
     * account. This is the only place that enables submitting.
     */
    private void startCountDown() {
        String phone = getAccountValue();
        if (!TextUtils.isEmpty(phone)) {
            timer = new VerifyCountDownTimer(binding.bindVerifyTv);
            timer.start(phone);
            canSubmit.set(true);
        }
    }

    /**
     * For a forced bind, leaving without binding clears the stored auth and user info before
     * finishing.
     */
    public void onBack() {
        if (isForced.get()) AccountUtils.getInstance().clearAuthAndUserInfo(null);
        activity.finish();
    }

    /**
     * Called at teardown: stops the countdown and disposes any pending bind request, so that its
     * callbacks do not run against a finished activity.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (bindDisposable != null) {
            bindDisposable.dispose();
        }
    }

    /**
     * Checks run in the order code, password, account, and each one stops at its first toast. When
     * a password is already set, no password is asked for and the empty initial value is passed
     * on; otherwise the trimmed password is used.
     */
    public void submit(View view) {
        boolean verifyCodeValid = checkVerifyCode();
        if (!verifyCodeValid) {
            return;
        }

        String password = "";

        if (!isSetPwd.get()) {
            boolean passwordValid = checkPassword();
            password = passwordValid ? this.password.get().trim() : null;
            if (!passwordValid || password == null) {
                return;
            }
        }

        String account = getAccountValue();
        if (!TextUtils.isEmpty(account)) {
            submitBind(account, password, bindType.get());
        }
    }
}
