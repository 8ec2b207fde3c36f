package com.lorrevex.marathonappforandroid.marathon;

/**
 * A run without a target pace: the first kilometre pace is the reference, and the pace counts as
 * reached once a kilometre runs at least 10 s faster than it (the rule a target pace has too).
 */
final class PaceChecker {

    private static int reference;

    private PaceChecker() {
    }

    static void reset() {
        reference = 0;
    }

    static boolean isReached(int kmPace) {
        if (kmPace <= 0) {
            return false;
        }
        if (reference == 0) {
            reference = kmPace;
            return false;
        }
        return kmPace + 10 <= reference;
    }
}
