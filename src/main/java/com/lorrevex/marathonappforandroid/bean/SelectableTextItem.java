/*
 * Mutable list item that pairs a title and a display string with an int value and a selected flag.
 * Each field is set through its own setter.
 */
package com.lorrevex.marathonappforandroid.bean;

public class SelectableTextItem {
    private String title;
    private String displayValue;
    /**
     * value is separate from displayValue, so the text shown and the number stored can differ; for
     * example, the text "Off" can sit with value 0. value defaults to 0.
     */
    private int value;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
