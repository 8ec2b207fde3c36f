/*
 * One training schedule: its own id, schedule id and camp id, name, description, run count, day
 * count, run distance, progress text and start and end times. Every field except selected is
 * read-only. selected has a setter, so a schedule's chosen state can be changed on an existing
 * object without rebuilding it.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;

public class TrainingSchedule implements Serializable {
    private String id;
    private String scheduleID;
    private String trainCampID;
    private String name;
    private String description;
    private int runTimes;
    private int days;
    private double runDistance;
    private String progress;
    private long startTime;
    private long endTime;
    /**
     * selected is not transient, so a serialized copy keeps the mark as it was when written.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public String getTrainCampID() {
        return trainCampID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getRunTimes() {
        return runTimes;
    }

    public int getDays() {
        return days;
    }

    public double getRunDistance() {
        return runDistance;
    }

    public String getProgress() {
        return progress;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
