package com.lorrevex.marathonappforandroid.util;

/**
 * Patterns the older screens check their input against.
 */
public final class Constants {

    /** A whole number without sign. */
    public static final String NUMBER_REGEX = "^[0-9]+$";

    private Constants() {
    }
}
