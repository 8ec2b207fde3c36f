package com.lorrevex.marathonappforandroid.util;

/**
 * The older screens' fixed texts and input patterns: a phone number (11 digits from 1) and an
 * e-mail address; an account is either.
 */
public final class Constants {

    public static final String PHONE_REGEX = "^1\\d{10}$";
    public static final String EMAIL_REGEX = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    public static final String PHONE_PATTERN = PHONE_REGEX;
    public static final String EMAIL_PATTERN = EMAIL_REGEX;
    public static final String ACCOUNT_PATTERN = PHONE_REGEX;
    public static final String ACCOUNT_PATTERN_ALT = EMAIL_REGEX;

    /** A whole number without sign. */
    public static final String NUMBER_REGEX = "^[0-9]+$";

    public static final String NO_NETWORK_TIP = "网络不可用，请检查网络设置";
    public static final String ERROR_NO_NETWORK = NO_NETWORK_TIP;

    private Constants() {
    }
}
