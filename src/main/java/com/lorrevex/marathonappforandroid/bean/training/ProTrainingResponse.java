/*
 * Groups a title, a subtitle and a cycle id with a list of ProTrainingDailyPlan entries; every
 * value is set and read only through the plain accessors.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.util.List;

/**
 * 专项训练内容
 */
public class ProTrainingResponse {
    private String title;           //训练大标题
    private String subTitle;        //训练小标题
    private String cycleID;         //计划循环ID
    private List<ProTrainingDailyPlan> plans;//具体的某一周

    public String getCycleID() {
        return cycleID;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object; it is
     * null until setPlans runs.
     */
    public List<ProTrainingDailyPlan> getPlans() {
        return plans;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCycleID(String cycleID) {
        this.cycleID = cycleID;
    }

    public void setPlans(List<ProTrainingDailyPlan> plans) {
        this.plans = plans;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
