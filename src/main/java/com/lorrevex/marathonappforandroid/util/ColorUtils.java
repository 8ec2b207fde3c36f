package com.lorrevex.marathonappforandroid.util;

public class ColorUtils {

    /**
     * The colour at fraction of the way from startColor to endColor, each ARGB channel blended as
     * ColorAnimate.evaluate does.
     */
    public static int interpolate(float fraction, int startColor, int endColor) {
        return ColorAnimate.evaluate(fraction, startColor, endColor);
    }
}
