/*
 * Holds one run statistics entry for a period: its date, run count, total distance, duration and
 * pace, plus two maps keyed by Integer. The type field takes TYPE_MONTHLY or TYPE_YEARLY, though
 * nothing here checks it.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 跑步统计条目
 */
public class RunStatsItem implements Serializable {
    /**
     * Here monthly is 0 and yearly is 1. This is the reverse of SportStatsItem, where TYPE_YEARLY
     * is 0 and TYPE_MONTHLY is 1, so constants from the two classes must not be mixed.
     */
    public static final int TYPE_MONTHLY = 0;
    public static final int TYPE_YEARLY = 1;
    private int count;
    private long date;
    private float distance;
    private int duration;
    private int pace;
    /**
     * Maps an Integer key to an Integer. The getter hands back the stored map itself, so edits by
     * a caller change this item; it is null until set.
     */
    private HashMap<Integer, Integer> paces;
    private int type;
    /**
     * Maps an Integer key to a list of floats. Like paces, it is null until set and returned as
     * stored.
     */
    private HashMap<Integer, List<Float>> values;

    public int getCount() {
        return count;
    }

    public long getDate() {
        return date;
    }

    public float getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public int getPace() {
        return pace;
    }

    public HashMap<Integer, Integer> getPaces() {
        return paces;
    }

    public int getType() {
        return type;
    }

    public HashMap<Integer, List<Float>> getValues() {
        return values;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public void setPaces(HashMap<Integer, Integer> paces) {
        this.paces = paces;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(HashMap<Integer, List<Float>> values) {
        this.values = values;
    }
}
