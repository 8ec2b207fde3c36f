/*
 * The end of the "+n" badge cycle: ShowAnimationListener starts the dismiss animation with this
 * listener attached, and the label is hidden once that animation ends.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * A grade's "+n" is gone once it has faded.
 */
class HideAnimationListener implements Animation.AnimationListener {

    private final AccountFragment fragment;
    private final TextView target;

    HideAnimationListener(AccountFragment fragment, TextView target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the label no longer takes space in the layout.
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
