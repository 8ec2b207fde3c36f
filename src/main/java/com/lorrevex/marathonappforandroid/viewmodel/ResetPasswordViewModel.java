/*
 * Drives the screen for resetting or setting the password of the logged-in account. The
 * constructor reads the stored bind info to choose the heading, the masked account that is shown,
 * and the raw contact used for requests; if that info is missing, it closes the screen.
 * getVerificationCode starts a countdown tied to contact. setPassword checks the code and then the
 * password, and sends the MD5 of the password with the code. On success it refreshes bind info in
 * the background, shows a toast and closes the screen. onDestroy cancels any countdown still
 * running.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.AuthCallBackBean;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityResetPasswordBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.RegexUtils;
import com.lorrevex.marathonappforandroid.util.SignUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.VerifyCountDownTimer;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ResetPasswordViewModel extends BaseViewModel {

    public final ObservableField<String> account = new ObservableField<>();

    public final ObservableField<String> resetType = new ObservableField<>();

    public final ObservableField<String> verifyCode = new ObservableField<>();

    public final ObservableField<String> password = new ObservableField<>();

    public final ObservableBoolean isPhone = new ObservableBoolean();

    public VerifyCountDownTimer countDownTimer;

    public BaseActivity activity;

    public ActivityResetPasswordBinding binding;

    /**
     * Unmasked phone or e-mail, used for the countdown and the reset request. It stays null when
     * type is neither 0 nor 1, or when bind info was missing.
     */
    public String contact;

    public ResetPasswordViewModel(BaseActivity _activity, ActivityResetPasswordBinding _binding, int type) {
        this.activity = _activity;
        this.binding = _binding;
        UserInfoBean bindInfo = AccountUtils.getInstance().getBindInfo();
        if (bindInfo != null) {
            // The heading depends on whether the account already has a password: change_password
            // if one is set, set_password otherwise.
            resetType.set(activity.getString(bindInfo.isSetpass() ? R.string.change_password : R.string.set_password));
            // 0: reset by phone, 1: reset by e-mail
            if (type == 0) {
                account.set(bindInfo.getMaskedPhone());
                contact = bindInfo.getPhone();
                isPhone.set(true);
            } else if (type == 1) {
                account.set(bindInfo.getMaskedEmail());
                contact = bindInfo.getEmail();
                isPhone.set(false);
            }
        } else {
            // Without bind info there is no contact to reset, so the screen shows a toast and
            // finishes with all fields left empty.
            ToastUtil.showToast(R.string.user_info_invalid);
            _activity.finish();
        }
    }

    /**
     * Shows a toast and returns false for a null or empty code; the code's format is not checked.
     */
    public final boolean checkVerifyCode() {
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtil.showToast(activity.getString(R.string.verification_code_cannot_null));
            return false;
        }
        return true;
    }

    /**
     * Rejects an empty password first, then one that fails RegexUtils.checkRegisterPassword,
     * showing the matching message for each.
     */
    public final boolean checkPassword() {
        if (TextUtils.isEmpty(password.get())) {
            ToastUtil.showToast(activity.getString(R.string.password_cannot_null));
            return false;
        } else {
            if (password.get() != null && !RegexUtils.checkRegisterPassword(password.get())) {
                ToastUtil.showToast(activity.getString(R.string.password_error));
                return false;
            }
        }
        return true;
    }

    public final void startCountDown() {
        // A new timer is created on each request and kept in countDownTimer so that onDestroy can
        // cancel it; it stays null until the first request.
        countDownTimer = new VerifyCountDownTimer(binding.vVerify);
        countDownTimer.start(contact);
    }

    public void getVerificationCode(View view) {
        // Moves focus to the code field so the user can type the code while the countdown runs.
        binding.edtVerify.requestFocus();
        startCountDown();
    }

    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Stops at the first failed check, so only one toast appears, and the request is sent only
     * when both fields pass.
     */
    public void setPassword(View view) {
        if (!checkVerifyCode())
            return;
        if (!checkPassword())
            return;
        // Only the MD5 of the password is sent, together with the raw code; the fourth argument is
        // always an empty string.
        HttpUtils.createService()
                .reset(contact, SignUtil.getMD5(password.get()), verifyCode.get(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthCallBackBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(AuthCallBackBean bean) {
                        // Bind info is refreshed in the background with an observer that does
                        // nothing, so its result and errors are ignored, and the toast and finish
                        // below do not wait for it.
                        AccountUtils.getInstance().refreshBindInfo()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new Observer<UserInfoBean>() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {

                                    }

                                    @Override
                                    public void onNext(UserInfoBean userInfoBean) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                        ToastUtil.showToast(R.string.reset_password_ok);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with its input, so the user can correct
                        // it and send again.
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
