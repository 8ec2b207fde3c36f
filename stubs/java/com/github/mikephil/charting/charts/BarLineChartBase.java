// Stand-in for com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart): charts on x and y axes: axis ranges, grid, labels, horizontal zoom and dragging, value to pixel mapping.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF mContentRect = new RectF();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    private float mLastTouchX = Float.NaN;
    private boolean mDragged;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * These scale flags and the pinch-zoom flag are only stored; no touch handling in this stub
     * reads them, so a pinch never zooms, unlike MPAndroidChart, which zooms on pinch when scaling
     * is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Scrolls (after the pending layout) so xValue is the first x shown. */
    public void moveViewToX(float xValue) {
        post(MoveViewJob.getInstance(mViewPortHandler, xValue, 0f, null, this));
    }

    /** Extra x room at both ends (bars need half a bar). */
    protected float xSpaceHalf() {
        return 0f;
    }

    /** Sets the axis ranges from the data and works out the content rectangle. */
    protected void prepare() {
        float xMin = mData.getXMin() - xSpaceHalf();
        float xMax = mData.getXMax() + xSpaceHalf();
        mXAxis.calculate(xMin, xMax);
        float[] left = yRange(YAxis.AxisDependency.LEFT);
        float[] right = yRange(YAxis.AxisDependency.RIGHT);
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);

        mAxisPaint.setTextSize(mAxisLeft.getTextSize());
        float leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                ? mAxisPaint.measureText(mAxisLeft.getFormattedLabel(mAxisLeft.mAxisMaximum)) + mAxisLeft.getXOffset() * 2 : 0f;
        mAxisPaint.setTextSize(mAxisRight.getTextSize());
        float rightLabels = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                ? mAxisPaint.measureText(mAxisRight.getFormattedLabel(mAxisRight.mAxisMaximum)) + mAxisRight.getXOffset() * 2 : 0f;
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() + mXAxis.getYOffset() : 0f;
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        mContentRect.set(getPaddingLeft() + leftLabels,
                getPaddingTop() + mExtraTopOffset + (xBottom ? 0f : xLabels) + mAxisLeft.getTextSize() / 2f,
                getWidth() - getPaddingRight() - rightLabels,
                getHeight() - getPaddingBottom() - mExtraBottomOffset - (xBottom ? xLabels : 0f));
    }

    /** The y range of the data sets on one axis (null when none), from 0 for charts that start there. */
    private float[] yRange(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            return null;
        }
        if (startsAtZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        return new float[]{min, max};
    }

    /** Bars grow from zero; lines use the data's own range. */
    protected boolean startsAtZero() {
        return false;
    }

    protected float visibleXRange() {
        return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mViewPortHandler.getScaleX();
    }

    protected float lowestVisibleX() {
        float lowest = mViewPortHandler.getLowestVisibleX();
        if (Float.isNaN(lowest)) {
            lowest = mXAxis.mAxisMinimum;
        }
        return Math.max(mXAxis.mAxisMinimum, Math.min(lowest, mXAxis.mAxisMaximum - visibleXRange()));
    }

    public float xToPixel(float x) {
        return mContentRect.left + (x - lowestVisibleX()) / visibleXRange() * mContentRect.width();
    }

    public float pixelToX(float px) {
        return lowestVisibleX() + (px - mContentRect.left) / mContentRect.width() * visibleXRange();
    }

    public float yToPixel(float y, YAxis.AxisDependency axis) {
        YAxis yAxis = getAxis(axis);
        float fraction = (y - yAxis.mAxisMinimum) / (yAxis.mAxisMaximum - yAxis.mAxisMinimum);
        fraction = yAxis.isInverted() ? 1 - fraction : fraction;
        return mContentRect.bottom - fraction * mContentRect.height() * mPhaseY;
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare();
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(mContentRect.left, getPaddingTop(), mContentRect.right, mContentRect.bottom);
        drawSets(canvas);
        canvas.restore();
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawSets(Canvas canvas);

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTypeface(axis.getTypeface());
        mAxisPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // The labels split the axis range evenly into getLabelCount() steps, ending exactly on
            // the minimum and maximum; MPAndroidChart instead picks rounded label intervals unless
            // label counts are forced.
            float value = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
            float y = yToPixelUnanimated(value, axis);
            if (axis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, axis, mContentRect.left, y, mContentRect.right, y);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? mContentRect.left - axis.getXOffset() : mContentRect.right + axis.getXOffset();
                canvas.drawText(axis.getFormattedLabel(value), x, y + axis.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum < 0 && axis.mAxisMaximum > 0) {
            mRenderPaint.setShader(null);
            mRenderPaint.setColor(axis.getZeroLineColor());
            float y = yToPixelUnanimated(0f, axis);
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mRenderPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mRenderPaint.setShader(null);
            mRenderPaint.setColor(axis.getAxisLineColor());
            mRenderPaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = left ? mContentRect.left : mContentRect.right;
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mRenderPaint);
        }
    }

    private float yToPixelUnanimated(float value, YAxis axis) {
        float fraction = (value - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        return mContentRect.bottom - fraction * mContentRect.height();
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float axisY = bottom ? mContentRect.bottom : mContentRect.top;
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        mAxisPaint.setColor(mXAxis.getTextColor());
        mAxisPaint.setTypeface(mXAxis.getTypeface());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        float low = lowestVisibleX();
        float range = visibleXRange();
        int count = mXAxis.getLabelsToSkip() < 0 ? mXAxis.getLabelCount() : (int) (range / (mXAxis.getLabelsToSkip() + 1)) + 1;
        for (int i = 0; i < count; i++) {
            float value = low + range * i / Math.max(1, count - 1);
            if (xSpaceHalf() > 0f) {
                value = Math.round(value);
            }
            float x = xToPixel(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                drawGridLine(canvas, mXAxis, x, mContentRect.top, x, mContentRect.bottom);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                float y = bottom ? axisY + mXAxis.getYOffset() + mXAxis.getTextSize() : axisY - mXAxis.getYOffset();
                canvas.drawText(mXAxis.getFormattedLabel(value), x, y, mAxisPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mRenderPaint.setShader(null);
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            mRenderPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(mContentRect.left, axisY, mContentRect.right, axisY, mRenderPaint);
        }
    }

    private void drawGridLine(Canvas canvas, com.github.mikephil.charting.components.AxisBase axis,
            float x0, float y0, float x1, float y1) {
        mRenderPaint.setStrokeWidth(axis.getGridLineWidth());
        if (axis.isGridGradient()) {
            mRenderPaint.setShader(new LinearGradient(x0, y0, x1, y1, axis.getGridGradientStart(),
                    axis.getGridGradientEnd(), Shader.TileMode.CLAMP));
        } else {
            mRenderPaint.setShader(null);
            mRenderPaint.setColor(axis.getGridColor());
        }
        canvas.drawLine(x0, y0, x1, y1, mRenderPaint);
        mRenderPaint.setShader(null);
    }

    /** The entry of any data set nearest to the tapped x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mContentRect.contains(x, y)) {
            return null;
        }
        // The choice goes by x alone, so any tap inside the content rectangle selects the nearest
        // entry however far it is; MPAndroidChart also weighs the tapped y against a maximum
        // highlight distance.
        float value = pixelToX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                float distance = Math.abs(set.getEntryForIndex(i).getX() - value);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(set.getEntryForIndex(i).getX(), s, -1);
                }
            }
        }
        return best;
    }

    /** Dragging sideways scrolls a zoomed chart; a tap without a drag selects. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The view moves only while the finger moves, and only once zoomed in; this stub
                // has no fling momentum and no double-tap zoom, both of which MPAndroidChart
                // enables by default.
                if (mDragEnabled && mViewPortHandler.getScaleX() > 1f && !Float.isNaN(mLastTouchX)) {
                    float dx = event.getX() - mLastTouchX;
                    if (Math.abs(dx) > 0f) {
                        mDragged = true;
                        mViewPortHandler.setLowestVisibleX(lowestVisibleX() - dx / mContentRect.width() * visibleXRange());
                        mLastTouchX = event.getX();
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                mLastTouchX = Float.NaN;
                if (!mDragged) {
                    return super.onTouchEvent(event);
                }
                return true;
            default:
                return false;
        }
    }
}
