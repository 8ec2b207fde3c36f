package com.lorrevex.marathonappforandroid.util;

import java.util.List;

/**
 * A run's figures from its distance in metres and its time in seconds, both as the server sends
 * them (text), and the ends of a series of paces or altitudes.
 */
public final class RunCalculator {

    private RunCalculator() {
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole seconds per kilometre, as text: 10000 m in 3000 s gives "300"; no distance gives "0". */
    public static String calculatePace(String distanceMetres, String takeTimeSeconds) {
        double metres = number(distanceMetres);
        return metres <= 0 ? "0" : String.valueOf((int) (number(takeTimeSeconds) * 1000 / metres));
    }

    /** Kilometres an hour with two decimals: 10000 m in 3000 s gives 12.0; no time gives 0. */
    public static float calculateSpeed(String distanceMetres, String takeTimeSeconds) {
        double seconds = number(takeTimeSeconds);
        return seconds <= 0 ? 0f : Math.round(number(distanceMetres) / seconds * 3.6 * 100) / 100f;
    }

    /** Seconds per kilometre as minutes'seconds". */
    public static String formatPace(Integer secondsPerKm) {
        return DurationFormatter.formatPace(secondsPerKm);
    }

    /** The fastest (least) and slowest (most) pace: {min, max}. */
    public static Float[] findPaceExtremes(List<Float> paces) {
        return extremes(paces);
    }

    /** The lowest and highest altitude: {min, max}, both null when there is none. */
    public static Float[] findAltitudeExtremes(List<Float> altitudes) {
        return extremes(altitudes);
    }

    private static Float[] extremes(List<Float> values) {
        Float[] ends = new Float[2];
        if (values == null) {
            return ends;
        }
        for (Float value : values) {
            if (value == null) {
                continue;
            }
            if (ends[0] == null || value < ends[0]) {
                ends[0] = value;
            }
            if (ends[1] == null || value > ends[1]) {
                ends[1] = value;
            }
        }
        return ends;
    }
}
