package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.TextView;

import com.lorrevex.marathonappforandroid.ui.widget.ObservableHorizontalScrollView;
import com.lorrevex.marathonappforandroid.util.DimensionUtil;

/**
 * Where the height ruler stopped gives the height: every 7 dp one unit from 25 (1015 dp is 170);
 * at the very start it reads 25.
 */
class HeightScrollStopListener implements ObservableHorizontalScrollView.ScrollStopListener {

    final ChoiceHWActivity activity;

    HeightScrollStopListener(ChoiceHWActivity activity) {
        this.activity = activity;
    }

    TextView value() {
        return activity.height_value;
    }

    String atStart() {
        return "25";
    }

    @Override
    public void onScrollStopped(int scrollX) {
        value().setText(scrollX == 0 ? atStart() : String.valueOf(DimensionUtil.pxToDp(activity, scrollX) / 7 + 25));
    }
}
