/*
 * Lets a view hand itself and its new and previous width and height to one registered listener
 * when its size changes.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.view.View;

/**
 * Told when a view's size changes.
 */
public interface SizeChangedNotifier {

    interface Listener {
        void onSizeChanged(View view, int width, int height, int oldWidth, int oldHeight);
    }

    void setOnSizeChangedListener(Listener listener);
}
