package com.lorrevex.marathonappforandroid.util;

/**
 * The entry form's check rules.
 */
public final class RegexPatterns {

    public static final String NUMERIC = Constants.NUMBER_REGEX;
    public static final String MOBILE_PHONE = Constants.PHONE_REGEX;
    public static final String EMAIL = Constants.EMAIL_REGEX;
    /** Chinese characters, letters, "·" and spaces. */
    public static final String NAME = "^[\\u4e00-\\u9fa5A-Za-z·\\s]+$";
    /** Letters and digits, 5 to 20. */
    public static final String PASSPORT = "^[A-Za-z0-9]{5,20}$";

    private RegexPatterns() {
    }
}
