/*
 * Declares the Java side of a native run tracker: each method is bound through JNI to a function
 * in the library that the static block loads. Most calls return an int status code, while the
 * distance, duration, pace and altitude getters return doubles.
 */
package com.lorrevex.marathonappforandroid.marathon.jni;

/**
 * Loads libNortaRix as soon as this class is first used. A missing library throws
 * UnsatisfiedLinkError there, before any method runs.
 */
public class NativeRunning {
    static {
        System.loadLibrary("NortaRix");
    }

    public native int maraSetConfig(int cfg, double val);
    public native int maraInitRunnerTracker(String userName, long eventId, long startTime, String equipId);
    public native int maraCloseRunnerTracker(int forced);
    public native int maraSetCalMode(int isCalMode);
    public native int maraSetAutoPause(int autoPause);
    public native int maraSetDebugMode(int isDebugMode);
    public native int maraStartRunning();
    public native int maraStopRunning();
    public native int maraResumeTracker();
    public native int maraAttemptPause();
    public native int maraGetTrackerStatus();
    public native double maraGetCurrentDistance();
    public native double maraGetCurrentDuration();
    public native double maraGetAvrPace();
    public native double maraGetCurLapPace();
    public native double maraGetCurrentAltitude();
    public native double maraGetCurrentAltitudeUp();
    public native double maraGetCurrentAltitudeDown();
    public native int maraBindEquipment(String equipStr);
    public native int maraRunnerFreqUpdate(int hr, double spd, int cad);
    /**
     * Passes one position sample (latitude, longitude, altitude) to the native side per call.
     */
    public native int maraRunnerLocUpdate(double lat, double lng, double alt);
    public native String maraGetTrackerInfo();
    public native int maraSetDenoiseMode(int denoiseMode);
}
