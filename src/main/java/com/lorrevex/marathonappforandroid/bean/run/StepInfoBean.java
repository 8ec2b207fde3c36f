package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;

/**
 * Steps and metres of one interval of a run.
 */
public class StepInfoBean implements Serializable {
    private int step;
    private double distance;

    public int getStep() {
        return step;
    }

    public double getDistance() {
        return distance;
    }
}
