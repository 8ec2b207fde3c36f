// Stand-in for com.github.mikephil.charting.jobs.MoveViewJob (MPAndroidChart): a pooled task that scrolls a chart so xValue is the first x shown. The pool is the static field b, which the app replaces by reflection.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob extends ObjectPool.Poolable implements Runnable {
    private static ObjectPool<MoveViewJob> b = ObjectPool.create(2, new MoveViewJob(null, 0, 0, null, null));

    protected ViewPortHandler viewPortHandler;
    protected float xValue;
    protected float yValue;
    protected Transformer transformer;
    protected View view;

    public MoveViewJob(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        set(viewPortHandler, xValue, yValue, trans, v);
    }

    private void set(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        this.viewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.transformer = trans;
        this.view = v;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
            Transformer trans, View v) {
        MoveViewJob job = b.get();
        job.set(viewPortHandler, xValue, yValue, trans, v);
        return job;
    }

    /**
     * Makes xValue the first x shown and ignores yValue and the transformer, while MPAndroidChart
     * maps both values to pixels and centres the viewport there.
     */
    @Override
    public void run() {
        if (viewPortHandler != null) {
            viewPortHandler.setLowestVisibleX(xValue);
        }
        if (view != null) {
            view.invalidate();
        }
        set(null, 0, 0, null, null);
        b.recycle(this);
    }

    @Override
    protected ObjectPool.Poolable instantiate() {
        return new MoveViewJob(null, 0, 0, null, null);
    }
}
