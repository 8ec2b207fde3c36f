/*
 * Keeps two thumb values on a 0 to 100 scale and maps them across the view's width between two
 * thumb-wide margins, shading the parts outside the selection. On touch down, the nearer thumb is
 * picked; each move shifts it while keeping the gap of at least progressMinDiff. The listener
 * hears the start, every change and the end, and all touch handling is off while sliceBlocked is
 * set.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视频裁剪选择条：左右两个滑块（0~100），两者间隔不小于 progressMinDiff；可显示播放进度线
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarChangeListener {
        /**
         * @param whichCell 0 the left thumb moved, 1 the right one
         */
        void seekBarValueChanged(float leftThumb, float rightThumb, int whichCell);

        void onSeekStart();

        void onSeekEnd();
    }

    private static final int NONE = -1;

    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float leftThumb = 0;
    private float rightThumb = 100;
    private int progressMinDiff = 0;
    private boolean sliceBlocked;
    private boolean showFrameProgress;
    private float frameProgress;
    private int touching = NONE;
    private SeekBarChangeListener listener;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        thumbPaint.setColor(Color.WHITE);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(4);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
        if (rightThumb - leftThumb < progressMinDiff) {
            // Widens a too-narrow selection by moving the right thumb, capped at 100; for example,
            // left 95 with diff 10 gives right 100, a gap of only 5.
            rightThumb = Math.min(100, leftThumb + progressMinDiff);
        }
        invalidate();
    }

    /** While blocked (cropping), the thumbs do not move. */
    public void setSliceBlocked(boolean blocked) {
        this.sliceBlocked = blocked;
    }

    public void showFrameProgress(boolean show) {
        this.showFrameProgress = show;
        invalidate();
    }

    /** @param progress 0 to 1 of the whole video */
    public void setFrameProgress(float progress) {
        this.frameProgress = progress;
        invalidate();
    }

    private float thumbWidth() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float toX(float value) {
        // Value 0 sits at the left thumb's inner edge and 100 at the width minus one thumb. For
        // example, width 424 px with 12 px thumbs maps 50 to 12 + 400 × 0.5 = 212.
        return thumbWidth() + (getWidth() - 2 * thumbWidth()) * value / 100f;
    }

    private float toValue(float x) {
        float usable = getWidth() - 2 * thumbWidth();
        // The inverse of toX, clamped to 0..100; a view no wider than two thumbs maps every x to
        // 0.
        return usable <= 0 ? 0 : Math.max(0, Math.min(100, (x - thumbWidth()) * 100f / usable));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = toX(leftThumb);
        float right = toX(rightThumb);
        canvas.drawRect(0, 0, left, getHeight(), shadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), shadePaint);
        // The left thumb is drawn just left of its value and the right thumb just right of its
        // value, so both sit outside the selection.
        canvas.drawRect(left - thumbWidth(), 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth(), getHeight(), thumbPaint);
        if (showFrameProgress) {
            // frameProgress runs 0..1 and is scaled to the thumbs' 0..100 range before it is
            // mapped to x.
            float x = toX(frameProgress * 100f);
            canvas.drawLine(x, 0, x, getHeight(), progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            // Returning false while blocked also declines the down event, so the view gets no
            // further events of that gesture.
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb; for example, thumbs at 20 and 80 with a touch at 50
                // pick the left one.
                touching = Math.abs(value - leftThumb) <= Math.abs(value - rightThumb) ? 0 : 1;
                if (listener != null) {
                    listener.onSeekStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching == 0) {
                    // Caps the left thumb at rightThumb minus progressMinDiff, then at 0 from
                    // below; for example, right 60, diff 10 and a touch at 70 leave left at 50.
                    leftThumb = Math.min(value, rightThumb - progressMinDiff);
                    leftThumb = Math.max(0, leftThumb);
                } else if (touching == 1) {
                    rightThumb = Math.max(value, leftThumb + progressMinDiff);
                    rightThumb = Math.min(100, rightThumb);
                }
                if (touching != NONE && listener != null) {
                    listener.seekBarValueChanged(leftThumb, rightThumb, touching);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onSeekEnd fires on up or cancel even when no move happened.
                touching = NONE;
                if (listener != null) {
                    listener.onSeekEnd();
                }
                return true;
            default:
                return true;
        }
    }
}
