package com.lorrevex.marathonappforandroid.api.captcha;

import android.app.Activity;

/**
 * Runs the captcha check before a registration and tells the view its states.
 */
public interface CaptchaPresenter {
    void showCaptcha(Activity activity, CaptchaView view);
}
