package com.lorrevex.marathonappforandroid.bean;

/**
 * A list item that can be selected.
 */
public class SelectableBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
