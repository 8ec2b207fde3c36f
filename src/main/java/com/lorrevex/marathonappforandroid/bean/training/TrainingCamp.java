/*
 * Describes a training camp: its id, name, two images, run period, application window and menu
 * entries, all read-only. It is Serializable, and its menu entries are Serializable too, so the
 * menu can be written along with the camp.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;
import java.util.List;

public class TrainingCamp implements Serializable {
    private String id;
    private String name;
    private String img;
    private String watchImg;
    private long startTime;
    private long endTime;
    private long applyStartTime;
    private long applyEndTime;
    private List<TrainingCampMenu> menu;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getWatchImg() {
        return watchImg;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getApplyStartTime() {
        return applyStartTime;
    }

    public long getApplyEndTime() {
        return applyEndTime;
    }

    public List<TrainingCampMenu> getMenu() {
        return menu;
    }
}
