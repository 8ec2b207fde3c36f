/*
 * Counts steps from accelerometer data by passing each event's timestamp and x, y, z values to a
 * SimpleStepDetector, which calls step back on this object for each step it detects.
 */
package com.nortarix.runservice.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

/**
 *  加速频率计步器
 */

public class AccelerometerPedometer extends Pedometer implements StepListener {

  private final SimpleStepDetector mStepDetector;

  public AccelerometerPedometer(SensorManager sensorManager, Sensor sensor) {
    super(sensorManager, sensor);
    mStepDetector = new SimpleStepDetector();
    mStepDetector.registerListener(this);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    mStepDetector.updateAccel(event.timestamp, event.values[0], event.values[1], event.values[2]);
  }

  @Override
  public void step(long timeNs) {
    // Each detected step is reported as a count of 1; it is dropped once stop has cleared the
    // listener.
    if (mListener != null) {
      mListener.onStep(1);
    }
  }
}
