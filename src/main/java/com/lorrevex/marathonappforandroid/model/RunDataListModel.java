/*
 * Holds a total distance string and a list of MonthList entries for run data.
 */
package com.lorrevex.marathonappforandroid.model;

import com.ralmebex.model.BaseModel;

import java.util.List;

public class RunDataListModel extends BaseModel{

    private static final long serialVersionUID = 1L;

    private String total_distance;
    /**
     * Public as well as exposed through its getter and setter, so callers may read or replace it
     * directly.
     */
    public List<MonthList> month_list;

    public List<MonthList> getMonth_list() {
        return month_list;
    }

    public void setMonth_list(List<MonthList> month_list) {
        this.month_list = month_list;
    }

    public String getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }

}
