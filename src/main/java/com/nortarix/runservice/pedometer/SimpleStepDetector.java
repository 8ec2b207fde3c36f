package com.nortarix.runservice.pedometer;

/**
 * The app's step detector (run.SimpleStepDetector), reporting to this package's StepListener.
 */
public class SimpleStepDetector extends com.lorrevex.marathonappforandroid.run.SimpleStepDetector {

    public void registerListener(StepListener listener) {
        super.registerListener(listener::step);
    }
}
