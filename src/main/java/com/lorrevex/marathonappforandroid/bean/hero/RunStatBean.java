/*
 * Holds a run count, distance, duration and calorie total, with getters only. distance is a float
 * while duration is a long, and all four start at 0.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.io.Serializable;

/**
 * The user's run totals.
 */
public class RunStatBean implements Serializable {
    private int total;
    private float distance;
    private long duration;
    private int calorie;

    public int getTotal() {
        return total;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public int getCalorie() {
        return calorie;
    }
}
