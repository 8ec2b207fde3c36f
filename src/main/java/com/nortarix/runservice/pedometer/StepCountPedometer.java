/*
 * Reports steps from a step-count sensor, passing the first value of each event to the listener.
 */
package com.nortarix.runservice.pedometer;

import android.annotation.TargetApi;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;

/**
 * 靠步数传感器进行计步
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class StepCountPedometer extends Pedometer {

  public StepCountPedometer(SensorManager sensorManager, Sensor sensor) {
    super(sensorManager, sensor);
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    float value = event.values[0];
    // Values of 1 or less, such as 0 or 0.4, become 1; larger values are truncated, so 3.7 gives
    // 3.
    int step = Float.compare(value, 1f) <= 0 ? 1 : (int) value;
    if (mListener != null) {
      mListener.onStep(step);
    }
  }
}
