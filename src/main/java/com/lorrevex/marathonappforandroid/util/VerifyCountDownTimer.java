/*
 * Disables the button and counts down on it until the wait for the contact ends, then re-enables
 * it, and asks the server for a code on each start. The end time and contact are static, so every
 * instance shares them. A new instance started for the same contact picks up the remaining time,
 * while a different contact or a past end time begins a fresh 60 s. Call cancel() when the screen
 * goes away, because a running CountDownTimer keeps writing to the view.
 */
package com.lorrevex.marathonappforandroid.util;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.AuthCallBackBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server to send a verification code to the contact (phone or e-mail) and shows, on the
 * send button, the 60 s wait before a code can be asked for again.
 * A countdown started again for the same contact goes on from where it is, so reopening the
 * screen does not shorten the wait.
 */
public class VerifyCountDownTimer {

    public static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    /**
     * Static so the countdown outlives the screen and the instance; only one contact is remembered
     * at a time.
     */
    private static String lastContact;
    /**
     * In elapsedRealtime milliseconds, which keep counting through sleep and ignore changes to the
     * wall clock.
     */
    private static long lastEndTime;

    private final TextView textView;
    private CountDownTimer timer;

    public VerifyCountDownTimer(TextView textView) {
        this.textView = textView;
    }

    public void start(String contact) {
        // Stops a timer left running by an earlier start, so two timers never write to the same
        // view.
        cancel();
        long now = SystemClock.elapsedRealtime();
        // The old end time is kept only for the same contact and only while it is still ahead. For
        // example, a restart 20 s in runs the new timer for the remaining 40 s.
        if (!TextUtils.equals(contact, lastContact) || lastEndTime <= now) {
            lastContact = contact;
            lastEndTime = now + COUNT_DOWN_MILLIS;
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(lastEndTime - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never reads 0s while time remains: 59 400 ms left shows
                // 60s, and 400 ms shows 1s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
        timer.start();
        sendCode(contact);
    }

    private void sendCode(String contact) {
        // Seconds since the epoch; the same timestamp goes into both the request and its
        // signature.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        HttpUtils.createService().getAuthCode(contact, timestamp, SignUtil.authCodeSignature(contact, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AuthCallBackBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AuthCallBackBean authCallBackBean) {
                        ToastUtil.showToast(R.string.send_verification_code_success);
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

    public void cancel() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
