/*
 * Wraps a single TrainingDay in one field that is null until setScheduleDetail is called, with no
 * logic of its own.
 */
package com.lorrevex.marathonappforandroid.bean.training;

/**
 * 单次训练安排
 */

public class TrainingScheduleInfo {
    private TrainingDay scheduleDetail;


    public TrainingDay getScheduleDetail() {
        return scheduleDetail;
    }

    public void setScheduleDetail(TrainingDay scheduleDetail) {
        this.scheduleDetail = scheduleDetail;
    }
}
