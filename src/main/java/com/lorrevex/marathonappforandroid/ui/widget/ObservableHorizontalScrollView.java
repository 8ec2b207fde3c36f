/*
 * A HorizontalScrollView that, when asked, records its current horizontal offset and posts a
 * checker runnable after a short delay; a listener for scroll stops can be attached. Each
 * constructor builds the checker from this view, so scheduling never posts null.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
    ScrollStopListener scrollStopListener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
        scrollStopChecker = new ScrollSettleChecker(this);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollStopChecker = new ScrollSettleChecker(this);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollStopChecker = new ScrollSettleChecker(this);
    }

    public interface ScrollStopListener{
        void onScrollStopped(int scrollX);
    }

    /**
     * Overwritten by scheduleScrollStopCheck before each check is posted.
     */
    int lastScrollX = 50;
    /**
     * Delay in milliseconds passed to postDelayed.
     */
    int scrollStopDelay = 100;
    Runnable scrollStopChecker;

    public void setOnScrollStopListner(ScrollStopListener scrollStopListener){
        this.scrollStopListener = scrollStopListener;
    }

    public void scheduleScrollStopCheck(){
        lastScrollX = getScrollX();
        // Each call posts another run without removing earlier ones, so repeated calls queue
        // several checks.
        postDelayed(scrollStopChecker, scrollStopDelay);
    }
}
