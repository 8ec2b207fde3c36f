package com.lorrevex.marathonappforandroid.marathon;

import com.amap.api.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lorrevex.marathonappforandroid.model.OnlineEvent;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One run as MarathonService records it (distance in metres, durations in ms, paces in seconds per
 * km), kept as JSON in the run_record file so an interrupted run can resume, and the figures the
 * run screen shows on each tick.
 */
public class RunRecord {

    public static final Type trackListType = new TypeToken<List<LatLng>>() {
    }.getType();

    /** Under this many metres a finished run is short: the screen asks whether to keep it. */
    static final float SHORT_RUN_METRES = 100f;

    public String runId;
    public String[] segments;
    public OnlineEvent onlineEvent;
    public String eventMId;
    public Boolean eventResult;
    public String elapsedSeconds;

    public long startTime;
    public long endTime;
    public long durationMs;
    public long pausedDuration;
    public long pendingTime;
    public int ticks;
    public int resumeTick;

    public transient List<LatLng> trackPoints;
    public LatLng lastLatLng;
    public long lastTime;
    public boolean valid;

    public float distance;
    public float speed;
    public float avgSpeed;
    public float maxSpeed;
    public float minSpeed = Float.MAX_VALUE;
    public int avgPace;
    public int kmPace;
    public int lastKm;
    public int lastSeconds;
    public int lastTrackSize;

    public float altitude;
    public float referenceAltitude;
    public float altitudeSum;
    public float ascent;
    public float descent;
    public float pendingAscent;
    public float pendingDescent;

    public int steps;
    public int lastSteps;
    public float lastDistance;
    public float avgStepLength;
    public int cadence;
    public int maxCadence;

    // what the run screen reads on each tick (RunRecordMapper fills them)
    public long elapsedTime;
    public boolean hasData;
    public int lapPace;
    public float totalAscent;
    public float totalDescent;
    public transient List<LatLng> points;

    // the finished run's series, read from the run files
    public String trackJson;
    public String speedJson;
    public String altitudeJson;
    public String nodeJson;
    public String nodeAttachJson;
    public String stepContentJson;
    public String trailJson;

    public boolean isShort() {
        return distance < SHORT_RUN_METRES;
    }

    /** A pace faster than 2 minutes a kilometre is no runner's: the fixes drifted. */
    public boolean hasGpsDrift() {
        return avgPace > 0 && avgPace < 120;
    }
}
