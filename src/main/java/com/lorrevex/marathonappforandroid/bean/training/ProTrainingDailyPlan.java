/*
 * Mutable record of one plan entry, filled field by field through setters after the implicit
 * no-argument constructor; ProTrainingResponse keeps a list of these. It only stores and returns
 * values and checks none of them, so any string, null included, is accepted.
 */
package com.lorrevex.marathonappforandroid.bean.training;

public class ProTrainingDailyPlan {

    /**
     * The string fields stay null until set, so callers must check them before parsing or
     * displaying them.
     */
    private String calorie;
    private String distanceandtime;
    private String heartrate;
    private String id;
    private String intermittent;
    private String pace;
    private String planname;
    /**
     * runtime, rating, count and team are primitives, so until set they read as 0 rather than
     * null, and a caller cannot tell an unset value from a real zero.
     */
    private long runtime;
    private float rating;
    private int count;
    private int team;

    public String getCalorie() {
        return calorie;
    }

    public int getCount() {
        return count;
    }

    public String getDistanceandtime() {
        return distanceandtime;
    }

    public String getHeartrate() {
        return heartrate;
    }

    public String getId() {
        return id;
    }

    public String getIntermittent() {
        return intermittent;
    }

    public String getPace() {
        return pace;
    }

    public String getPlanname() {
        return planname;
    }

    public float getRating() {
        return rating;
    }

    public long getRuntime() {
        return runtime;
    }

    public int getTeam() {
        return team;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistanceandtime(String distanceandtime) {
        this.distanceandtime = distanceandtime;
    }

    public void setHeartrate(String heartrate) {
        this.heartrate = heartrate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntermittent(String intermittent) {
        this.intermittent = intermittent;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setRuntime(long runtime) {
        this.runtime = runtime;
    }

    public void setTeam(int team) {
        this.team = team;
    }
}
