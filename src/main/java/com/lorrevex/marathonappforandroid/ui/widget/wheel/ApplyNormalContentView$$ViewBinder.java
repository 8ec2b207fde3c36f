/*
 * Copies the views with ids iv_need and tv_title from the source into the target's mIvNeed and
 * mTvTitle fields through the Finder, and clears both fields on unbind.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class ApplyNormalContentView$$ViewBinder<T extends ApplyNormalContentView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the Finder's error when no view with that id
        // exists.
        view = finder.findRequiredView(source, R.id.iv_need, "field 'mIvNeed'");
        target.mIvNeed = finder.castView(view, R.id.iv_need, "field 'mIvNeed'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    }

    @Override public void unbind(T target) {
        target.mIvNeed = null;
        target.mTvTitle = null;
    }
}
