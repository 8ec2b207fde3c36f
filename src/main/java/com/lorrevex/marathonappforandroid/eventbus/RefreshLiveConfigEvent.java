/*
 * Carries a schedule id; the getter and setter use the name schedule_id but read and write the
 * scheduleId field.
 */
package com.lorrevex.marathonappforandroid.eventbus;

public class RefreshLiveConfigEvent {
    public String scheduleId;

    public RefreshLiveConfigEvent(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSchedule_id() {
        return scheduleId;
    }

    public void setSchedule_id(String schedule_id) {
        this.scheduleId = schedule_id;
    }
}
