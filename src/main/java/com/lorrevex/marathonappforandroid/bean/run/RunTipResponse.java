/*
 * Holds a list of RunTip entries in data, which is returned as stored and is null until set.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.util.List;

/**
 * 跑步提示语响应
 */
public class RunTipResponse {

    private List<RunTip> data;

    public List<RunTip> getData() {
        return data;
    }

    public void setData(List<RunTip> data) {
        this.data = data;
    }
}
