package com.lorrevex.marathonappforandroid.util;

/**
 * Text checks of the older sign-up screens.
 */
public final class EmptyCheckUtils {

    private static final String BEIJING_MARATHON = "北京马拉松";

    private EmptyCheckUtils() {
    }

    /** Whether the race is the Beijing Marathon (its sign-up result shows the race's own page). */
    public static boolean isBjMarathon(String eventName) {
        return eventName != null && eventName.contains(BEIJING_MARATHON);
    }
}
