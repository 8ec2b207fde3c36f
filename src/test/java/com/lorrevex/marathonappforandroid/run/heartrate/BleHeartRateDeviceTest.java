/*
 * Checks BleHeartRateDevice against Robolectric's shadowed Bluetooth and its static measurement
 * parser. In the scan test the adapter is enabled, a scan is started, a scan result is pushed into
 * every callback the shadow LE scanner holds, and the scan is stopped. Meanwhile a recording
 * DeviceCallback turns each event into a string, so the whole sequence is compared in one
 * assertion.
 */
package com.lorrevex.marathonappforandroid.run.heartrate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Finding a heart-rate strap: the scan reports the devices Robolectric's Bluetooth holds. */
@RunWith(RobolectricTestRunner.class)
public class BleHeartRateDeviceTest {

    /**
     * Events in arrival order. JUnit builds a fresh test instance per test, so the list starts
     * empty each time.
     */
    private final List<String> events = new ArrayList<>();

    private final HeartRateDevice.DeviceCallback recorder = new HeartRateDevice.DeviceCallback() {
        @Override
        public void onDataUpdated(int bpm) {
            events.add("bpm " + bpm);
        }

        @Override
        public void onDeviceFound(String name, String address) {
            events.add("found " + address);
        }

        @Override
        public void onErrorOccurred(int errorCode) {
            events.add("error " + errorCode);
        }

        @Override
        public void onStatusChanged(int status) {
            events.add("status " + status);
        }
    };

    @Test
    public void aScanReportsTheStrapsInRange() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BleHeartRateDevice device = new BleHeartRateDevice(context);
        device.setStatusChangeListener(recorder);

        device.startScanning();
        // The scan callbacks are the ones registered with the shadow scanner when startScanning
        // ran. Calling them by hand is how a strap "comes into range" here: a result with no scan
        // record, RSSI -60 and timestamp 0.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(0, new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), null, -60, 0));
        }
        device.stopScanning();

        // The expected order is status 2 on starting, one found event for the fed address, then
        // status 1 on stopping.
        assertEquals(List.of("status 2", "found 00:11:22:33:44:55", "status 1"), events);
    }

    @Test
    public void theMeasurementIsEightOrSixteenBitsAsItsFlagSays() {
        assertEquals(72, BleHeartRateDevice.parseBpm(new byte[]{0x00, 72}));
        // The flag byte's bit 0 selects the width. With 0x00 the next byte is the value, 72. With
        // 0x01 two bytes follow, low byte first: 0x2C + 0x01 × 256 = 44 + 256 = 300. A lone flag
        // byte with no value yields 0.
        assertEquals(300, BleHeartRateDevice.parseBpm(new byte[]{0x01, 0x2C, 0x01}));
        assertEquals(0, BleHeartRateDevice.parseBpm(new byte[]{0x00}));
    }
}
