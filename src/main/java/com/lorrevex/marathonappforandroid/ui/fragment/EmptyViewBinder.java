package com.lorrevex.marathonappforandroid.ui.fragment;

import android.view.View;

import com.ralmebex.ui.RecyclerHelper;

/**
 * When the race list shows empty, its text tells whether there are no races or no connection.
 */
class EmptyViewBinder implements RecyclerHelper.ViewBinder {

    private final CompetitionFragment fragment;

    EmptyViewBinder(CompetitionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(View view) {
        fragment.updateEmptyText();
    }
}
