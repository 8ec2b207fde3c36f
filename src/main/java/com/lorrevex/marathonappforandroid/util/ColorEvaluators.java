package com.lorrevex.marathonappforandroid.util;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

/**
 * Evaluators for colour animations.
 */
public final class ColorEvaluators {

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private ColorEvaluators() {
    }

    /** Blends two ARGB colours channel by channel. */
    public static TypeEvaluator<?> argbEvaluator() {
        return ARGB;
    }
}
