/*
 * Reports every scroll change to one listener and flags whether the user drove it. Three flags
 * feed that answer. touching is held from a down or move event until up or cancel. flinging is
 * raised by fling and dropped on a new touch, on a scrollTo from code, or on the first
 * computeScroll frame in which the scroller did not step. A scroll counts as the user's while
 * either flag is set, so the coasting after a lifted finger still reports true.
 */
package com.lorrevex.marathonappforandroid.videoedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports each scroll and whether the user caused it (a drag or the
 * fling after it) rather than a scrollTo from code.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollListener {
        void onScrollChanged(ObservableHorizontalScrollView view, int x, int y, int oldX, int oldY, boolean isUser);
    }

    private OnScrollListener onScrollListener;
    private boolean touching;
    private boolean flinging;
    /**
     * Set only while the base computeScroll runs, so awakenScrollBars and scrollTo can tell a
     * scroller step from other calls.
     */
    private boolean computing;
    private boolean scrollerStepped;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                flinging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        flinging = true;
        super.fling(velocityX);
    }

    @Override
    public void computeScroll() {
        computing = true;
        scrollerStepped = false;
        super.computeScroll();
        computing = false;
        // A frame without a scroller step means the fling has run out.
        if (!scrollerStepped) {
            flinging = false;
        }
    }

    /**
     * A call made inside computeScroll is taken as the sign that the scroller advanced this frame.
     */
    @Override
    protected boolean awakenScrollBars() {
        if (computing) {
            scrollerStepped = true;
        }
        return super.awakenScrollBars();
    }

    @Override
    public void scrollTo(int x, int y) {
        // A scroll from code ends any fling the user started.
        if (!computing && !touching) {
            flinging = false;
        }
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt, touching || flinging);
        }
    }
}
