// Stand-in for com.github.mikephil.charting.jobs.ZoomJob (MPAndroidChart): a pooled task that zooms a chart and scrolls it to xValue. The pool is the static field b, which the app replaces by reflection.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ZoomJob extends ObjectPool.Poolable implements Runnable {
    private static ObjectPool<ZoomJob> b = ObjectPool.create(2, new ZoomJob(null, 0, 0, 0, 0, null, null, null));

    protected ViewPortHandler viewPortHandler;
    protected float scaleX;
    protected float scaleY;
    protected float xValue;
    protected float yValue;
    protected Transformer transformer;
    protected YAxis.AxisDependency axisDependency;
    protected View view;

    public ZoomJob(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue,
            Transformer trans, YAxis.AxisDependency axis, View v) {
        set(viewPortHandler, scaleX, scaleY, xValue, yValue, trans, axis, v);
    }

    private void set(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue, float yValue,
            Transformer trans, YAxis.AxisDependency axis, View v) {
        this.viewPortHandler = viewPortHandler;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.xValue = xValue;
        this.yValue = yValue;
        this.transformer = trans;
        this.axisDependency = axis;
        this.view = v;
    }

    public static ZoomJob getInstance(ViewPortHandler viewPortHandler, float scaleX, float scaleY, float xValue,
            float yValue, Transformer trans, YAxis.AxisDependency axis, View v) {
        ZoomJob job = b.get();
        job.set(viewPortHandler, scaleX, scaleY, xValue, yValue, trans, axis, v);
        return job;
    }

    /**
     * Multiplies the zoom and makes xValue the first x shown, ignoring yValue, the transformer and
     * axisDependency, while MPAndroidChart's job centres the view on xValue and yValue using the
     * axis ranges.
     */
    @Override
    public void run() {
        if (viewPortHandler != null) {
            viewPortHandler.zoom(scaleX, scaleY);
            viewPortHandler.setLowestVisibleX(xValue);
        }
        if (view != null) {
            view.invalidate();
        }
        set(null, 0, 0, 0, 0, null, null, null);
        b.recycle(this);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new ZoomJob(null, 0, 0, 0, 0, null, null, null);
    }
}
