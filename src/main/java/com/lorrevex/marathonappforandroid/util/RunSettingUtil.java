/*
 * Stores and reads run, voice and map settings in an AppPreferences store, one setter and getter
 * pair per string key. getInstance creates one shared object on first use, though the public
 * constructor lets callers make further objects, each opening its own AppPreferences on the
 * application context. Each getter reads its key with the same type its setter writes.
 */
package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import net.grandcentrix.tray.AppPreferences;

/**
 * Typed wrapper over a AppPreferences. Each getter passes its own default, which is returned
 * whenever that key has never been written.
 */
public class RunSettingUtil {

    /**
     * Public, so callers can read or write keys directly and bypass the typed methods and their
     * defaults.
     */
    public AppPreferences preferences;
    /**
     * Volatile so that the double-checked creation in getInstance never lets another thread see a
     * partly constructed object.
     */
    public static volatile RunSettingUtil instance;

    /**
     * The string values, not the constant names, are the keys on disk. Renaming a string makes
     * earlier stored values unreachable, and the getter falls back to its default.
     */
    public final static String PREF_VOICE="pref_voice";
    public final static String PRE_CYCLING_TOTAL_PACE="pre_cycling_total_pace";
    public final static String PREF_PACE_RUN="pref_pace_run";
    /**
     * The stored key is "pref_voice_gender_voice", which differs from the constant name; keep the
     * string as it is so existing values are still found.
     */
    public final static String PREF_VOICE_GENDER="pref_voice_gender_voice";
    public final static String PREF_TOTAL_TIME_VOICE="pref_total_time_voice";
    public final static String PREF_AVERAGE_PB_VOICE="pref_average_pb_voice";
    public final static String PREF_LAST_KM_PACE="pref_last_km_pace_voice";
    /**
     * PREF_MAP_TYEP and its string are the persisted spelling; changing either string breaks
     * reading a map type saved earlier.
     */
    public final static String PREF_MAP_TYEP="pref_map_tyep";
    public final static String PREF_CYCLING_SPEED="pref_cycling_speed";
    public final static String PREF_CYCLING_DISTANCE="pref_cycling_distance";
    public final static String PREF_AVG_STEP_LEN="pref_avg_step_len";
    public final static String PREF_USE_ACCELERATOR_PEDOMETER="pref_use_accelerator_pedometer";
    public final static String PREF_CALC_ALTITUDE="pref_calc_altitude";
    public final static String PREF_AUTO_PAUSE="pref_auto_pause";
    public final static String PREF_ENABLE_LIVE_STATS="pref_enable_live_stats";
    public final static String PREF_DISABLE_COUNTDOWN="pref_disable_countdown";
    public final static String PREF_HR_REST="pref_hr_rest";
    public final static String PREF_TARGET_DISTANCE="pref_target_distance";
    public final static String PREF_TARGET_DURATION="pref_target_duration";
    public final static String PREF_CYCLING_ANNOUNCE_INTERVAL="pref_cycling_announce_interval";
    /**
     * Stored under the short key "pref_target_rp".
     */
    public final static String PREF_TARGET_REACH_PAUSE="pref_target_rp";


    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static RunSettingUtil getInstance(){
        if (instance==null)
        synchronized (RunSettingUtil.class){
            if (instance==null)
            instance=new RunSettingUtil();
        }
        return instance;
    }

    /**
     * Needs NortaRixApplication.getAppContext() to return a usable context at the time of
     * construction, including the first getInstance call.
     */
    public RunSettingUtil(){
        this.preferences=new AppPreferences(NortaRixApplication.getAppContext());
    }



    public void setVoice(boolean value){
        preferences.put(PREF_VOICE,value);
    }

    /**
     * Defaults to true, so voice is on until false has been stored.
     */
    public boolean getVoice(){
        return this.preferences.getBoolean(PREF_VOICE, true);
    }

    public void setPreCyclingTotalPace(int value) {
        this.preferences.put(PRE_CYCLING_TOTAL_PACE, value);
    }

    public int getPreCyclingTotalPace() {
        return this.preferences.getInt(PRE_CYCLING_TOTAL_PACE, 0);
    }

    public void setPaceRun(int value) {
        this.preferences.put(PREF_PACE_RUN, value);
    }
    public int getPaceRun() {
        return this.preferences.getInt(PREF_PACE_RUN, 0);
    }

    public void setVoiceGender(boolean value) {
        this.preferences.put(PREF_VOICE_GENDER, value);
    }
    public boolean getVoiceGender() {
        return this.preferences.getBoolean(PREF_VOICE_GENDER, false);
    }

