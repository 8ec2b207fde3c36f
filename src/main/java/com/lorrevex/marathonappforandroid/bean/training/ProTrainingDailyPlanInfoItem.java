/*
 * Pairs a title with a value for one line of a daily training plan; both are fixed at construction
 * and only read afterward.
 */
package com.lorrevex.marathonappforandroid.bean.training;

public class ProTrainingDailyPlanInfoItem {
    private String title;
    private String value;
    public ProTrainingDailyPlanInfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
