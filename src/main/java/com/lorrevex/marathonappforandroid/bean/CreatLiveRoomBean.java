/*
 * Wraps a schedule whose only content is an id; callers reach it through getSchedule().getId().
 */
package com.lorrevex.marathonappforandroid.bean;

public class CreatLiveRoomBean {
    private ScheduleBean schedule;

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public static class ScheduleBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
