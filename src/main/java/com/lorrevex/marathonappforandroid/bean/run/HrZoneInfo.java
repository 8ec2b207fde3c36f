/*
 * Describes one heart-rate zone: a title resource id, a floor and ceiling bound, and a count and
 * percentage. The count and percentage are filled in later through setters, since no constructor
 * sets them.
 */
package com.lorrevex.marathonappforandroid.bean.run;

/**
 * 心率区域信息
 */
public class HrZoneInfo {
    private int count;
    private int hrCeil;
    private int hrFloor;
    private int percentage;
    private int titleResId;

    /**
     * Sets only the title and the bounds; count and percentage start at 0 and change only through
     * their setters.
     */
    public HrZoneInfo(int titleResId, int hrFloor, int hrCeil) {
        this.titleResId = titleResId;
        this.hrFloor = hrFloor;
        this.hrCeil = hrCeil;
    }

    public int getCount() {
        return count;
    }

    public int getHrCeil() {
        return hrCeil;
    }

    public int getHrFloor() {
        return hrFloor;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHrCeil(int hrCeil) {
        this.hrCeil = hrCeil;
    }

    public void setHrFloor(int hrFloor) {
        this.hrFloor = hrFloor;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * The no-argument form leaves every field at 0, including the title resource id and both
     * bounds.
     */
    public HrZoneInfo() {}
}
