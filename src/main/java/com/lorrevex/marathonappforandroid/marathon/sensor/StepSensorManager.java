/*
 * Forwards the phone's step-detector events to a single listener through one process-wide instance
 * built on the application context. register clears any earlier registration and listener, then
 * subscribes this object to the default step detector if the phone has one. onSensorChanged hands
 * each event to the current listener until unregister clears it.
 */
package com.lorrevex.marathonappforandroid.marathon.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The phone's step detector: each step it detects goes to the one registered listener.
 */
public class StepSensorManager implements SensorEventListener {

    public interface StepListener {
        void onSteps(int steps);
    }

    private static StepSensorManager instance;

    private final SensorManager sensorManager;
    private StepListener listener;

    private StepSensorManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static synchronized StepSensorManager getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the shared instance holds no activity alive.
            instance = new StepSensorManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Listens for steps; a phone without a step detector counts none. */
    public void register(StepListener stepListener) {
        // Clearing first means only the new listener receives steps.
        unregister();
        listener = stepListener;
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (detector != null) {
            sensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null) {
            // A step-detector event carries 1.0 in values[0], so each detected step arrives as
            // onSteps(1).
            listener.onSteps((int) event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
