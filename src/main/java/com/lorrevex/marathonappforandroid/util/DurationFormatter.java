package com.lorrevex.marathonappforandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd", durations in seconds as "HH:mm:ss", paces in seconds per kilometre as
 * minutes'seconds".
 */
public final class DurationFormatter {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private DurationFormatter() {
    }

    /** The start of the given day in milliseconds; 0 when the text is no date. */
    public static long parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(new Date(millis));
    }

    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Seconds given as text; no number reads 0. */
    public static String formatDuration(String seconds) {
        return StringUtils.formatDuration(seconds);
    }

    /** A pace given as text (seconds per km); no number reads 0. */
    public static String formatPace(String secondsPerKm) {
        try {
            return formatPace(Double.parseDouble(secondsPerKm));
        } catch (NumberFormatException | NullPointerException e) {
            return formatPace(0d);
        }
    }

    public static String formatPace(double secondsPerKm) {
        long seconds = Math.round(secondsPerKm);
        return String.format(Locale.US, "%d'%02d\"", seconds / 60, seconds % 60);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in milliseconds; 0 when the text is no such time. */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
