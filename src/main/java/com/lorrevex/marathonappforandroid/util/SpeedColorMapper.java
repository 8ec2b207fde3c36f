package com.lorrevex.marathonappforandroid.util;

import android.animation.ArgbEvaluator;

/**
 * The run track's colour for a speed given as 0 (slowest) to 1 (fastest): from the slow colour
 * through the normal one to the fast one; values outside are held at the ends.
 */
public class SpeedColorMapper {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final int maxColor;
    private final int normalColor;
    private final int minColor;

    public SpeedColorMapper(int maxColor, int normalColor, int minColor) {
        this.maxColor = maxColor;
        this.normalColor = normalColor;
        this.minColor = minColor;
    }

    public int getColor(float fraction) {
        float f = Float.isNaN(fraction) ? 0.5f : Math.max(0f, Math.min(1f, fraction));
        return f < 0.5f
                ? (int) evaluator.evaluate(f * 2, minColor, normalColor)
                : (int) evaluator.evaluate((f - 0.5f) * 2, normalColor, maxColor);
    }
}
