/*
 * Runs queued GATT operations one at a time. enable and update append actions, and execute pops
 * and runs them until one returns false, meaning it started an asynchronous request. That action
 * stays in currentAction, blocking further execute calls, until a read, write or descriptor-write
 * callback clears it and resumes the queue; a disconnect drops everything pending. Nothing runs
 * until execute is called after queuing.
 */
package com.lorrevex.marathonappforandroid.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.LinkedList;

public class BluetoothGattExecutor extends BluetoothGattCallback {

    public interface ServiceAction {
        // Does nothing and lets the queue move on
        ServiceAction NULL = gatt -> true;

        boolean execute(BluetoothGatt gatt);
    }

    public final LinkedList<ServiceAction> pendingActions = new LinkedList<>();
    /**
     * Volatile so that a value cleared in a callback is seen by the thread that next calls
     * execute.
     */
    public volatile ServiceAction currentAction;

    public void enable(BleSensor sensor, boolean enable) {
        for (ServiceAction action : sensor.enable(enable)) pendingActions.add(action);
    }

    public void execute(BluetoothGatt gatt) {
        // Returns while an action is waiting for its callback, so a second request is not started
        // while one is in flight.
        if (currentAction != null) return;

        // An action returning false waits for its GATT callback before the queue continues
        while (!pendingActions.isEmpty()) {
            currentAction = pendingActions.pop();
            if (!currentAction.execute(gatt)) {
                return;
            }
            currentAction = null;
        }
    }

    public void update(BleSensor sensor) {
        pendingActions.add(sensor.update());
    }


    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        currentAction = null;
        execute(gatt);
    }

    @Override
    public void onCharacteristicWrite(
            BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        currentAction = null;
        execute(gatt);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // Drops pending work and the in-flight action, so a later connection starts from an empty
        // queue.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            pendingActions.clear();
            currentAction = null;
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status){
        super.onDescriptorWrite(gatt, descriptor, status);
        currentAction = null;
        execute(gatt);
    }
}
