/*
 * Serializable container for one calendar window: a version number, start and end values kept as
 * raw longs, a Ym string, and a list of MatchesBean entries. The getters for the list and for the
 * strings return empty values in place of null, but the setters store null exactly as given. Each
 * MatchesBean entry carries its own times, place, participant count, a route and a reminder flag.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatchCalendarBean implements Serializable {

    private int version;
    private long start;
    private long end;
    /**
     * The field name is capitalized and is used that way in getYm and setYm; getYm returns ""
     * while the field is null.
     */
    private String Ym;

    private List<MatchesBean> matches;

    public long getEnd() {
        return end;
    }

    public List<MatchesBean> getMatches() {

        // When matches is null, each call builds a new empty list that is never stored in the
        // bean, so anything added to it is lost; use setMatches to attach a list that should be
        // kept.
        return matches == null ? new ArrayList<MatchesBean>() : matches;
    }

    public long getStart() {
        return start;
    }

    public int getVersion() {
        return version;
    }

    public String getYm() {

        return Ym == null ? "" : Ym;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setMatches(List<MatchesBean> matches) {
        this.matches = matches;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setYm(String Ym) {
        this.Ym = Ym;
    }

    /**
     * One match in the calendar. Times are stored as raw longs with no unit conversion, and
     * numeric fields read 0 until they are set.
     */
    public static class MatchesBean implements Serializable {

        private String name;
        private long beginTime;
        private long applyBeginTime;
        private long applyEndTime;
        private String eventName;
        private RouterEntity route;
        private String id;// 赛事ID
        private String location;
        private int participateNumber;// 参赛人数
        private boolean isNotice; // 是否提醒

        public long getApplyBeginTime() {
            return applyBeginTime;
        }

        public long getApplyEndTime() {
            return applyEndTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getEventName() {
            return eventName == null ? "" : eventName;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getParticipateNumber() {
            return participateNumber;
        }

        /**
         * Unlike the string getters, this returns the stored route as is, so it can be null.
         */
        public RouterEntity getRoute() {
            return route;
        }

        public boolean isNotice() {
            return isNotice;
        }

        public void setApplyBeginTime(long applyBeginTime) {
            this.applyBeginTime = applyBeginTime;
        }

        /**
         * Overload for int callers: the value widens to long and writes the same field as the long
         * version below, so a call with an int argument picks this one and gives the same result.
         */
        public void setApplyEndTime(int applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public void setApplyEndTime(long applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Writes the isNotice field that isNotice() reads.
         */
        public void setNotice(boolean notice) {
            isNotice = notice;
        }

        public void setParticipateNumber(int participateNumber) {
            this.participateNumber = participateNumber;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

    }
}
