/*
 * A RecyclerView that, on each touch event it dispatches, finds its nearest ViewPager ancestor and
 * tells it not to intercept the touch. This keeps horizontal drags inside the list instead of
 * switching pages; the constructors only forward to RecyclerView.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class InterceptSlideRecyclerView extends RecyclerView {
    public InterceptSlideRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The walk ends at null when no ViewPager encloses the list, and then nothing is
        // requested. The request is made on every event because ViewGroup clears the flag at each
        // ACTION_DOWN.
        ViewParent v = getParent();
        while (v != null && !(v instanceof ViewPager)) {
            v = v.getParent();
        }
        if (v != null) {
            v.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public InterceptSlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptSlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
