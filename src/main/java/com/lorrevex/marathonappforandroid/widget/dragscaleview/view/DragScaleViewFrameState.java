/*
 * Stores the four float edges of a rectangle, all 0 until set; no setter checks that left stays at
 * most right or top at most bottom, so that order is up to the caller.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview.view;

/**
 * 水印框的外接矩形，用于点击判断
 */
public class DragScaleViewFrameState {
    private float left;
    private float top;
    private float right;
    private float bottom;

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
