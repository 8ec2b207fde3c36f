/*
 * Serializable flat record for one match calendar entry: title, location, notes and match ID
 * strings, plus three time values stored as raw longs. Each string getter returns "" in place of
 * null, while the setters store values unchanged and the longs read 0 until set.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

public class OtherMatchCalendarBean implements Serializable  {
    private String title;          // 赛事名字
    private String location;       // 赛事地点
    /**
     * Kept as raw longs with no unit conversion in this class.
     */
    private long    startTI;        // 赛事 比赛时间
    private long    applyBeginTime; // 赛事 报名开始时间
    private long    applyEndTime;   // 赛事 报名结束时间
    private String notes;         // 赛事 备注
    private String matchID;       // 赛事  比赛 ID


    public long getApplyBeginTime() {
        return applyBeginTime;
    }

    public long getApplyEndTime() {
        return applyEndTime;
    }

    /**
     * Null becomes "" here so that callers can use the value without a null check; the stored
     * field is left as null.
     */
    public String getLocation() {
        return location == null ? "":location;
    }

    public String getMatchID() {
        return matchID == null ? "":matchID;
    }

    public String getNotes() {
        return notes == null ? "":notes;
    }

    public long getStartTI() {
        return startTI;
    }

    public String getTitle() {
        return title == null ? "":title;
    }

    public void setApplyBeginTime(long applyBeginTime) {
        this.applyBeginTime = applyBeginTime;
    }

    public void setApplyEndTime(long applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStartTI(long startTI) {
        this.startTI = startTI;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
