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

    // ---- account input of the login, registration and password screens ----

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean matchesRegex(String regex, String text) {
        return matches(regex, text);
    }

    public static boolean isEmail(String text) {
        return matches(Constants.EMAIL_REGEX, text);
    }

    /**
     * A phone number or e-mail address in the field; else a toast tells what is wrong (empty or
     * not an account) and false.
     */
    public static boolean isPhoneValid(android.widget.EditText field) {
        String text = field.getText().toString().trim();
        if (isEmpty(text)) {
            android.widget.Toast.makeText(field.getContext(), com.lorrevex.marathonappforandroid.R.string.old_input_account,
                    android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!matches(Constants.PHONE_REGEX, text) && !isEmail(text)) {
            android.widget.Toast.makeText(field.getContext(), com.lorrevex.marathonappforandroid.R.string.old_account_invalid,
                    android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean validateInput(android.widget.EditText field) {
        return isPhoneValid(field);
    }

    public static boolean isInputValid(android.widget.EditText field) {
        return isPhoneValid(field);
    }

    /**
     * The field still holds the account the code was sent to; else a toast asks for a new code
     * and false.
     */
    public static boolean isSamePhone(android.widget.EditText field, String codeAccount) {
        if (field.getText().toString().equals(codeAccount)) {
            return true;
        }
        android.widget.Toast.makeText(field.getContext(), com.lorrevex.marathonappforandroid.R.string.old_account_changed,
                android.widget.Toast.LENGTH_SHORT).show();
        return false;
    }

    public static boolean matchesInput(android.widget.EditText field, String codeAccount) {
        return isSamePhone(field, codeAccount);
    }

    public static boolean matchesAccount(android.widget.EditText field, String codeAccount) {
        return isSamePhone(field, codeAccount);
    }

    public static boolean isValidAccount(android.widget.EditText field) {
        return isPhoneValid(field);
    }

    public static boolean checkAccount(android.widget.EditText field, String codeAccount) {
        return isSamePhone(field, codeAccount);
    }

    /** A phone number in the field; else a toast and false. */
    public static boolean isValidPhone(android.widget.EditText field) {
        return isValid(field, Constants.PHONE_REGEX, com.lorrevex.marathonappforandroid.R.string.old_phone_invalid);
    }

    /** An e-mail address in the field; else a toast and false. */
    public static boolean isValidEmail(android.widget.EditText field) {
        return isValid(field, Constants.EMAIL_REGEX, com.lorrevex.marathonappforandroid.R.string.old_email_invalid);
    }

    private static boolean isValid(android.widget.EditText field, String regex, int invalid) {
        if (matches(regex, field.getText().toString().trim())) {
            return true;
        }
        android.widget.Toast.makeText(field.getContext(), invalid, android.widget.Toast.LENGTH_SHORT).show();
        return false;
    }

    /** The password as it is sent: its MD5 digest in lower-case hex. */
    public static String encryptPassword(String password) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5")
                    .digest(password.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(String password) {
        return encryptPassword(password);
    }

    public static String encode(String password) {
        return encryptPassword(password);
    }

    public static String encodePassword(String password) {
        return encryptPassword(password);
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

    // ---- the personal information form ----

    /** The map as a JSON object of strings. */
    public static String toJson(java.util.Map<String, String> map) {
        return new com.google.gson.Gson().toJson(map);
    }

    /** A height in centimetres as the profile shows it: "175" gives "175 cm". */
    public static String formatHeight(String height) {
        try {
            return Math.round(Double.parseDouble(height)) + " cm";
        } catch (NumberFormatException e) {
            return height;
        }
    }

    /** Metres as kilometres with two decimals, cut (not rounded): "2995" gives "2.99"; no number reads 0. */
    public static String formatDistance(String metres) {
        double value;
        try {
            value = Double.parseDouble(metres);
        } catch (NumberFormatException | NullPointerException e) {
            value = 0;
        }
        return String.format(java.util.Locale.US, "%.2f", Math.floor(value / 10) / 100);
    }

    /** A JSON field as Gson reads it: the text trimmed, null when there is none ("", "null"). */
    public static String normalizeJson(String json) {
        return isEmpty(json) || json.trim().isEmpty() ? null : json.trim();
    }

    /** A name as shown: "" for none (null, "null"). */
    public static String toDisplayName(String name) {
        return isEmpty(name) ? "" : name;
    }

    // ---- the run detail ----

    /** The value put in the string resId as StringFormatUtil puts it (the value alone for 0); "--" when there is none. */
    public static String formatDuration(android.content.Context context, int resId, String value) {
        String text = toDisplayText(value);
        return resId == 0 ? text : StringFormatUtil.format(context, resId, text);
    }

    /** As formatDuration, for decimals such as distances and speeds. */
    public static String formatDecimal(android.content.Context context, int resId, String value) {
        return formatDuration(context, resId, value);
    }

    /** As formatDuration, for lengths such as the step length. */
    public static String formatLength(android.content.Context context, int resId, String value) {
        return formatDuration(context, resId, value);
    }

    /** As formatDuration; rounded, the number is shown whole ("12.6" gives "13"). */
    public static String formatNumber(android.content.Context context, int resId, String value, boolean rounded) {
        if (rounded && isValid(value)) {
            try {
                value = String.valueOf(Math.round(Double.parseDouble(value)));
            } catch (NumberFormatException e) {
                // shown as given
            }
        }
        return formatDuration(context, resId, value);
    }

    /** True for a value to show: not null, empty, "null" or "--". */
    public static boolean isValid(String value) {
        return !isEmpty(value) && !"--".equals(value);
    }

    /** The value as shown: "--" when there is none. */
    public static String toDisplayText(String value) {
        return isValid(value) ? value : "--";
    }
}
