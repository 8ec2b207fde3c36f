package com.lorrevex.marathonappforandroid;

import com.lorrevex.marathonappforandroid.ICallbackListener;
import com.lorrevex.marathonappforandroid.bean.RunRecordDisplay;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.map.MaraLatLng;

// The run service's interface (service.MaraRunningService binds it).
interface IRunningEngineService {
    void startRun();
    void pauseRun();
    void continueRun();
    void restoreRun();
    void setSelectMode(int mode);
    void stopRun();
    int isStartedRun();
    boolean shouldShowResumeDialog();
    RunRecordDisplay getLastDisplayData();
    void startLocation();
    void stopLocation();
    void reigstCallbackListener(ICallbackListener callbackListener);
    void unreigstCallbackListener(ICallbackListener callbackListener);
    boolean getAuthResult();
    int getRunningMode();
    boolean isRunPaused();
    boolean isRunTooShort();
    long getLastUpdateTime();
    RunRecordBriefBean getRunRecordData();
    List<MaraLatLng> getAllPoints();
    void refreshConfig();
    void pairHrDevice(String deviceName, String deviceAddress);
    void cancelPairedHrDevice();
    void startFindHrDevice();
    void stopFindHrDevice();
}
