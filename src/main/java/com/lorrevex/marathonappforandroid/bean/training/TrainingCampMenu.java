/*
 * A name and value pair in a training camp's menu; it is Serializable so it can be written with
 * its camp.
 */
package com.lorrevex.marathonappforandroid.bean.training;

import java.io.Serializable;

public class TrainingCampMenu implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
