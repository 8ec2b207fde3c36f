/*
 * Drives a Bluetooth LE heart-rate strap through the HeartRateDevice status, callback and error
 * hooks. It scans for devices advertising the heart-rate service, connects to a chosen address,
 * turns on notifications for the measurement characteristic and reports each reading as beats per
 * minute. Status goes to SCANNING during a scan, CONNECTING after pairDevice and CONNECTED once
 * the characteristic is set up. It returns to IDLE on a scan failure, a dropped link, a missing
 * service or cancelPairedDevice. At most one gatt connection is held, because pairDevice
 * disconnects any earlier one before connecting.
 */
package com.lorrevex.marathonappforandroid.run.heartrate;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelUuid;

import com.nortarix.runservice.util.MaraLogger;

import java.util.Collections;
import java.util.UUID;

/**
 * 蓝牙心率带（BLE 心率服务 0x180D，心率测量特征 0x2A37）
 */
@SuppressLint("MissingPermission")
public class BleHeartRateDevice extends HeartRateDevice {
    private static final UUID HR_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    private static final UUID HR_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    /**
     * The standard client configuration descriptor; writing it is what makes the strap send
     * notifications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    /**
     * Lets stopScanning call stopScan only after a scan was actually started.
     */
    private boolean scanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Every matching advertisement is forwarded, so one device may be reported many times,
            // and its name may be null.
            if (device != null && callback != null) {
                callback.onDeviceFound(device.getName(), device.getAddress());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            MaraLogger.e("ble-hr scan failed " + errorCode);
            scanning = false;
            changeStatus(STATUS_IDLE);
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int gattStatus, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Setup continues in onServicesDiscovered; nothing is read until services are
                // known.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // A drop while still CONNECTING means the link never reached CONNECTED, so it
                // counts as a failed pairing; a drop after CONNECTED only returns to IDLE.
                if (status == STATUS_CONNECTING) {
                    reportError(ERROR_PAIR_FAILED);
                }
                g.close();
                gatt = null;
                changeStatus(STATUS_IDLE);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int gattStatus) {
            BluetoothGattService service = g.getService(HR_SERVICE);
            BluetoothGattCharacteristic measurement = service == null ? null : service.getCharacteristic(HR_MEASUREMENT);
            // Status is IDLE before disconnecting, so the DISCONNECTED callback that follows does
            // not report the failure a second time.
            if (measurement == null) {
                reportError(ERROR_PAIR_FAILED);
                changeStatus(STATUS_IDLE);
                g.disconnect();
                return;
            }
            // Enabling locally is not enough; the strap sends values only after the descriptor
            // write below.
            g.setCharacteristicNotification(measurement, true);
            BluetoothGattDescriptor descriptor = measurement.getDescriptor(CLIENT_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            }
            // Status becomes CONNECTED without waiting for the descriptor write to complete.
            changeStatus(STATUS_CONNECTED);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (HR_MEASUREMENT.equals(characteristic.getUuid()) && callback != null) {
                callback.onDataUpdated(parseBpm(characteristic.getValue()));
            }
        }
    };

    public BleHeartRateDevice(Context context) {
        this.context = context;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 标志位第 0 位为 1 时心率为 16 位，否则为 8 位
     */
    static int parseBpm(byte[] value) {
        // With fewer than two bytes there is no value after the flags byte, so 0 is returned.
        if (value == null || value.length < 2) {
            return 0;
        }
        // The 16-bit value is little-endian: bytes 01 2C 01 give 0x2C | 0x01 << 8 = 300. Without
        // the flag, 00 48 gives 72; a 16-bit flag with only two bytes falls through to the
        // one-byte read.
        if ((value[0] & 0x01) != 0 && value.length >= 3) {
            return (value[1] & 0xff) | ((value[2] & 0xff) << 8);
        }
        return value[1] & 0xff;
    }

    @Override
    public boolean isBluetoothSupported() {
        // Needs both an adapter and the LE feature; classic Bluetooth alone is not enough.
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public void requestEnableBluetooth(boolean enable) {
        if (enable) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Needed because context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void startScanning() {
        // The scanner is null while Bluetooth is off, which is reported as not enabled.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            reportError(ERROR_NOT_ENABLED);
            changeStatus(STATUS_IDLE);
            return;
        }
        // Only devices advertising the heart-rate service pass the filter; low-latency mode finds
        // them fast at a higher power cost.
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(HR_SERVICE)).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
        scanning = true;
        changeStatus(STATUS_SCANNING);
    }

    @Override
    public void stopScanning() {
        if (scanning && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanning = false;
        // Only a scanning status is reset, so calls from pairDevice or disconnect leave CONNECTING
        // or CONNECTED alone.
        if (status == STATUS_SCANNING) {
            changeStatus(STATUS_IDLE);
        }
    }

    @Override
    public void pairDevice(String name, String address) {
        stopScanning();
        // An address that fails the format check is rejected before any connection is attempted.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            reportError(ERROR_PAIR_FAILED);
            return;
        }
        disconnect();
        changeStatus(STATUS_CONNECTING);
        // With autoConnect false this is a single direct attempt; its outcome arrives in
        // gattCallback.
        gatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback);
        if (gatt == null) {
            reportError(ERROR_PAIR_FAILED);
            changeStatus(STATUS_IDLE);
        }
    }

    @Override
    public void cancelPairedDevice() {
        disconnect();
        changeStatus(STATUS_IDLE);
    }

    @Override
    public void disconnect() {
        // disconnect leaves status as it is; cancelPairedDevice sets IDLE after calling it.
        stopScanning();
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }
}
