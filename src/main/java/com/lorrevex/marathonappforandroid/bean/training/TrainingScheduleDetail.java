/*
 * Serializable container built empty and filled through setters with one TrainingSchedule, a list
 * of TrainingDay entries and a TrainingCamp.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;
import java.util.List;

/**
 * 训练计划详情
 */

public class TrainingScheduleDetail implements Serializable {
    /**
     * Fixed stream version: changing it makes Java serialization reject instances written with the
     * old value. Serializing succeeds only if the referenced objects are serializable as well.
     */
    public static final long serialVersionUID = 2229181123311L;

    private TrainingSchedule schedule;
    private List<TrainingDay> scheduleDetails;
    private TrainingCamp trainCamp;

    public TrainingSchedule getSchedule() {
        return schedule;
    }

    public List<TrainingDay> getScheduleDetails() {
        return scheduleDetails;
    }

    public TrainingCamp getTrainCamp() {
        return trainCamp;
    }

    public void setSchedule(TrainingSchedule schedule) {
        this.schedule = schedule;
    }

    public void setScheduleDetails(List<TrainingDay> scheduleDetails) {
        this.scheduleDetails = scheduleDetails;
    }

    public void setTrainCamp(TrainingCamp trainCamp) {
        this.trainCamp = trainCamp;
    }
}
