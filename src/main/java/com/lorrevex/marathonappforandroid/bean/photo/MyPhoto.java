/*
 * Describes one photo as plain data: an id, cno, activityID, a ratio, and big and small image
 * addresses. It extends SelectableBean and is Serializable so it can be passed whole.
 */
package com.lorrevex.marathonappforandroid.bean.photo;

import com.lorrevex.marathonappforandroid.bean.SelectableBean;

import java.io.Serializable;

/**
 * 我的照片
 */

public class MyPhoto extends SelectableBean implements Serializable {
    private String cno;
    private String id;
    /**
     * The ratio is a boxed Double, so it is null when absent. For example, double r =
     * photo.getRatio() throws NullPointerException when no ratio was set.
     */
    private Double ratio;
    private String activityID;
    private String bigImage;
    private String smallImage;

    public String getActivityID() {
        return activityID;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getCno() {
        return cno;
    }

    public String getId() {
        return id;
    }

    public Double getRatio() {
        return ratio;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setCno(String cno) {
        this.cno = cno;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }
}
