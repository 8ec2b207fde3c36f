/*
 * Holds three int readings with plain setters. Nothing checks that min is at most avg, or that avg
 * is at most max, so callers must keep that order themselves.
 */
package com.lorrevex.marathonappforandroid.bean.run;

/**
 * Average, highest and lowest heart rate of a run.
 */
public class HrBasicInfo {
    private int avg;
    private int max;
    private int min;

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
