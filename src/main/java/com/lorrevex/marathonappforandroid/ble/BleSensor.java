package com.lorrevex.marathonappforandroid.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A GATT sensor: one service with one data characteristic whose notifications are switched on
 * through its configuration descriptor. The last value read or notified is kept as data.
 */
public abstract class BleSensor<T> {

    private T data;

    public abstract T parse(BluetoothGattCharacteristic characteristic);

    public abstract String getServiceUUID();

    public abstract String getDataUUID();

    public abstract String getConfigUUID();

    public abstract String getName();

    public abstract String getDataString();

    public T getData() {
        return data;
    }

    /** Keeps the value of the data characteristic; any other characteristic is not this sensor's. */
    public boolean onCharacteristicRead(BluetoothGattCharacteristic chara) {
        if (!chara.getUuid().toString().equals(getDataUUID())) {
            return false;
        }
        data = parse(chara);
        return true;
    }

    public String getCharacteristicName(String uuidString) {
        if (getDataUUID().equals(uuidString)) {
            return getName() + " Data";
        }
        if (getConfigUUID().equals(uuidString)) {
            return getName() + " Config";
        }
        return "Unknown";
    }

    private BluetoothGattCharacteristic dataCharacteristic(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID.fromString(getServiceUUID()));
        return service == null ? null : service.getCharacteristic(UUID.fromString(getDataUUID()));
    }

    /**
     * Switches notifications of the data characteristic: locally, then on the sensor by writing
     * its configuration descriptor, which waits for the write callback.
     */
    public BluetoothGattExecutor.ServiceAction[] enable(boolean enable) {
        BluetoothGattExecutor.ServiceAction notify = gatt -> {
            BluetoothGattCharacteristic characteristic = dataCharacteristic(gatt);
            if (characteristic != null) {
                gatt.setCharacteristicNotification(characteristic, enable);
            }
            return true;
        };
        BluetoothGattExecutor.ServiceAction writeConfig = gatt -> {
            BluetoothGattCharacteristic characteristic = dataCharacteristic(gatt);
            BluetoothGattDescriptor config = characteristic == null ? null
                    : characteristic.getDescriptor(UUID.fromString(getConfigUUID()));
            if (config == null) {
                return true;
            }
            config.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            return !gatt.writeDescriptor(config);
        };
        return new BluetoothGattExecutor.ServiceAction[]{notify, writeConfig};
    }

    /** Reads the data characteristic once; the read callback carries the value. */
    public BluetoothGattExecutor.ServiceAction update() {
        return gatt -> {
            BluetoothGattCharacteristic characteristic = dataCharacteristic(gatt);
            return characteristic == null || !gatt.readCharacteristic(characteristic);
        };
    }
}
