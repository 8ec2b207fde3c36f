/*
 * Turns barometric pressure readings into an altitude estimate in meters. The constructor looks up
 * the device's default pressure sensor once. onStart registers this object for updates and onStop
 * unregisters it, so the two should be paired with the host's lifecycle. Each reading overwrites
 * the shared altitude field, which getCurrentAltitude returns; it stays 0 until the first reading
 * arrives. isAvailable is a separate static check that needs no instance.
 */
package com.lorrevex.marathonappforandroid.run;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import logging.Logger;

public class Altimeter implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor sensor;
    public float altitude = 0F;

    /**
     * Any exception during the lookup is logged and leaves sensorManager or sensor null, in which
     * case onStart and onStop do nothing.
     */
    public Altimeter(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            }
        } catch (Exception e) {
            Logger.logError("altimeter", e);
        }
    }

    /**
     * Create an altimeter instance
     *
     * @param context any context
     * @return a new altimeter
     */
    public static Altimeter create(Context context) {
        return new Altimeter(context);
    }

    static public boolean isAvailable(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
        } catch (Exception e) {
            Logger.logError("altimeter", e);
            return false;
        }
    }

    /**
     * get the latest altitude result
     *
     * @return altitude in meters
     */
    public float getCurrentAltitude() {
        return this.altitude;
    }

    @Override
    public void onAccuracyChanged(Sensor paramSensor, int paramInt) {
    }

    /**
     * values[0] is the pressure in hPa. It is compared with 1013.25, the standard-atmosphere
     * sea-level pressure, so the result is not corrected for local weather.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // save the altitude
        altitude = SensorManager.getAltitude(1013.25f, event.values[0]);
    }

    public void onStart() {
        if (this.sensor != null && this.sensorManager != null) {
            this.sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (this.sensor != null && this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
    }
}
