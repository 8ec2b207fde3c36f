package com.lorrevex.marathonappforandroid.util.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Draws the activity under a see-through status bar. with() starts a fully transparent bar;
 * statusBarColor() tints it; init() applies the settings to the window.
 */
public class ImmersionBar {

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * The colour resource, drawn at the given opacity (0 clear, 1 opaque).
     */
    public ImmersionBar statusBarColor(int colorRes, float alpha) {
        int color = ContextCompat.getColor(activity, colorRes);
        int a = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha)));
        statusBarColor = Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (null == window) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(statusBarColor);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Nothing is held beyond the activity, which this instance drops with itself.
     */
    public void destroy() {
    }
}
