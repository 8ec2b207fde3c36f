/*
 * Wraps the activities list of MyPhotoMatch items, stored and returned without checks.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

import java.util.List;

/**
 * 我的比赛的对象类
 */

public class MyPhotoMatchesResponse {

    private List<MyPhotoMatch> activities;

    /**
     * Returns the stored list itself, not a copy; it is null when never set.
     */
    public List<MyPhotoMatch> getActivities() {
        return activities;
    }

    public void setActivities(List<MyPhotoMatch> activities) {
        this.activities = activities;
    }
}
