/*
 * Holds one sport statistics entry for a period: totals for calorie, count, distance, duration and
 * pace, a date, the RunRecordBriefBean records behind it, and a map of float values keyed by
 * Integer. The type field takes one of the TYPE_ constants, though nothing checks it.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 运动统计条目
 */
public class SportStatsItem implements Serializable {
    /**
     * TYPE_ALL is -1 and the rest run 0 to 2 from yearly to weekly. A new item keeps type 0, which
     * reads as TYPE_YEARLY.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_YEARLY = 0;
    public static final int TYPE_MONTHLY = 1;
    public static final int TYPE_WEEKLY = 2;

    private int calorie;
    private  int count;
    private List<RunRecordBriefBean> datas;
    private long date;
    private float distance;
    private int duration;
    private int pace;
    private int type;
    /**
     * Returned as stored with no null default, unlike datas, so callers must check it for null.
     */
    private HashMap<Integer, Float> values;

    public int getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    /**
     * A null list returns a fresh empty ArrayList on each call, so adding to it does not reach
     * this item; use setDatas to store records.
     */
    public List<RunRecordBriefBean> getDatas() {
        return datas == null ? new ArrayList<>() : datas;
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

    public int getType() {
        return type;
    }

    public HashMap<Integer, Float> getValues() {
        return values;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(List<RunRecordBriefBean> datas) {
        this.datas = datas;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(HashMap<Integer, Float> values) {
        this.values = values;
    }
}