    public void setTotalTimeVoice(boolean value) {
        this.preferences.put(PREF_TOTAL_TIME_VOICE, value);
    }
    public boolean getTotalTimeVoice() {
        return this.preferences.getBoolean(PREF_TOTAL_TIME_VOICE, true);
    }

    public void setAveragePbVoice(boolean value) {
        this.preferences.put(PREF_AVERAGE_PB_VOICE, value);
    }

    public boolean getAveragePbVoice() {
        return this.preferences.getBoolean(PREF_AVERAGE_PB_VOICE, true);
    }

    public void setLastKmPace(boolean value) {
        this.preferences.put(PREF_LAST_KM_PACE, value);
    }
    public boolean getLastKmPace() {
        return this.preferences.getBoolean(PREF_LAST_KM_PACE, true);
    }

    public void setMapType(int value) {
        this.preferences.put(PREF_MAP_TYEP, value);
    }
    public int getMapType() {
        // The map type defaults to 1, not 0, when never set.
        return this.preferences.getInt(PREF_MAP_TYEP, 1);
    }

    public void setCyclingSpeed(boolean value) {
        this.preferences.put(PREF_CYCLING_SPEED, value);
    }
    public boolean getCyclingSpeed() {
        return this.preferences.getBoolean(PREF_CYCLING_SPEED, true);
    }

    public void setCyclingDistance(boolean value) {
        this.preferences.put(PREF_CYCLING_DISTANCE, value);
    }
    public boolean getCyclingDistance() {
        return this.preferences.getBoolean(PREF_CYCLING_DISTANCE, true);
    }

    public float getAvgStepLength() {
        // Returns 0f until a step length is stored, so callers see zero before setup.
        return this.preferences.getFloat(PREF_AVG_STEP_LEN, 0f);
    }

    public void setAvgStepLength(float value) {
        this.preferences.put(PREF_AVG_STEP_LEN, value);
    }

    public boolean getUseAcceleratorPedometer() {
        return this.preferences.getBoolean(PREF_USE_ACCELERATOR_PEDOMETER, false);
    }

    public void setUseAcceleratorPedometer(boolean value) {
        this.preferences.put(PREF_USE_ACCELERATOR_PEDOMETER, value);
    }

    public void setCalculateAltitude(boolean value) {
        this.preferences.put(PREF_CALC_ALTITUDE, value);
    }
    public boolean getCalculateAltitude() {
        return this.preferences.getBoolean(PREF_CALC_ALTITUDE, false);
    }

    public void setAutoPause(boolean value) {
        this.preferences.put(PREF_AUTO_PAUSE, value);
    }
    public boolean getAutoPause() {
        return this.preferences.getBoolean(PREF_AUTO_PAUSE, false);
    }

    public void setEnableLiveStats(boolean value) {
        this.preferences.put(PREF_ENABLE_LIVE_STATS, value);
    }
    public boolean getEnableLiveStats() {
        return this.preferences.getBoolean(PREF_ENABLE_LIVE_STATS, false);
    }

    public void setDisableCountdown(boolean value) {
        this.preferences.put(PREF_DISABLE_COUNTDOWN, value);
    }
    public boolean getDisableCountdown() {
        return this.preferences.getBoolean(PREF_DISABLE_COUNTDOWN, false);
    }

    public int getHrRest() {
        return this.preferences.getInt(PREF_HR_REST, 0);
    }
    public void setHrRest(int value) {
        this.preferences.put(PREF_HR_REST, value);
    }

    public int getTargetDistance() {
        return this.preferences.getInt(PREF_TARGET_DISTANCE, 0);
    }
    public void setTargetDistance(int value) {
        this.preferences.put(PREF_TARGET_DISTANCE, value);
    }

    public int getTargetDuration() {
        return this.preferences.getInt(PREF_TARGET_DURATION, 0);
    }

    public void setTargetDuration(int value) {
        this.preferences.put(PREF_TARGET_DURATION, value);
    }

    public int getAnnounceInterval() {
        // The interval defaults to 2; besides the map type, this is the only int setting with a
        // non-zero default.
        return this.preferences.getInt(PREF_CYCLING_ANNOUNCE_INTERVAL, 2);
    }

    public void setAnnounceInterval(int value) {
        this.preferences.put(PREF_CYCLING_ANNOUNCE_INTERVAL, value);
    }

    public boolean getTargetReachPause() { return this.preferences.getBoolean(PREF_TARGET_REACH_PAUSE, false); }

    public void setTargetReachPause(boolean value) {
        this.preferences.put(PREF_TARGET_REACH_PAUSE, value);
    }

}
