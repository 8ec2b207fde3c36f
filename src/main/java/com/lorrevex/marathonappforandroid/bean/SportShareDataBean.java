/*
 * Holds the values for a sport-data share screen: an int chart type, text fields for sport type,
 * distance, duration, times and calorie, a long start time, and a list of RunRecordBriefBean
 * entries. It can be built empty and filled through setters, or filled at once through the
 * eight-argument constructor. String getters return "" for null and getDatas returns a new empty
 * list for null, so callers need no null checks on those. The primitive fields read as 0 when
 * unset.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description : 运动数据分享页-填充界面数据的bean
 */
public class SportShareDataBean implements Serializable
{
    private int chartType;
    private String sportType;
    private String distance;
    private String duration;
    private long startTime;
    private String times;
    private String calorie;
    /**
     * Typed as ArrayList rather than List, so setDatas and the constructor accept only that
     * concrete class.
     */
    private ArrayList<RunRecordBriefBean> datas;

    public String getCalorie()
    {
        return calorie == null ? "" : calorie;
    }

    public int getChartType()
    {
        return chartType;
    }

    public ArrayList<RunRecordBriefBean> getDatas()
    {
        // For a null field this returns a fresh list that is not kept, so entries added to it are
        // lost; store a list through setDatas instead.
        return datas == null ? new ArrayList<>() : datas;
    }

    public String getDistance()
    {
        return distance == null ? "" : distance;
    }

    public String getDuration()
    {
        return duration == null ? "" : duration;
    }

    public String getSportType()
    {
        return sportType == null ? "" : sportType;
    }

    /**
     * Returned as a raw long, with no unit conversion applied here.
     */
    public long getStartTime()
    {
        return startTime;
    }

    public String getTimes()
    {
        return times == null ? "" : times;
    }

    public void setCalorie(String calorie)
    {
        this.calorie = calorie;
    }

    public void setChartType(int chartType)
    {
        this.chartType = chartType;
    }

    public void setDatas(ArrayList<RunRecordBriefBean> datas)
    {
        this.datas = datas;
    }

    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public void setSportType(String sportType)
    {
        this.sportType = sportType;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setTimes(String times)
    {
        this.times = times;
    }

    /**
     * The parameter order differs from the field order: times and calorie come before startTime,
     * so arguments must follow this signature, not the field list.
     */
    public SportShareDataBean(int chartType, String sportType, String distance, String duration,
                              String times, String calorie, long startTime,
                              ArrayList<RunRecordBriefBean> datas)
    {
        this.chartType = chartType;
        this.sportType = sportType;
        this.distance = distance;
        this.duration = duration;
        this.times = times;
        this.calorie = calorie;
        this.startTime = startTime;
        this.datas = datas;
    }

    public SportShareDataBean()
    {

    }
}
