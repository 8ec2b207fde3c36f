/*
 * Stacks a row of equally wide frame images under a RangeSlider that covers the same area, so
 * touches on the slider pick a span of the video. upData must run first: it stores the duration
 * and the frame cap, empties the row and selects the whole video. addBitmap then appends frames
 * until the cap is reached. The slider keeps its ends as fractions and turns them into
 * milliseconds with the stored duration. It tells the listener on touch down, and again with the
 * range on touch up.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;

/**
 * A row of video frames with a range slider over it. Dragging either end of the slider picks the
 * part of the video to keep; the listener hears the range in milliseconds when the drag ends.
 */
public class VideoFrameListView extends FrameLayout {

    public interface OnVideoRangeChangedListener {
        void onVideoRangeChanged(long start, long end);

        void onVideoRangeChangeKeyDown();
    }

    private final LinearLayout frameRow;
    public RangeSlider mRangeSlider;
    private OnVideoRangeChangedListener listener;
    private long duration;
    /**
     * Cap on frames in the row; it is zero until upData runs, so bitmaps added before that are
     * dropped.
     */
    private int frameCount;

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameRow = new LinearLayout(context);
        frameRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(frameRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRangeSlider = new RangeSlider(context);
        addView(mRangeSlider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(Context context, PLMediaFile mediaFile, int count) {
        upData(mediaFile, count);
    }

    /**
     * Starts over for another video: the frames are cleared and the whole video is selected.
     */
    public void upData(PLMediaFile mediaFile, int count) {
        duration = mediaFile.getDurationMs();
        frameCount = count;
        frameRow.removeAllViews();
        mRangeSlider.resetRangePos();
    }

    public void addBitmap(Bitmap bitmap) {
        if (frameRow.getChildCount() >= frameCount) {
            return;
        }
        ImageView frame = new ImageView(getContext());
        frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.setImageBitmap(bitmap);
        // Width 0 with weight 1 gives each frame an equal share: with 10 frames on a 1000 px row,
        // each is 100 px.
        frameRow.addView(frame, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The two ends of the range as fractions of the video, 0 to 1.
     */
    public class RangeSlider extends View {

        /**
         * Smallest gap kept between the ends, 5% of the video: 3000 ms of a 60000 ms clip.
         */
        private static final float MIN_SPAN = 0.05f;

        private final Paint shade = new Paint();
        private final Paint thumb = new Paint();
        private float start;
        private float end = 1f;
        private boolean draggingStart;

        public RangeSlider(Context context) {
            super(context);
            shade.setColor(0x99000000);
            thumb.setColor(Color.WHITE);
        }

        public void resetRangePos() {
            start = 0f;
            end = 1f;
            invalidate();
        }

        public long getStartTime() {
            // Truncates toward zero: 0.25 of 10001 ms gives 2500.
            return (long) (start * duration);
        }

        public long getEndTime() {
            return (long) (end * duration);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touch x as a fraction of the width, clamped to 0..1; Math.max(1, width) keeps a zero
            // width from dividing by zero.
            float x = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The nearer end is taken, and the start wins a tie: with ends at 0.2 and 0.8,
                    // a touch at 0.5 moves the start.
                    draggingStart = Math.abs(x - start) <= Math.abs(x - end);
                    if (listener != null) {
                        listener.onVideoRangeChangeKeyDown();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (draggingStart) {
                        // The start stays at least MIN_SPAN below the end and not under 0: with
                        // the end at 0.5, dragging to 0.48 puts the start at 0.45.
                        start = Math.min(x, end - MIN_SPAN);
                        start = Math.max(0f, start);
                    } else {
                        end = Math.max(x, start + MIN_SPAN);
                        end = Math.min(1f, end);
                    }
                    invalidate();
                    return true;
                // Only an up reports the range; a cancel falls to the default branch and reports
                // nothing.
                case MotionEvent.ACTION_UP:
                    if (listener != null) {
                        listener.onVideoRangeChanged(getStartTime(), getEndTime());
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float width = getWidth();
            float height = getHeight();
            float left = start * width;
            float right = end * width;
            canvas.drawRect(0, 0, left, height, shade);
            canvas.drawRect(right, 0, width, height, shade);
            // Thumbs are 1/60 of the width but at least 4 px, drawn just inside each end: 18 px on
            // a 1080 px view.
            float thumbWidth = Math.max(4f, width / 60f);
            canvas.drawRect(left, 0, left + thumbWidth, height, thumb);
            canvas.drawRect(right - thumbWidth, 0, right, height, thumb);
        }
    }
}
