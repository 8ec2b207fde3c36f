/*
 * Listens to TelephonyManager call-state callbacks and maps each state to one listener method.
 * Registering starts the callbacks and unregistering stops them with LISTEN_NONE, so the two calls
 * should be paired around the owner's lifetime.
 */
package com.lorrevex.marathonappforandroid.util.community;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电状态：响铃、接通、空闲时通知监听者（录制时据此静音）
 */
public class PhoneStateManger {

    public interface OnPhoneStateChangeListener {
        void stateRinging();

        void stateOff();

        void stateIdel();
    }

    /**
     * Null when the device offers no telephony service; registering and unregistering then do
     * nothing.
     */
    private final TelephonyManager telephonyManager;
    private OnPhoneStateChangeListener listener;

    private final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // The listener is read at each event, so it can be set before or after registering.
            if (listener == null) {
                return;
            }
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    listener.stateRinging();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    listener.stateOff();
                    break;
                // The idle state, and any other state, lands here.
                default:
                    listener.stateIdel();
                    break;
            }
        }
    };

    public PhoneStateManger(Context context) {
        // Uses the application context, so this object holds no activity through the service.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnPhoneStateChangeListener(OnPhoneStateChangeListener listener) {
        this.listener = listener;
    }

    public void registPhoneStateListener() {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void unRegistPhoneStateListener() {
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
