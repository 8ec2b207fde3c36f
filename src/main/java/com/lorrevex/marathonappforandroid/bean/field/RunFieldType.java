/*
 * Describes one selectable item by flag, name and image. Only selected has a setter, so selection
 * is the one state changed after creation; it starts as false.
 */
package com.lorrevex.marathonappforandroid.bean.field;

import java.io.Serializable;

public class RunFieldType implements Serializable {
    private String flag;
    private String name;
    private String image;
    private boolean selected;

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
