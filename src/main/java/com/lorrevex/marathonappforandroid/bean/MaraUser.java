/*
 * Gathers one user's profile: a HeroBean, counted lists of matches and medals, running totals, an
 * int status, a title and a blocked flag. Every type here implements Serializable, so a whole
 * MaraUser can be written through Java serialization. That only succeeds if HeroBean, MatchBean
 * and MedalBean are serializable too; otherwise writing throws NotSerializableException.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.MedalBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;

import java.io.Serializable;
import java.util.List;

public class MaraUser implements Serializable{
    /**
     * Status values are the Strings "1", "2" and "3", while getStatus() returns an int, so a
     * comparison has to convert one side; for example String.valueOf(2).equals(STATUS_FOLLOWING)
     * is true.
     */
    public static final String STATUS_NORMAL = "1";
    public static final String STATUS_FOLLOWING = "2";
    public static final String STATUS_FOLLOWING_EACH_OTHER = "3";

    private HeroBean hero;
    private MatchsBeans matchs;
    private MedalsBeans medals;
    private RunStatisticsBean runStatistics;
    private int status;
    private String title;
    /**
     * A primitive boolean, so it reads false until setBlocked(true) is called.
     */
    private boolean blocked;

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public HeroBean getHero() {
        return hero;
    }

    public MatchsBeans getMatchs() {
        return matchs;
    }

    public MedalsBeans getMedals() {
        return medals;
    }

    public RunStatisticsBean getRunStatistics() {
        return runStatistics;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setHero(HeroBean hero) {
        this.hero = hero;
    }

    public void setMatchs(MatchsBeans matchs) {
        this.matchs = matchs;
    }

    public void setMedals(MedalsBeans medals) {
        this.medals = medals;
    }

    public void setRunStatistics(RunStatisticsBean runStatistics) {
        this.runStatistics = runStatistics;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Pairs a total with a list of MatchBean. total is stored separately, so it can differ from
     * datas.size(), for example a total of 40 with 10 entries in datas, and datas may be null.
     */
    public static class MatchsBeans implements Serializable{

        private int total;
        private List<MatchBean> datas;

        public int getTotal() {
            return total;
        }

        public List<MatchBean> getDatas() {
            return datas;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDatas(List<MatchBean> datas) {
            this.datas = datas;
        }

    }

    /**
     * Same shape as MatchsBeans but for MedalBean; nothing ties total to datas.size(), and datas
     * is null until set.
     */
    public static class MedalsBeans implements Serializable{

        private int total;
        private List<MedalBean> datas;

        public int getTotal() {
            return total;
        }

        public List<MedalBean> getDatas() {
            return datas;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDatas(List<MedalBean> datas) {
            this.datas = datas;
        }

    }

    /**
     * calorie is a double and the other amounts are ints, so distance and duration hold whole
     * numbers only; no unit is fixed here, and a total over 2147483647 does not fit.
     */
    public static class RunStatisticsBean implements Serializable {

        private double calorie;
        private int continueDays;
        private int distance;
        private int duration;
        private int lastTime;
        /**
         * The only String field in this holder, null until set; it is not checked against the hero
         * held by the enclosing MaraUser.
         */
        private String runnerID;
        private int total;

        public double getCalorie() {
            return calorie;
        }

        public int getContinueDays() {
            return continueDays;
        }

        public int getDistance() {
            return distance;
        }

        public int getDuration() {
            return duration;
        }

        public int getLastTime() {
            return lastTime;
        }

        public String getRunnerID() {
            return runnerID;
        }

        public int getTotal() {
            return total;
        }

        public void setCalorie(double calorie) {
            this.calorie = calorie;
        }

        public void setContinueDays(int continueDays) {
            this.continueDays = continueDays;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setLastTime(int lastTime) {
            this.lastTime = lastTime;
        }

        public void setRunnerID(String runnerID) {
            this.runnerID = runnerID;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
