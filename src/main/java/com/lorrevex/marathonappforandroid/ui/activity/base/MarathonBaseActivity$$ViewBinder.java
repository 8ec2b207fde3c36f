/*
 * ButterKnife binder for the shared toolbar, which the other screens' binders extend; the toolbar
 * is optional, so in layouts without one mToolbar is bound to null.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class MarathonBaseActivity$$ViewBinder<T extends MarathonBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findOptionalView returns null rather than throwing when R.id.toolbar is absent, which is
        // why onContentChanged checks mToolbar for null.
        view = finder.findOptionalView(source, R.id.toolbar, null);
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
