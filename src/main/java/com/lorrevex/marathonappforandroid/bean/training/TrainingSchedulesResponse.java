/*
 * Holds a list of TrainingSchedule objects; getDatas returns the stored list itself, or null if
 * setDatas was never called.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.util.List;

/**
 * 获取某一类型训练计划列表
 */

public class TrainingSchedulesResponse {
    private List<TrainingSchedule> datas;

    public List<TrainingSchedule> getDatas() {
        return datas;
    }

    public void setDatas(List<TrainingSchedule> datas) {
        this.datas = datas;
    }
}
