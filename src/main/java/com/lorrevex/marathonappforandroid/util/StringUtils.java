package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

/**
 * Text checks of the older screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and the literal "null" the server sends for an unset field. */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }

    /** The number with two decimals and the unit after it; text that is no number reads 0. */
    public static String formatNumber(String number, String unit) {
        double value;
        try {
            value = Double.parseDouble(number);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        return String.format(java.util.Locale.ROOT, "%.2f", value) + unit;
    }

    /** "" for null, else the text. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Metres as kilometres with two decimals, and the unit after them. */
    public static String withUnit(String metres, String unit) {
        double value;
        try {
            value = Double.parseDouble(metres) / 1000;
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        return String.format(java.util.Locale.ROOT, "%.2f", value) + unit;
    }

    /** The value and the unit after it; "" when there is no value. */
    public static String formatWithUnit(String value, String unit) {
        return isEmpty(value) ? "" : value + unit;
    }

    /** True when the whole text matches the pattern; null never matches. */
    public static boolean matches(String regex, String text) {
        return text != null && text.matches(regex);
    }

    /** The value and the unit after it; "" when there is no value. */
    public static String appendUnit(String value, String unit) {
        return formatWithUnit(value, unit);
    }

    /** Seconds as hh:mm:ss; text that is no number reads 0. */
    public static String formatDuration(String seconds) {
        long value;
        try {
            value = (long) Double.parseDouble(seconds);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        return DurationFormatter.formatDuration(value);
    }
}
