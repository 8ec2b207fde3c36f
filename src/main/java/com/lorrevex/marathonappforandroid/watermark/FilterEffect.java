/*
 * Wraps one GPUImage filter type with a display name and a selection flag, and applies it either
 * to a live GPUImageView or offscreen to a bitmap. The filter object is built once in the
 * constructor and reused by both apply methods.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorrevex.marathonappforandroid.filter.GPUImageFilterTools;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterEffect {
    public GPUImageFilter mFilter;
    public boolean selected;
    public GPUImageFilterTools.FilterType filterType;
    public String mName;

    public FilterEffect(Context context, String name, GPUImageFilterTools.FilterType filterType) {
        this.filterType = filterType;
        this.mName = name;
        initFilter(context);
    }


    public final void initFilter(Context context) {

        // Builds the filter only when none exists yet, so repeated calls from apply keep the same
        // filter instance.
        if (mFilter == null) {
            mFilter = GPUImageFilterTools.createFilterForType(context, filterType);
        }
    }


    /**
     * 应用过滤
     */
    public void apply(GPUImageView gpuImageView) {

        // A null view is ignored; requestRender makes the view redraw with the new filter.
        if (gpuImageView == null) return;

        initFilter(gpuImageView.getContext());
        gpuImageView.setFilter(mFilter);
        gpuImageView.requestRender();
    }


    public GPUImageFilter getFilter() {
        return mFilter;
    }

    public GPUImageFilterTools.FilterType getFilterType() {
        return filterType;
    }

    public String getName() {
        return mName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Bitmap apply(Context context, Bitmap inputBmp) {

        // An offscreen GPUImage renders inputBmp through mFilter and returns the filtered result
        // as a separate bitmap, leaving any on-screen view untouched.
        GPUImage gpuImage = new GPUImage(context);

        gpuImage.setFilter(mFilter);

        gpuImage.setImage(inputBmp);

        return gpuImage.getBitmapWithFilterApplied();
    }

}
