package com.lorrevex.marathonappforandroid;

import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;

// The run engine's callbacks to the screens that registered with IRunningEngineService.
interface ICallbackListener {
    void callBack(in RunRecordDisplay display);
    void onLocationChanged(in MaraLatLng latLng, boolean isVisible, int type);
    void locationSuccess();
    void onHrDeviceFound(String name, String address);
    void onHrDeviceStatusChanged(int status);
    void onHrDeviceErrorOccurred(int type);
    void onHrDeviceDataChanged(int bpm);
    void onPauseStatusChanged(boolean isPause);
}
