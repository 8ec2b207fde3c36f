package com.lorrevex.marathonappforandroid.widget.adverswitcher;

/**
 * One line of the activity switcher: a short label and the activity's name.
 */
public class MaraActivityBean {

    private final String text;
    private final String name;

    public MaraActivityBean(String text, String name) {
        this.text = text;
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
