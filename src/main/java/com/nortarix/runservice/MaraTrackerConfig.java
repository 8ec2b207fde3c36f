/*
 * Holds the tracking settings for one user: an int environment chosen from the four ENVIRONMENT_
 * constants, a lap distance, a user id and four on/off switches. Instances come only from
 * createDefault, because the constructor is private. Callers then adjust values through the
 * setters, which store any value they are given without checks.
 */
package com.nortarix.runservice;

public class MaraTrackerConfig {

    /**
     * The environment codes are plain ints from 1 to 4. setEnvironment does not check that a value
     * is one of them, so an unknown code such as 7 is stored and returned as given.
     */
    public static final int ENVIRONMENT_ROAD                = 1;
    public static final int ENVIRONMENT_INDOOR               = 2;
    public static final int ENVIRONMENT_TRAIL               = 3;
    public static final int ENVIRONMENT_CYCLING             = 4;

    /**
     * Starting value of lapDistance for every instance. No unit is stated in this class.
     */
    public static final int DEFAULT_LAP_DISTANCE = 1000;

    private String userId;
    /**
     * Set at declaration, so createDefault leaves it at 1000 without calling setLapDistance.
     */
    private int lapDistance = DEFAULT_LAP_DISTANCE;

    private int environment = ENVIRONMENT_ROAD;
    private boolean enableAutoPause;
    private boolean enableDistanceProvision;
    private boolean enableExceptionalPointFilter;
    private boolean enableHA;

    /**
     * Kept private so that every instance passes through createDefault and gets its switch values.
     */
    private MaraTrackerConfig() {

    }

    /**
     * Returns a new instance each call with the road environment, auto pause off and the other
     * three switches on; lapDistance stays 1000 and userId stays null until their setters run.
     */
    public static MaraTrackerConfig createDefault() {
        MaraTrackerConfig config = new MaraTrackerConfig();
        config.setEnvironment(ENVIRONMENT_ROAD);
        config.setEnableAutoPause(false);
        config.setEnableDistanceProvision(true);
        config.setEnableExceptionalPointFilter(true);
        config.setEnableHA(true);
        return config;
    }

    public int getEnvironment() {
        return this.environment;
    }

    public int getLapDistance() {
        return this.lapDistance;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnableAutoPause() {
        return this.enableAutoPause;
    }

    public boolean isEnableDistanceProvision() {
        return this.enableDistanceProvision;
    }

    public boolean isEnableExceptionalPointFilter() {
        return this.enableExceptionalPointFilter;
    }

    public boolean isEnableHA() {
        return this.enableHA;
    }

    public void setEnableAutoPause(final boolean enableAutoPause) {
        this.enableAutoPause = enableAutoPause;
    }

    public void setEnableDistanceProvision(final boolean enableDistanceProvision) {
        this.enableDistanceProvision = enableDistanceProvision;
    }

    public void setEnableExceptionalPointFilter(final boolean enableExceptionalPointFilter) {
        this.enableExceptionalPointFilter = enableExceptionalPointFilter;
    }

    public void setEnableHA(final boolean enableHA) {
        this.enableHA = enableHA;
    }

    public void setEnvironment(final int environment) {
        this.environment = environment;
    }

    public void setLapDistance(int lapDistance) {
        this.lapDistance = lapDistance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
