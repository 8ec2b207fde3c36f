/*
 * Pairs one TrainingCamp with a list of TrainingCategory entries; both fields start null and
 * change only through the setters, and the getters hand back the stored references.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.util.List;

/**
 * 训练营
 */

public class TrainingCampResponse {
    private TrainingCamp trainCamp;                 //训练营
    private List<TrainingCategory> scheduleTypes;   //分类列表

    public List<TrainingCategory> getScheduleTypes() {
        return scheduleTypes;
    }

    public TrainingCamp getTrainCamp() {
        return trainCamp;
    }

    public void setScheduleTypes(List<TrainingCategory> scheduleTypes) {
        this.scheduleTypes = scheduleTypes;
    }

    public void setTrainCamp(TrainingCamp trainCamp) {
        this.trainCamp = trainCamp;
    }
}
