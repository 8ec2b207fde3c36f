package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.widget.TextView;

/** While the province wheel turns, its cities are not yet known: the confirm button waits. */
final class ScrollingDisableListener {

    private ScrollingDisableListener() {
    }

    static WheelView.OnScrollingListener create(TextView confirm) {
        return wheel -> ApplyCityView.setViewDisabled(confirm);
    }
}
