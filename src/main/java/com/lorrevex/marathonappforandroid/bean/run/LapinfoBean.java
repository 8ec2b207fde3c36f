/*
 * Holds lap data from JSON: the detail list under "lap_detail" and the count under "lap_num". The
 * count is read as a double, so a fractional value is kept.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 分圈信息
 */
public class LapinfoBean implements Serializable {
    @SerializedName("lap_detail")
    private List<LapDetailBean> lapDetail;
    /**
     * Gson maps "lap_num" here; an absent key leaves 0.0.
     */
    @SerializedName("lap_num")
    private double lapNum;

    public List<LapDetailBean> getLapDetail() {
        return lapDetail;
    }

    public double getLapNum() {
        return lapNum;
    }

    public void setLapDetail(List<LapDetailBean> lapDetail) {
        this.lapDetail = lapDetail;
    }

    public void setLapNum(double lapNum) {
        this.lapNum = lapNum;
    }

}
