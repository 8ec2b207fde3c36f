package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.widget.TextView;

import com.lanvarex.view.scroll.ScrollableView;

/** The province wheel stopped: the city wheel shows that province's cities and confirm is allowed again. */
final class ProvinceSelectListener {

    private ProvinceSelectListener() {
    }

    static ScrollableView.ScrollListener create(ApplyCityView view, TextView confirm) {
        return wheel -> ApplyCityView.access$6800(view, confirm, wheel);
    }
}
