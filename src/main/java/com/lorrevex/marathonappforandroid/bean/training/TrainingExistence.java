/*
 * Holds a yes/no flag together with two schedule id strings, set and read through plain accessors.
 */
package com.lorrevex.marathonappforandroid.bean.training;

/**
 * 进入训练时调用接口，看是否参与该训练
 */

public class TrainingExistence {
    /**
     * Reads false until setIsExist is called, and the two id strings stay null until they are set.
     */
    private boolean isExist;
    private String scheduleID;      //训练营计划ID
    private String myScheduleID;    //我的计划ID

    public String getMyScheduleID() {
        return myScheduleID;
    }

    public String getScheduleID() {
        return scheduleID;
    }

    public boolean isIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public void setMyScheduleID(String myScheduleID) {
        this.myScheduleID = myScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }
}
