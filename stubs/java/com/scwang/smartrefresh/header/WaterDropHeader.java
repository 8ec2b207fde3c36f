// Stand-in for com.scwang.smartrefresh.header.WaterDropHeader (SmartRefreshLayout 1.x headers, not in the 2.x kernel): a drop that swells as the list is pulled and a spinner while refreshing, as a 2.x RefreshHeader.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class WaterDropHeader extends SimpleComponent implements RefreshHeader {
    private final Paint dropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ProgressBar progressBar;
    private float pullPercent;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setWillNotDraw(false);
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        dropPaint.setColor(Color.GRAY);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progressBar, params);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            dropPaint.setColor(colors[0]);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        pullPercent = Math.min(1f, percent);
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        boolean refreshing = newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased;
        progressBar.setVisibility(refreshing ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        pullPercent = 0f;
        invalidate();
        return 0;
    }

    /**
     * The stub draws only a plain circle, up to a quarter of the header's height in radius (120 px
     * high at full pull gives 30 px), unlike the 1.x header, which stretches a drop shape.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (progressBar.getVisibility() != VISIBLE && pullPercent > 0f) {
            float radius = getHeight() / 4f * pullPercent;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, dropPaint);
        }
        super.dispatchDraw(canvas);
    }
}
