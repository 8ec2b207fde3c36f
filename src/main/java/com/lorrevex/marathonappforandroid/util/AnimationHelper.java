/*
 * Runs two kinds of view animation: a pulse grows a view to 1.3 times its size about its centre
 * and back, and circular reveals show or hide a view between a given radius and the view's
 * diagonal. The reveal methods set the view's visibility themselves, visible as a show starts and
 * invisible once a hide ends, and only then call the optional listener when the animator finishes.
 */
package com.lorrevex.marathonappforandroid.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations: the like "pop" and circular reveals.
 */
public class AnimationHelper {

    public interface OnRevealAnimationListener {
        void onRevealShow();

        void onRevealHide();
    }

    /**
     * Grows the view to 1.3 times and back within the given duration.
     */
    public static void doScaleAnimation(View view, int duration) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each leg gets half the time: with one repeat in REVERSE mode the animation runs up and
        // then back, so 400 gives 200 ms up and 200 ms down; integer division drops an odd
        // millisecond.
        animation.setDuration(duration / 2);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    /**
     * The diagonal is the farthest any corner can be from a point inside the view, so a circle
     * this big covers the whole view wherever its centre is; a 300 x 400 view gives 500, and a
     * view not yet laid out gives 0.
     */
    private static float fullRadius(View view) {
        return (float) Math.hypot(view.getWidth(), view.getHeight());
    }

    /**
     * Reveals the view in a circle growing from (centerX, centerY) and startRadius.
     */
    public static void animateRevealShow(Context context, View view, int centerX, int centerY, int startRadius,
                                         int startDelay, int duration, OnRevealAnimationListener listener) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, fullRadius(view));
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown only as the animator starts, so the view stays hidden through startDelay
                // and then appears clipped to the growing circle.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener may be null; the reveal runs the same without it.
                if (null != listener) {
                    listener.onRevealShow();
                }
            }
        });
        animator.start();
    }

    /**
     * Hides the view in a circle shrinking to endRadius at (centerX, centerY).
     */
    public static void animateRevealHide(Context context, View view, int centerX, int centerY, int endRadius,
                                         int startDelay, int duration, OnRevealAnimationListener listener) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, fullRadius(view), endRadius);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden only at the end because the view must stay drawn while the circle
                // shrinks; INVISIBLE keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                if (null != listener) {
                    listener.onRevealHide();
                }
            }
        });
        animator.start();
    }
}
