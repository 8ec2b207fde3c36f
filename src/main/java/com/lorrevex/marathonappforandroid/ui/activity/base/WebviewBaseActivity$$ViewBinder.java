/*
 * ButterKnife binder for web screens: the parent binder binds the optional toolbar, then the
 * required webview is bound to webView; unbind clears the toolbar before webView.
 */
package com.lorrevex.marathonappforandroid.ui.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.lorrevex.marathonappforandroid.R;

public class WebviewBaseActivity$$ViewBinder<T extends WebviewBaseActivity> extends MarathonBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the layout has no webview, so any layout bound through this
        // binder must contain it.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
    }
}
