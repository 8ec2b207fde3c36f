/*
 * Pairs a title with a list of RunPb entries; both are null until set. Java serialization of this
 * object also writes each RunPb in the list.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.nortarix.runservice.bean.RunPb;

import java.io.Serializable;
import java.util.List;

/**
 * PB响应参数
 */
public class RunPbResponse implements Serializable {
    private List<RunPb> pb;
    private String title;

    public List<RunPb> getPb() {
        return pb;
    }

    public String getTitle() {
        return title;
    }

    public void setPb(List<RunPb> pb) {
        this.pb = pb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
