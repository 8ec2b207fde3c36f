package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class KeyboardChangeListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    // a height change smaller than this is not a keyboard (e.g. the navigation bar)
    public static final int MIN_KEYBOARD_HEIGHT = 200;

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        int[] lastVisibleHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            if (lastVisibleHeight[0] == 0) {
                lastVisibleHeight[0] = visibleHeight;
                return;
            }
            int change = lastVisibleHeight[0] - visibleHeight;
            if (change > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(change);
                lastVisibleHeight[0] = visibleHeight;
            } else if (-change > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(-change);
                lastVisibleHeight[0] = visibleHeight;
            }
        });
    }
}
