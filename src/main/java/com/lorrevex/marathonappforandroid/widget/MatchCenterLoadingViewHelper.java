/*
 * Holds one shared highlight bitmap and one endlessly repeating animator for all
 * MatchCenterLoadingView instances, so they shimmer in step. Views attach themselves when
 * constructed and are held through weak references. On each animator frame, every live view
 * receives the current horizontal position through refresh. start and stop add and remove the
 * update listener. destroy clears the views, recycles the bitmap and drops the singleton, so the
 * next getInstance builds a fresh one.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nc.Logger;

public class MatchCenterLoadingViewHelper implements ValueAnimator.AnimatorUpdateListener {

    private List<WeakReference<MatchCenterLoadingView>> views;
    private Bitmap bitmap;

    private ValueAnimator mAnimator;
    // 静态对象
    private static MatchCenterLoadingViewHelper singleton;

    private static void destroyStatic() {
        singleton = null;
    }

    public static MatchCenterLoadingViewHelper getInstance() {
        // Double-checked locking, so only the first caller constructs the instance.
        if (singleton == null) {
            synchronized (MatchCenterLoadingViewHelper.class) {
                if (singleton == null) {
                    singleton = new MatchCenterLoadingViewHelper();
                }
            }
        }
        return singleton;
    }

    private MatchCenterLoadingViewHelper() {
        // Decodes the bg_light drawable, sampled toward a 175 dp square.
        bitmap = ImageCompressUtil.getInstance().decodeSampledBitmapFromResource(NortaRixApplication.getAppContext().getResources()
                , R.drawable.bg_light, ViewUtil.dp2px(170 + 5), ViewUtil.dp2px(170 + 5));
        // With no margin, the bitmap's right edge starts at the screen's left edge and its left
        // edge finishes at the screen's right edge.
        mAnimator = ValueAnimator.ofInt(0, ScreenUtil.getScreenWidth() + bitmap.getWidth());
        views = new ArrayList<>();
        mAnimator.setDuration(1500);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // -1 is ValueAnimator.INFINITE.
        mAnimator.setRepeatCount(-1);
    }

    // attach
    public void attach(MatchCenterLoadingView view) {
        // Weak references keep finished views from being held alive; cleared entries stay in the
        // list and are skipped.
        if (view != null) views.add(new WeakReference<>(view));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            if (views != null && !views.isEmpty() && animation != null) {
                int s = views.size();
                for (int i = 0; i < s; i++) {
                    if (views.get(i) != null && views.get(i).get() != null) {
                        // Every view gets the same value and adds its own margin to it.
                        views.get(i).get().refresh((Integer) animation.getAnimatedValue());
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged rather than thrown, so one failing view does not break the
            // animation callback.
            Logger.c(e);
        }
    }

    public void start() {
        mAnimator.addUpdateListener(this);
        mAnimator.start();
    }

    public void stop() {
        // Removes every update listener, not only this helper.
        mAnimator.removeAllUpdateListeners();
        mAnimator.cancel();
    }

    public void destroy() {
        views.clear();
        if (bitmap != null && !bitmap.isRecycled()) {
            // Views still holding this bitmap see that it is recycled and stop drawing.
            bitmap.recycle();
            bitmap = null;
        }
        destroyStatic();
    }
}
