// Stand-in for com.hjq.toast.ToastUtils (hjq Toast): application-wide toasts in the style set by initStyle.
package com.hjq.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    private static Context sContext;
    private static IToastStyle sStyle;

    private ToastUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static void show(CharSequence text) {
        if (sContext == null) {
            throw new IllegalStateException("ToastUtils.init was not called");
        }
        // The toast is made on the calling thread, which therefore needs a Looper.
        Toast toast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        if (sStyle != null) {
            TextView view = new TextView(sContext);
            view.setText(text);
            view.setTextColor(sStyle.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTextSize());
            int padding = (int) (sStyle.getTextSize() / 2);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(padding);
            view.setBackground(background);
            toast.setView(view);
            toast.setGravity(sStyle.getGravity(), 0, 0);
        }
        toast.show();
    }
}
