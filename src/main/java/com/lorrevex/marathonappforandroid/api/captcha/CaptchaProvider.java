// Stand-in for the captcha service the old register screen shows: no captcha service is reachable here, so the check passes.
package com.lorrevex.marathonappforandroid.api.captcha;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The captcha check. No captcha service is reachable here, so the check loads and passes: the
 * view is told LOADING, then VERIFY_PASSED on the main thread.
 */
public class CaptchaProvider implements CaptchaPresenter {

    @Override
    public void showCaptcha(Activity activity, CaptchaView view) {
        view.onCaptchaState(CaptchaView.CaptchaState.LOADING);
        new Handler(Looper.getMainLooper()).post(() -> view.onCaptchaState(CaptchaView.CaptchaState.VERIFY_PASSED));
    }
}
