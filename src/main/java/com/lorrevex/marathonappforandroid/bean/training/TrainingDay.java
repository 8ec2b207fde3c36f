/*
 * One day of a training plan: its id, ymd value, name, type, index, description and whether it is
 * finished. index is the only field with a setter, so it alone can be reassigned after the object
 * is built; hasFinished reads the finished flag. The class is Serializable.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;

public class TrainingDay implements Serializable {
    private String id;
    private long ymd;
    private String name;
    private int type;
    private int index;
    private String description;
    private boolean finished;

    public String getId() {
        return id;
    }

    public long getYmd() {
        return ymd;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasFinished() {
        return finished;
    }
}
