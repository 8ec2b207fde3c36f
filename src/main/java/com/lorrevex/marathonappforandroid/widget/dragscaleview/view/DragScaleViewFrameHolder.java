/*
 * Pairs one watermark frame with the bounding rectangle kept for tapping it; both are plain
 * references that start null and are set by the caller without checks.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview.view;

/**
 * 一个水印框及其外接矩形
 */
public class DragScaleViewFrameHolder {
    private DragScaleViewFrame addWordFrame;
    private DragScaleViewFrameState state;

    public DragScaleViewFrame getAddWordFrame() {
        return addWordFrame;
    }

    public void setAddWordFrame(DragScaleViewFrame addWordFrame) {
        this.addWordFrame = addWordFrame;
    }

    public DragScaleViewFrameState getState() {
        return state;
    }

    public void setState(DragScaleViewFrameState state) {
        this.state = state;
    }
}
