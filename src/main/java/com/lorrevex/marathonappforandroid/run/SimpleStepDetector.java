/*
 * Detects steps from raw accelerometer samples. Each sample updates a 50-sample moving average
 * that approximates gravity. The sample's component along that direction, minus the average's
 * magnitude, goes into a ten-slot window whose sum is compared with sensitivityFactor. A step is
 * reported to the registered StepListener when that sum rises through the threshold and more than
 * 250 ms have passed since the last reported step.
 */
package com.lorrevex.marathonappforandroid.run;

/**
 * Step Detector
 */
public class SimpleStepDetector {

    //Sensitivity factor for step detection, increasing this factor makes
    //the step detector less sensitive both to false positives (noise, bumps)
    //and true positives (small steps of hand swings)
    final float sensitivityFactor = 4;
    public int sampleCount = 0;
    /**
     * Ring buffers indexed by sampleCount % 50. Unfilled slots are still zero, which is why the
     * mean divides by min(sampleCount, 50).
     */
    public float xAccelVal[] = new float[50];
    public float yAccelVal[] = new float[50];
    public float zAccelVal[] = new float[50];
    public int accelIndex = 0;
    public float prevRunningAverage = 0;
    /**
     * The last ten dy values, indexed by accelIndex % 10; their sum, not their mean, is compared
     * with the threshold.
     */
    public float recentDy[] = new float[10];

    public StepListener stepListener;

    /**
     * 250,000,000 ns, i.e. 0.25 s minimum between reported steps.
     */
    private final long accelThresNs = 250000000;
    public long prevTrueStepTimeNs = 00000;


    public void registerListener(StepListener listener) {
        this.stepListener = listener;
    }

    /**
     * registerListener must be called first, because a threshold crossing calls stepListener
     * directly.
     */
    public void updateAccel(long timestampNs, float x, float y, float z) {
        float[] currentAccel = new float[3];
        currentAccel[0] = x;
        currentAccel[1] = y;
        currentAccel[2] = z;


        // Low Pass Filter to Smooth the raw accelerometer Reading

        sampleCount = sampleCount + 1;
        xAccelVal[sampleCount % 50] = currentAccel[0];
        yAccelVal[sampleCount % 50] = currentAccel[1];
        zAccelVal[sampleCount % 50] = currentAccel[2];

        float[] smoothedAngles = {
                SensorFusionMath.sum(xAccelVal) / Math.min(sampleCount, 50),
                SensorFusionMath.sum(yAccelVal) / Math.min(sampleCount, 50),
                SensorFusionMath.sum(zAccelVal) / Math.min(sampleCount, 50)};
        float smoothedNorm = SensorFusionMath.norm(smoothedAngles);

        smoothedAngles[0] /= smoothedNorm;
        smoothedAngles[1] /= smoothedNorm;
        smoothedAngles[2] /= smoothedNorm;

        float dyNew = SensorFusionMath.dot(smoothedAngles, currentAccel) - smoothedNorm;
        accelIndex = accelIndex + 1;
        recentDy[accelIndex % 10] = dyNew;
        float runningAverage = SensorFusionMath.sum(recentDy);

        // Fires on a rising edge only: a sum going from 3.8 to 4.3 fires, while a sum staying
        // above 4 for several samples fires once.
        if (runningAverage > sensitivityFactor && prevRunningAverage <= sensitivityFactor) {
            if (timestampNs - prevTrueStepTimeNs > accelThresNs) {
                stepListener.step(timestampNs);
                prevTrueStepTimeNs = timestampNs;
            }
        }
        prevRunningAverage = runningAverage;
    }
}
