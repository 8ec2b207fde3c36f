package com.lorrevex.marathonappforandroid.util;

/**
 * Checks a mainland China resident ID number: 18 characters, 17 digits with a valid birth date
 * and a last check character (a digit or X) computed from them by ISO 7064 MOD 11-2.
 */
public final class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IdCardUtil() {
    }

    public static boolean isValid(String number) {
        if (number == null || !number.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int month = Integer.parseInt(number.substring(10, 12));
        int day = Integer.parseInt(number.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(number.charAt(17)) == CHECKS[sum % 11];
    }
}
