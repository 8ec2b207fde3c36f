/*
 * Binds and releases MainActivity's tab host for ButterKnife: bind lets the base binder bind its
 * fields first, then looks up the required android.R.id.tabhost view in source and casts it into
 * mTabHost, and unbind clears it after the base unbind.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.lorrevex.marathonappforandroid.ui.activity.MainActivity>
        extends com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
        target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTabHost = null;
    }
}
