/*
 * BleSensor that decodes the heart-rate measurement characteristic into a float array. parse
 * combines the two static helpers: parseHeartRateValue reads the rate after the flags byte, and
 * parseRrIntervals steps past the rate and the optional energy field to read 16-bit RR intervals.
 * The read and naming hooks treat the body-location characteristic specially.
 */
package com.lorrevex.marathonappforandroid.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleHeartRateSensor extends BleSensor<float[]> {

    /**
     * Returns the RR intervals as raw 16-bit values, or null when flag bit 4 is clear or no whole
     * entry fits.
     */
    public static Integer[] parseRrIntervals(BluetoothGattCharacteristic characteristic) {
        int index;
        int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
        // The first field after the heart rate sits at offset 2 when bit 0 marks an 8-bit rate, or
        // at offset 3 when it marks a 16-bit one.
        if ((flag & 0x01) != 0) {
            index = 3;
        } else {
            index = 2;
        }
        // Read energy expended if exists
        if ((flag & 0x08) != 0) {
            index += 2;
        }
        // Read RR intervals if exists
        if ((flag & 0x10) != 0) {
            // Example: flags 0x19 give index 3 + 2 = 5, so a 9-byte value holds (9 - 5) / 2 = 2
            // entries at offsets 5 and 7; an odd trailing byte is dropped by the integer division.
            int measurementRrEntries = (characteristic.getValue().length - index) / 2;

            if (measurementRrEntries > 0) {
                Integer[] rrIntervals = new Integer[measurementRrEntries];
                for (int i = 0; i < measurementRrEntries; ++i) {
                    rrIntervals[i] = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, index);
                    index += 2;
                }
                return rrIntervals;
            }
        }
        return null;
    }

    /**
     * Reads the heart rate just after the flags byte, at offset 1; the width comes from bit 0
     * of the flags byte.
     */
    public static double parseHeartRateValue(BluetoothGattCharacteristic characteristic) {
        int format;
        if ((characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) & 0x01) != 0) {
            format = BluetoothGattCharacteristic.FORMAT_UINT16;
        } else {
            format = BluetoothGattCharacteristic.FORMAT_UINT8;
        }
        return characteristic.getIntValue(format, 1);
    }

    @Override
    public float[] parse(BluetoothGattCharacteristic characteristic) {
        double heartRate = parseHeartRateValue(characteristic);
        Integer[] rrInterval = parseRrIntervals(characteristic);
        // Index 0 holds the heart rate and the following slots hold RR intervals; when there are
        // none, a two-slot array carries -1 at index 1, so data[1] is always present.
        float[] data;
        if (rrInterval != null) {
            data = new float[1 + rrInterval.length];
        } else {
            data = new float[2];
            data[1] = -1;
        }
        data[0] = (float) heartRate;
        if (rrInterval != null) {
            for (int i = 0; i < rrInterval.length; ++i) {
                data[i + 1] = rrInterval[i].floatValue();
            }
        }
        return data;
    }

    public static String getServiceUUIDString() {
        return "0000180d-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getServiceUUID() {
        return getServiceUUIDString();
    }

    public static String getDataUUIDString() {
        return "00002a37-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getDataUUID() {
        return getDataUUIDString();
    }

    @Override
    public String getConfigUUID() {
        return "00002902-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public String getName() {
        return "Heart rate";
    }

    @Override
    public boolean onCharacteristicRead(BluetoothGattCharacteristic chara) {
        super.onCharacteristicRead(chara);

        String uuid = chara.getUuid().toString();
        // Returns true only for the body-location characteristic; every other UUID reports false
        // after the base class has handled it.
        if (uuid.equals("00002a38-0000-1000-8000-00805f9b34fb")) {
            chara.getProperties();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getCharacteristicName(String uuidString) {
        if ("00002a38-0000-1000-8000-00805f9b34fb".equals(uuidString))
            return getName() + " Sensor body location";
        return super.getCharacteristicName(uuidString);
    }

    @Override
    public String getDataString() {
        float[] data = getData();
        // Shows only the first RR interval, or -1 when the last parse found none.
        return "heart rate=" + data[0] + "\ninterval=" + data[1];
    }
}
