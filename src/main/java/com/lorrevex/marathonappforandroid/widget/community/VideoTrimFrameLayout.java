/*
 * A FrameLayout that forwards its own size changes to a SizeChangedNotifier listener. Through a
 * GestureDetector, it also turns touches on it into drag distances and single taps for one
 * callback.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 裁剪页的视频容器：报告尺寸变化、拖动距离和单击
 */
public class VideoTrimFrameLayout extends FrameLayout implements SizeChangedNotifier {

    public interface OnVideoScrollCallBack {
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }

    private SizeChangedNotifier.Listener sizeListener;
    private OnVideoScrollCallBack scrollCallBack;
    private final GestureDetector gestureDetector;

    public VideoTrimFrameLayout(Context context) {
        this(context, null);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector see the rest of the gesture, so
                // scrolls and taps reach the callback.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scrollCallBack != null) {
                    // distanceX and distanceY are the change since the previous scroll event,
                    // taken as previous minus current position, so dragging right gives a negative
                    // distanceX.
                    scrollCallBack.onVideoScroll(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (scrollCallBack != null) {
                    scrollCallBack.onVideoSingleTapUp();
                }
                // Fires when a tap that did not turn into a scroll is lifted.
                return true;
            }
        });
    }

    @Override
    public void setOnSizeChangedListener(SizeChangedNotifier.Listener listener) {
        this.sizeListener = listener;
    }

    public void setOnScrollCallBack(OnVideoScrollCallBack callBack) {
        this.scrollCallBack = callBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null) {
            sizeListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The layout's own touch handling runs only when the detector does not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
