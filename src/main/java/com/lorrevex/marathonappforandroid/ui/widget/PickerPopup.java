package com.lorrevex.marathonappforandroid.ui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanvarex.view.BottomDialog;

/**
 * The profile screen's pickers: a focused popup over the screen's bottom, with the names the
 * screen calls.
 */
public class PickerPopup extends BottomDialog {

    public PickerPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** A touch outside the popup closes it. */
    public void setOutsideTouchDismiss(boolean dismiss) {
        setOutsideTouchable(dismiss);
    }

    public void setBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    public void setAnimation(int style) {
        setAnimationStyle(style);
    }

    public void showAt(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }
}
