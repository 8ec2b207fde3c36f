/*
 * Counts steps and reports them to a single Listener, using either the platform step-detector
 * sensor or a detector fed by raw accelerometer samples. create chooses the step detector only
 * when settings do not ask for the accelerometer, the API level is 19 or higher and the sensor
 * exists; otherwise it falls back to createAccelerometerOne. start stores the listener and
 * registers at the fastest rate, and stop clears it and unregisters. Both subclass callbacks drop
 * steps while no listener is set.
 */
package com.lorrevex.marathonappforandroid.run;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

import logging.Logger;

public abstract class Pedometer implements SensorEventListener {
    public static final String tag = Pedometer.class.getSimpleName();

    /**
     * Set by start and cleared by stop; subclasses read it in the sensor callback and report
     * nothing while it is null.
     */
    public Listener mListener;
    public final SensorManager sensorManager;
    public final Sensor sensor;

    public Pedometer(SensorManager manger, Sensor sensor) {
        this.sensorManager = manger;
        this.sensor = sensor;
    }

    static public Pedometer create() {
        SensorManager sensorManager = (SensorManager) NortaRixApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);

        if (!RunSettingUtil.getInstance().getUseAcceleratorPedometer() &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Logger.logDebug("pedometer platform=" + Build.VERSION.SDK_INT);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            Logger.logDebug("pedometer step detector sensor=" + (sensor == null ? "" : sensor.toString()));
            if (sensor != null) {
                return new StepDetectorPedometer(sensorManager, sensor);
            }
        }

        return createAccelerometerOne();
    }

    public static Pedometer createAccelerometerOne() {
        SensorManager sensorManager = (SensorManager) NortaRixApplication.getAppContext().getSystemService(Context.SENSOR_SERVICE);

        // accelerometer
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Logger.logDebug("pedometerstep detector sensor=" + (sensor == null ? "" : sensor.toString()));

        return new AccelerometerPedometer(sensorManager, sensor);
    }

    public String getSensorName() {
        return this.sensor == null ? "" : this.sensor.toString();
    }

    /**
     * Registration happens only when the listener changes, so calling start again with the same
     * listener does not register this object a second time.
     */
    public void start(@NonNull Listener listener) {
        Logger.logDebug("pedometer start");

        if (listener != mListener) {
            this.mListener = listener;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    public void stop() {
        Logger.logDebug("pedometer stop");
        mListener = null;
        // Unregisters this object from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface Listener {
        void onStep(int count);
    }

    @TargetApi(19)
    public static class StepDetectorPedometer extends Pedometer {
        public StepDetectorPedometer(SensorManager sensorManager, Sensor sensor) {
            super(sensorManager, sensor);
        }

        /**
         * The step detector normally reports 1.0 per event. Values above 1 are truncated to an
         * int, so 2.7 gives 2, and anything else, such as 1.0 or 0.5, counts as one step.
         */
        @Override
        public void onSensorChanged(SensorEvent event) {
            float step = event.values[0];
            Logger.logDebug("pedometer step detector, step=" + step);
            int realStep = Float.compare(step, 1F) > 0 ? (int) step : 1;
            Logger.logDebug("pedometer step detector, real step=" + step);
            if (mListener != null) {
                mListener.onStep(realStep);
            }
        }
    }

    /**
     * Feeds each accelerometer sample with its timestamp into a SimpleStepDetector and receives
     * detected steps back through the StepListener callback, reporting each one as a count of 1.
     */
    public static class AccelerometerPedometer extends Pedometer implements StepListener{
        public final SimpleStepDetector stepDetector;

        public AccelerometerPedometer(SensorManager sensorManager, Sensor sensor) {
            super(sensorManager, sensor);
            // Registering in the constructor ensures the detector's listener is set before start
            // can deliver any sample.
            stepDetector = new SimpleStepDetector();
            stepDetector.registerListener(this);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            stepDetector.updateAccel(event.timestamp, event.values[0], event.values[1], event.values[2]);
        }

        @Override
        public void step(long timeNs) {
            if (mListener != null) {
                Logger.logDebug("pedometer accelerometer, step=1");
                mListener.onStep(1);
            }
        }
    }
}
