// Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart): the easing curves chart animations use.
package com.github.mikephil.charting.animation;

public class Easing {
    /** Maps the elapsed fraction of an animation to the fraction drawn. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInSine = input -> 1f - (float) Math.cos(input * Math.PI / 2f);

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (float) Math.pow(-2f * input + 2f, 2) / 2f;
}
