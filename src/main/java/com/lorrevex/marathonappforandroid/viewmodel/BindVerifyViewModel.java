/*
 * Runs the identity check that must pass before a new phone or email can be bound. The stored bind
 * info fixes the method in the constructor. Users with a password re-enter it, and the server
 * checks its MD5 hash. Users without one request a code for their stored email and sign in with
 * it. In both modes, success opens the bind-account screen for the same bindType as a non-forced
 * bind.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.notice.BooleanResultBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindVerifyBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.RegexUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.VerifyCountDownTimer;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class BindVerifyViewModel extends BaseViewModel {

    /**
     * Masked phone in password mode and masked email in code mode; this is display only, and
     * requests use contact instead.
     */
    public final ObservableField<String> account = new ObservableField<>();

    public final ObservableField<String> verifyType = new ObservableField<>();

    /**
     * 验证码
     */
    public final ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * 密码
     */
    public final ObservableField<String> password = new ObservableField<>();

    /**
     * Selects the verification mode for the whole screen; it is fixed in the constructor.
     */
    public final ObservableBoolean hasPassword = new ObservableBoolean();

    private BaseActivity activity;

    private ActivityBindVerifyBinding binding;

    private VerifyCountDownTimer timer;

    /**
     * Unmasked phone or email matching the account field; code mode uses it both for the code
     * countdown and for login.
     */
    private String contact;

    /**
     * Forwarded to the bind-account screen and mapped to the login grant type in onNext.
     */
    private int bindType;

    /**
     * The stored bind info is dereferenced without a null check, so bind info must already be
     * present when this screen opens.
     */
    public BindVerifyViewModel(BaseActivity activity, ActivityBindVerifyBinding binding, int bindType) {
        this.activity = activity;
        this.binding = binding;
        this.bindType = bindType;

        UserInfoBean userInfo = AccountUtils.getInstance().getBindInfo();
        hasPassword.set(userInfo.isSetpass());

        if (hasPassword.get()) {
            verifyType.set(activity.getString(R.string.verify_by_password));
            account.set(userInfo.getMaskedPhone());
            contact = userInfo.getPhone();
        } else {
            verifyType.set(activity.getString(R.string.verify_by_code));
            account.set(userInfo.getMaskedEmail());
            contact = userInfo.getEmail();
        }
    }

    /**
     * Applies the login password rule, not the registration rule, to the untrimmed value, and
     * reports any mismatch with the too-short message.
     */
    private boolean checkPassword() {
        String password = this.password.get();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(activity.getString(R.string.password_cannot_null));
            return false;
        } else {
            boolean valid = RegexUtils.checkLoginPassword(password);
            if (!valid) {
                ToastUtil.showToast(activity.getString(R.string.password_too_short));
            }
            return valid;
        }
    }

    /**
     * Checks presence only, with no trimming, so a code made only of spaces counts as entered.
     */
    private boolean checkVerifyCode() {
        String code = this.verifyCode.get();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(activity.getString(R.string.verification_code_cannot_null));
            return false;
        }
        return true;
    }

    /**
     * There is no input to validate here, so the countdown always starts and targets contact.
     */
    public void getVerificationCode(View view) {
        binding.edtVerify.requestFocus();
        startCountDown();
    }

    /**
     * A true result opens the bind screen and finishes this one; a false result keeps the screen
     * open with a toast. Errors go to the inherited showError.
     */
    private void verifyPassword() {
        HttpUtils.createService()
            .checkPassword(SignUtil.getMD5(password.get()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BooleanResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(BooleanResultBean bean) {
                    if (bean.isResult()) {
                        Navigator.startBindAccountActivity(activity, bindType, false);
                        activity.finish();
                    } else {
                        ToastUtil.showToast(R.string.verify_password_fail);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showError(e);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * Creates a fresh timer on the code view for each request; onDestroy cancels only the latest
     * instance held here.
     */
    private void startCountDown() {
        timer = new VerifyCountDownTimer(binding.vVerify);
        timer.start(contact);
    }

    public void onBack(View view) {
        activity.finish();
    }

    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Password mode stops at the local check or hands off to verifyPassword; code mode signs in
     * with the code.
     */
    public void onNext(View view) {
        if (hasPassword.get()) {
            boolean passwordValid = checkPassword();
            if (!passwordValid) return;
            verifyPassword();
        } else {
            boolean verifyCodeValid = checkVerifyCode();
            if (!verifyCodeValid) return;

            // Maps bindType to the grant type: 0 gives 0, 1 gives 1, and any other value leaves
            // -1.
            int grantType = -1;
            if (bindType == 0) {
                grantType = 0;
            } else if (bindType == 1) {
                grantType = 1;
            }

            HttpUtils
                .createService()
                .login(NortaRixCommon.AUTH_TYPE, NortaRixCommon.AUTH_CLIENT_ID, NortaRixCommon.AUTH_CLIENT_KEY, contact,
                    verifyCode.get(), grantType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AuthTokenBean authTokenBean) {
                        // The returned token is saved before the bind screen opens; this screen is
                        // not finished here.
                        AccountUtils.getInstance().saveAccount(authTokenBean);
                        Navigator.startBindAccountActivity(activity, bindType, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        }
    }
}
