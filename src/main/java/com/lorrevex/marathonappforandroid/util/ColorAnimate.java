package com.lorrevex.marathonappforandroid.util;

/**
 * Blends a color through three stops as a fraction goes from 0 to 1: the first half moves from
 * startColor to middleColor, and the second half from middleColor to endColor.
 */
public class ColorAnimate {
    public int startColor;//当前动画效果开始时的颜色
    public int endColor;//当前动画效果结束时的颜色
    public int middleColor;

    public ColorAnimate(int startColor, int middleColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.middleColor= middleColor;
    }

    /**
     * Fractions at or below 0 give startColor, and above 1 give endColor. Exactly 0.5 takes the
     * lower branch as evaluate(1, start, middle), which is middleColor. 0.75 becomes evaluate(0.5,
     * middle, end).
     */
    public int getColorCurrent(float fraction) {
        if (fraction>1f){
            return endColor;
        }else if (fraction>0.5f){
            return evaluate((fraction-0.5f)*2,middleColor,endColor);
        }else if (fraction>0f){
            return evaluate(fraction*2f,startColor,middleColor);
        }else {
            return startColor;
        }
    }

    public static int evaluate(float fraction, int startColor, int endColor) {
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;

        int endA = (endColor >> 24) & 0xff;
        int endR = (endColor >> 16) & 0xff;
        int endG = (endColor >> 8) & 0xff;
        int endB = endColor & 0xff;

        // Each ARGB channel moves by fraction*(end-start), truncated toward zero: a red channel
        // going from 0 to 255 at fraction 0.5 gives 127.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
