/*
 * Groups a key, a list of OptionsBean and an int viewType, each with a plain setter. setOptions
 * keeps the caller's list object, so edits made through either reference are shared.
 */
package com.lorrevex.marathonappforandroid.bean.matchFilter;

import java.util.List;

public class ConditionsBean {
    private String key;
    private List<OptionsBean> options;
    private int viewType;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
