/*
 * Chains the "+n" badge's two animations: when the show animation ends, the dismiss animation
 * starts on the same label, with HideAnimationListener attached to hide it afterwards.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

/**
 * When a grade's "+n" has shown, it fades away again.
 */
class ShowAnimationListener implements Animation.AnimationListener {

    private final AccountFragment fragment;
    private final TextView target;

    ShowAnimationListener(AccountFragment fragment, TextView target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Loaded with the label's own context, so no fragment context is needed here.
        Animation dismiss = AnimationUtils.loadAnimation(target.getContext(), R.anim.anim_account_fragment_grade_dismiss);
        // Without this listener the label would stay in place after fading.
        dismiss.setAnimationListener(new HideAnimationListener(fragment, target));
        target.startAnimation(dismiss);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
