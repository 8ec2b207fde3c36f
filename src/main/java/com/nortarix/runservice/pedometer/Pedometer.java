/*
 * Base step counter that pairs a sensor with its SensorManager. start sets the listener and
 * registers this object for sensor events, stop clears the listener and unregisters, and
 * subclasses turn events into onStep calls.
 */
package com.nortarix.runservice.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

/**
 * 抽象计步器类
 */
public abstract class Pedometer implements SensorEventListener {

  /**
   * 传感器管理
   */
  private final SensorManager mSensorManager;

  /**
   * 传感器
   */
  private final Sensor mSensor;

  /**
   * 监听器
   */
  public Listener mListener;

  public Pedometer(SensorManager sensorManager, Sensor sensor) {
    mSensorManager = sensorManager;
    mSensor = sensor;
  }

  public String getSensorName() {
    // A null sensor gives an empty name instead of throwing.
    if (mSensor == null) {
      return "";
    }
    return mSensor.toString();
  }

  public void start(@NonNull Listener listener) {
    // Calling start again with the same listener does nothing; a different listener replaces the
    // old one and registers again.
    if (listener != mListener) {
      mListener = listener;
      // A rate of 0 is SensorManager.SENSOR_DELAY_FASTEST.
      mSensorManager.registerListener(this, mSensor, 0);
    }
  }

  public void stop() {
    mListener = null;
    mSensorManager.unregisterListener(this);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  /**
   * 内部监听器
   */
  public interface Listener {

    void onStep(int step);
  }
}
