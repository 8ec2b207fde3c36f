/*
 * Callback that receives one detected step with its timestamp in nanoseconds.
 */
package com.lorrevex.marathonappforandroid.run;

public interface StepListener {
    public void step(long timeNs);
}
