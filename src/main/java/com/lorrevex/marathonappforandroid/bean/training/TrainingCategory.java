/*
 * One training category: an int value, a title, a subtitle, an image and the id of the training
 * camp it refers to. It is read-only and Serializable, so it can be written to an object stream
 * whole.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;

public class TrainingCategory implements Serializable {
    private int value;
    private String title;
    private String subtitle;
    private String img;
    private String trainCampID;

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getTrainCampID() {
        return trainCampID;
    }
}
