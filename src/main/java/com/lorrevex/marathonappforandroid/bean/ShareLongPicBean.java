/*
 * Bundles the material used together by a sharing step: a RunRecordBean, two Bitmap objects held
 * in fields named picPath and thumbPath, a runId, raw image bytes and a hideMap flag. The class
 * implements Serializable. Every getter except getRunId returns its field as is.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.graphics.Bitmap;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;

import java.io.Serializable;

public class ShareLongPicBean implements Serializable {

    private RunRecordBean recordBean;
    /**
     * Holds a Bitmap object itself, not a path string, despite the field name; the same is true of
     * thumbPath.
     */
    private Bitmap picPath;
    private Bitmap thumbPath;
    private String runId;
    private byte[] imageData;
    /**
     * Defaults to false until setHideMap is called.
     */
    private boolean hideMap;

    public byte[] getImageData() {
        return imageData;
    }

    public Bitmap getPicPath() {
        return picPath;
    }

    public RunRecordBean getRecordBean() {
        return recordBean;
    }

    public String getRunId() {
        // Returns "" when runId was never set, so callers can use the result without checking for
        // null.
        return runId==null?"":runId;
    }

    public Bitmap getThumbPath() {
        return thumbPath;
    }

    public boolean isHideMap() {
        return hideMap;
    }

    public void setHideMap(boolean hideMap) {
        this.hideMap = hideMap;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setPicPath(Bitmap picPath) {
        this.picPath = picPath;
    }

    public void setRecordBean(RunRecordBean recordBean) {
        this.recordBean = recordBean;
    }

    public void setRunId(String runId) {
        this.runId = runId;
    }

    public void setThumbPath(Bitmap thumbPath) {
        this.thumbPath = thumbPath;
    }
}
