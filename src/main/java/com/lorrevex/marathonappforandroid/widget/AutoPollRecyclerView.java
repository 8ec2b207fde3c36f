/*
 * Scrolls the list upward by itself. start() queues pollTask on the view's message queue, and each
 * run scrolls the content by two pixels and re-posts itself 16 ms later while running is set.
 * stop() clears the flag and removes the pending task. Detaching from the window calls stop(), so
 * no task stays queued on a detached view.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向上滚动的列表（直播间消息）：start() 开始每隔一段时间滚动一小段，stop() 停止
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private static final int POLL_DISTANCE = 2;

    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(0, POLL_DISTANCE);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // Stopping first removes the queued task, so a repeated start() never leaves two tasks
        // scrolling at double speed.
        if (running) {
            stop();
        }
        running = true;
        postDelayed(pollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
