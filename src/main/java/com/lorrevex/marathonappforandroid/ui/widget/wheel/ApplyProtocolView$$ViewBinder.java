/*
 * Extends the base row's binder. It first binds mIvNeed and mTvTitle through super, then binds the
 * tv_content view into mTvContent; unbind clears the base fields and then mTvContent.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class ApplyProtocolView$$ViewBinder<T extends ApplyProtocolView> extends ApplyNormalContentView$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTvContent = null;
    }
}
