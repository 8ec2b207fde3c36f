package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.lorrevex.marathonappforandroid.ui.widget.ObservableHorizontalScrollView;

/**
 * When the finger leaves the height ruler, the ruler starts checking for the end of its scroll.
 * The touch is left to the ruler.
 */
class HeightTouchListener implements View.OnTouchListener {

    final ChoiceHWActivity activity;

    HeightTouchListener(ChoiceHWActivity activity) {
        this.activity = activity;
    }

    ObservableHorizontalScrollView ruler() {
        return activity.height_scrollview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ruler().scheduleScrollStopCheck();
        }
        return false;
    }
}
