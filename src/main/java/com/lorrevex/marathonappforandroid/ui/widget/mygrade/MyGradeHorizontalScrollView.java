/*
 * Horizontal scroller meant to hold a MyGradeHorizontalView, which is linked through the getter
 * and setter. It registers itself as its own touch listener. On each finger lift it posts a
 * message 5 ms later, carrying the touched view, to a ScrollHandler built around this scroller.
 * Messages still queued are dropped when the view is detached from its window.
 */
package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 自定义重写的HorizontalScrollView，与MyGradeHorizontalView组合使用,
 * 手指抬起后延时发送消息交给Handler处理
 */

public class MyGradeHorizontalScrollView extends HorizontalScrollView implements View.OnTouchListener {

    MyGradeHorizontalView myGradeHorizontalView;

    int scrollOffset = 0;

    /**
     * Message code that tags the delayed lift message so the handler can pick it out of its queue.
     */
    int touchMessageWhat = -9983761;

    Handler handler = new ScrollHandler(this);

    public MyGradeHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyGradeHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGradeHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(handler.obtainMessage(touchMessageWhat, view), 5);
                break;
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so HorizontalScrollView still scrolls and
        // flings as usual.
        return false;
    }

    public MyGradeHorizontalView getMyGradeHorizontalView() {
        return myGradeHorizontalView;
    }

    public void setMyGradeHorizontalView(MyGradeHorizontalView myGradeHorizontalView) {
        this.myGradeHorizontalView = myGradeHorizontalView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every queued message and callback, so no lift message is handled
        // after detach.
        handler.removeCallbacksAndMessages(null);
    }
}
