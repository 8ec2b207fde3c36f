// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart): draws the slices round a centre hole with centre text, slice labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws slices clockwise from the top (270°) around an optional hole, with labels and values at
 * mid-slice, and maps a tap back to a slice through the same running angle sum.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawEntryLabels = true;
    /**
     * Stored but never read: this stub has no drag rotation and the start angle stays at 270°,
     * unlike MPAndroidChart, where the pie turns by touch when this is on.
     */
    private boolean mRotationEnabled = true;
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius as a percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextPaint.setTypeface(typeface);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private void computeCircleBox() {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - mExtraTopOffset - mExtraBottomOffset);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + mExtraTopOffset + (getHeight() - getPaddingTop() - getPaddingBottom()
                - mExtraTopOffset - mExtraBottomOffset) / 2f;
        float radius = Math.max(0f, size / 2f - Utils.convertDpToPixel(8f));
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeCircleBox();
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float sliceSpace = set instanceof PieDataSet ? ((PieDataSet) set).getSliceSpace() : 0f;
        float radius = mCircleBox.width() / 2f;
        float angle = 270f;
        mRenderPaint.setShader(null);
        for (int i = 0; sum > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * mPhaseY;
            if (sweep <= 0f) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(i));
            float gap = radius > 0f ? (float) Math.toDegrees(sliceSpace / radius) : 0f;
            RectF box = mCircleBox;
            if (isHighlighted(0, i)) {
                float grow = Utils.convertDpToPixel(6f);
                box = new RectF(mCircleBox.left - grow, mCircleBox.top - grow, mCircleBox.right + grow, mCircleBox.bottom + grow);
            }
            canvas.drawArc(box, angle + gap / 2f, Math.max(0f, sweep - gap), true, mRenderPaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
            float lx = mCircleBox.centerX() + (float) Math.cos(middle) * labelRadius;
            float ly = mCircleBox.centerY() + (float) Math.sin(middle) * labelRadius;
            if (mDrawEntryLabels && !TextUtils.isEmpty(e.getLabel())) {
                mValuePaint.setColor(Color.WHITE);
                mValuePaint.setTextSize(Utils.convertDpToPixel(10f));
                canvas.drawText(e.getLabel(), lx, ly, mValuePaint);
                ly += mValuePaint.getTextSize();
            }
            if (set.isDrawValuesEnabled()) {
                // Values are always percentages of the sum here, e.g. 25 out of a total of 200
                // shows 12.5, unlike MPAndroidChart, which shows the raw y unless
                // setUsePercentValues(true) is called.
                drawValue(canvas, set, e.getY() / sum * 100f, lx, ly);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            canvas.drawCircle(mCircleBox.centerX(), mCircleBox.centerY(), radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        // Centre text is one drawText line with no wrapping, unlike MPAndroidChart, which lays it
        // out over several lines inside the hole.
        if (mDrawCenterText && mCenterText.length() > 0) {
            canvas.drawText(mCenterText.toString(), mCircleBox.centerX(),
                    mCircleBox.centerY() + mCenterTextPaint.getTextSize() / 3f, mCenterTextPaint);
        }
    }

    /** The legend lists each slice's label. */
    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (!TextUtils.isEmpty(label)) {
                entries.add(new Object[]{label, set.getColor(i)});
            }
        }
        return entries;
    }

    /** The slice under the tap; slices are highlighted by their index (as x). */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = mCircleBox.width() / 2f;
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - 270f) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = 0f;
        for (int i = 0; sum > 0f && i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / sum * 360f;
            if (fromStart <= angle) {
                return new Highlight(i, 0, -1);
            }
        }
        return null;
    }

    @Override
    public com.github.mikephil.charting.data.Entry entryFor(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
