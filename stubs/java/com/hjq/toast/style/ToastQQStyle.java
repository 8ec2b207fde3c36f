// Stand-in for com.hjq.toast.style.ToastQQStyle (hjq Toast): white text on a dark grey box in the middle of the screen.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

public class ToastQQStyle implements IToastStyle {
    private final float density;

    public ToastQQStyle(Context context) {
        density = context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14 * density;
    }
}
