/*
 * Defines the base for a heart-rate device driver: subclasses do the Bluetooth checks, scanning,
 * pairing and disconnecting, and report back through one DeviceCallback. Subclasses call
 * changeStatus to record a new status and announce it, and reportError to pass one of the negative
 * error codes.
 */
package com.lorrevex.marathonappforandroid.run.heartrate;

/**
 * 心率设备：搜索、配对、连接，状态与心率数据通过回调报告
 */
public abstract class HeartRateDevice {
    /**
     * Status codes run from 1 to 5 and error codes are negative, so the two sets never overlap.
     */
    public static final int STATUS_IDLE = 1;
    public static final int STATUS_SCANNING = 2;
    public static final int STATUS_FOUND = 3;
    public static final int STATUS_CONNECTING = 4;
    public static final int STATUS_CONNECTED = 5;

    public static final int ERROR_NOT_SUPPORTED = -1;
    public static final int ERROR_NOT_ENABLED = -2;
    public static final int ERROR_PAIR_FAILED = -3;

    public interface DeviceCallback {
        void onDataUpdated(int bpm);

        void onDeviceFound(String name, String address);

        void onErrorOccurred(int errorCode);

        void onStatusChanged(int status);
    }

    /**
     * Only one callback is held; setting another replaces it, and null silences every report.
     */
    protected DeviceCallback callback;
    protected int status = STATUS_IDLE;

    public void setStatusChangeListener(DeviceCallback callback) {
        this.callback = callback;
    }

    /**
     * The status field is updated even when no callback is set, so it stays current either way.
     */
    protected void changeStatus(int newStatus) {
        status = newStatus;
        if (callback != null) {
            callback.onStatusChanged(newStatus);
        }
    }

    protected void reportError(int errorCode) {
        if (callback != null) {
            callback.onErrorOccurred(errorCode);
        }
    }

    public abstract boolean isBluetoothSupported();

    public abstract boolean isBluetoothEnabled();

    public abstract void requestEnableBluetooth(boolean enable);

    public abstract void startScanning();

    public abstract void stopScanning();

    public abstract void pairDevice(String name, String address);

    public abstract void cancelPairedDevice();

    public abstract void disconnect();
}
