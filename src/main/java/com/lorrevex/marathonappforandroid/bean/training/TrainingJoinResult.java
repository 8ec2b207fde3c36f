/*
 * Carries one TrainingSchedule, mySchedule, and nothing else; its getter may return null.
 */
package com.lorrevex.marathonappforandroid.bean.training;

public class TrainingJoinResult {
    private TrainingSchedule mySchedule;

    public TrainingSchedule getMySchedule() {
        return mySchedule;
    }
}
