package com.lorrevex.marathonappforandroid.util;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The 60 s wait before a verification code can be asked for again, shown on the send button.
 * A countdown started again for the same contact goes on from where it is, so reopening the
 * screen does not shorten the wait.
 */
public class VerifyCountDownTimer {

    public static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private static String lastContact;
    private static long lastEndTime;

    private final TextView textView;
    private CountDownTimer timer;

    public VerifyCountDownTimer(TextView textView) {
        this.textView = textView;
    }

    public void start(String contact) {
        cancel();
        long now = SystemClock.elapsedRealtime();
        if (!TextUtils.equals(contact, lastContact) || lastEndTime <= now) {
            lastContact = contact;
            lastEndTime = now + COUNT_DOWN_MILLIS;
        }
        textView.setEnabled(false);
        timer = new CountDownTimer(lastEndTime - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新获取");
            }
        };
        timer.start();
    }

    public void cancel() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
