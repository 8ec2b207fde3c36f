/*
 * Validates phone, e-mail and password text with whole-string matches, treating null or empty
 * input as invalid. It also filters a list by a case-insensitive literal substring.
 */
package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks of the account screens, and the match-name search.
 */
public class RegexUtils {

    /**
     * Eleven digits that begin with 1.
     */
    public static final String REGEX_PHONE = "^1\\d{10}$";
    public static final String REGEX_EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    // 6 to 20 characters holding at least one letter and one digit
    public static final String REGEX_REGISTER_PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,20}$";
    /**
     * Login only checks the length; the letter-and-digit rule applies only at registration.
     */
    public static final int MIN_LOGIN_PASSWORD_LENGTH = 6;

    public static boolean checkPhone(String phone) {
        // Pattern.matches needs the whole string to match, so spaces around the number make the
        // check fail.
        return !TextUtils.isEmpty(phone) && Pattern.matches(REGEX_PHONE, phone);
    }

    public static boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches(REGEX_EMAIL, email);
    }

    public static boolean checkRegisterPassword(String password) {
        return !TextUtils.isEmpty(password) && Pattern.matches(REGEX_REGISTER_PASSWORD, password);
    }

    public static boolean checkLoginPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= MIN_LOGIN_PASSWORD_LENGTH;
    }

    /**
     * The items that contain the words, ignoring case, in their order.
     */
    public static List<String> search(String words, List<String> items) {
        List<String> result = new ArrayList<>();
        if (null == items) {
            return result;
        }
        // Quoting makes the words literal, so "a.b" matches only that exact text. Null or empty
        // words match every non-null item.
        Pattern pattern = Pattern.compile(Pattern.quote(null == words ? "" : words), Pattern.CASE_INSENSITIVE);
        for (String item : items) {
            if (null != item && pattern.matcher(item).find()) {
                result.add(item);
            }
        }
        return result;
    }
}
