/*
 * View that drives its scroll offset from a Scroller and can play a queue of scroll actions one
 * after another. Each start call aborts the current scroll, starts the scroller, notifies the
 * scroll-changed listener and invalidates. computeScroll then polls the scroller: while it runs,
 * it posts WHAT_CHECK_SCROLL 200 ms later, and once it finishes, it copies the final position into
 * the view. setActions replaces the queue, and processNextAction pops one action, scrolls it and
 * posts WHAT_SCHEDULE after that action's duration. Touch state decides whether
 * notifyScrollFinished reports to its listener.
 */
package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.LinkedList;

/**
 * 可滚动的基本view，所有的需要滚动的view应该从这个类继承。
 * 子类不用关心scroller的工作，只需要使用相应的滚动方法即可。
 * 可以调用setInterpolator(Interpolator)生成使用指定插值器的scroller。
 */
public class ScrollableView extends BaseView {
    /**
     * setInterpolator replaces this with a new instance, so state kept by the old one is not
     * carried over.
     */
    protected Scroller scroller;

    public interface OnScrollChangedListener {
        void onScrollChanged();
    }

    public interface OnScrollFinishedListener {
        /**
         * 滚动结束时回调
         *
         * @param scrollView 滚动的view
         */
        void onScrollFinished(View scrollView);

    }

    /**
     * Set on each ACTION_DOWN and cleared after the finished listener is called, so at most one
     * finished callback follows each touch down.
     */
    private boolean hasPendingScrollEnd;

    /**
     * 刚刚触到滑动控件
     */
    private boolean isTouched;
    private OnScrollChangedListener scrollChangedListener;
    private OnScrollFinishedListener scrollFinishedListener;

    static void access$4500(ScrollableView view) {
        view.processNextAction();
    }

    static void access$5000(ScrollableView view) {
        view.notifyScrollFinished();
    }

    public ScrollableView(Context context) {
        super(context);
    }

    public ScrollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs from the BaseView constructor before this class's field initializers, which is why
     * scrollQueue and scroller have no initializers; handler is not yet assigned at this point.
     */
    @Override
    protected void onInitialize() {
        super.onInitialize();
        scrollQueue = new LinkedList<>();
        scroller = new Scroller();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 如果手指点了一下, 就算做有posible的scroll end
                hasPendingScrollEnd = true;
                isTouched = true;
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isTouched = false;
                break;
            default:
                break;
        }
        // Touch state is only recorded; the event is not consumed.
        return false;
    }

    protected void setInterpolator(Interpolator interpolator) {
        scroller = new Scroller(interpolator);
    }

    /**
     * Scrolls by the difference from the scroller's current position, so going from x 40 to 100
     * gives dx 60.
     */
    public void smoothScrollTo(int x, int y, int millisSeconds) {
        startScrollBy(x - scroller.getCurrX(), y - scroller.getCurrY(), millisSeconds);
    }

    public void smoothScrollBetween(int startX, int startY, int endX, int endY, int duration) {
        startScroll(startX, startY, endX - startX, endY - startY, duration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        stopScroll();
        // dx and dy are passed negated here, unlike startScrollBy, which passes them as given.
        scroller.startScroll(startX, startY, -dx, -dy, duration);
        notifyScrollChanged();
    }

    public void startScrollBy(int dx, int dy, int duration) {
        stopScroll();
        scroller.startScrollBy(dx, dy, duration);
        notifyScrollChanged();
    }

    private void notifyScrollChanged() {
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged();
        }
        invalidate();
    }

    public void stopScroll() {
        scroller.abortAnimation();
    }

    /**
     * The earlier check message is removed first so only one is pending. While the scroller runs,
     * another check is queued 200 ms later. Once it finishes, the final position is applied and a
     * redraw is requested through postInvalidate.
     */
    @Override
    public void computeScroll() {
        handler.removeMessages(WHAT_CHECK_SCROLL);
        if (!scroller.isFinished()) {
            handler.sendEmptyMessageDelayed(WHAT_CHECK_SCROLL, 200);
        } else {
            syncScrollPosition();
            invalidateAsync();
        }
    }

    /**
     * Reports only when a touch down preceded it and the finger has since been lifted; otherwise
     * nothing happens and the pending flag stays set.
     */
    void notifyScrollFinished() {
        if (scrollFinishedListener != null) {
            // 速滑过程中不call结束
            if (!isTouched && hasPendingScrollEnd) {
                scrollFinishedListener.onScrollFinished(this);
                hasPendingScrollEnd = false;
            }
        }
    }

    private void syncScrollPosition() {
        moveTo(scroller.getCurrX(), scroller.getCurrY());
    }

    /**
     * 和invalidate的功能一致
     */
    protected void invalidateAsync() {
        postInvalidate();
    }

    public void refresh() {
        invalidateAsync();
    }

    protected int getCurrX() {
        return scroller.getCurrX();
    }

    protected int getCurrY() {
        return scroller.getCurrY();
    }

    /**
     * View scroll offsets are negated, so moveTo(10, 0) calls scrollTo(-10, 0), which shifts the
     * content to the right.
     */
    public void moveTo(int x, int y) {
        super.scrollTo(-x, -y);
    }

    private LinkedList<ScrollAction> scrollQueue;

    static final int WHAT_SCHEDULE = 1;
    static final int WHAT_CHECK_SCROLL = 2;

    /**
     * Created by a field initializer, so it exists only after the BaseView constructor chain has
     * returned.
     */
    private Handler handler = new ScrollHandler(this);

    /**
     * Cancels the running scroll and any scheduled step, copies the given actions into the view's
     * own list so later changes to the caller's list do not reach it, then starts the first action
     * at once.
     */
    public void setActions(LinkedList<ScrollAction> scrollQueue) {
        cancelPending();
        this.scrollQueue.clear();
        this.scrollQueue.addAll(scrollQueue);
        processNextAction();
    }

    /**
     * An empty queue does nothing. Otherwise the head is removed and scrolled either to an
     * absolute point or by a relative offset, and WHAT_SCHEDULE is posted after that action's own
     * duration.
     */
    void processNextAction() {
        if (!ListUtils.isEmpty(scrollQueue)) {
            ScrollAction action = scrollQueue.removeFirst();
            int duration = action.getDuration();
            if (action.isAbsolute()) {
                scrollAbsolute(action);
            } else {
                scrollRelative(action);
            }
            handler.sendEmptyMessageDelayed(WHAT_SCHEDULE, duration);
        }
    }

    private void scrollRelative(ScrollAction action) {
        startScrollBy(action.getDx(), action.getDy(), action.getDuration());
    }

    private void scrollAbsolute(ScrollAction action) {
        smoothScrollTo(action.getX(), action.getY(), action.getDuration());
    }

    /**
     * Removes only WHAT_SCHEDULE messages; a pending WHAT_CHECK_SCROLL stays queued.
     */
    private void cancelPending() {
        stopScroll();
        handler.removeMessages(WHAT_SCHEDULE);
    }

    public void setScrollListener(OnScrollFinishedListener scrollListener) {
        this.scrollFinishedListener = scrollListener;
    }

    public void setOnScrollingListener(OnScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }
}
