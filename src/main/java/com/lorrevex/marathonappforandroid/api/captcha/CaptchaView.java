package com.lorrevex.marathonappforandroid.api.captcha;

/**
 * A screen that shows the captcha check and is told how it goes.
 */
public interface CaptchaView {

    enum CaptchaState {
        LOADING, LOADING_ERROR, VERIFYING, VERIFY_PASSED, VERIFY_ERROR, DISMISSED
    }

    void onCaptchaState(CaptchaState state);
}
