package com.lorrevex.marathonappforandroid.ui.widget.scroll;

import android.view.View;

import butterknife.ButterKnife;

/** Binds a view's annotated child views through its ButterKnife binder. */
final class ViewInjector {

    private ViewInjector() {
    }

    static void inject(View view) {
        ButterKnife.bind(view);
    }
}
