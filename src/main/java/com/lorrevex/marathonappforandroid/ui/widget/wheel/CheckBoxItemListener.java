/*
 * Each change from the adapter overwrites the row's content field with the string it passes, so
 * the row holds only the latest report.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import com.lorrevex.marathonappforandroid.ui.adapter.CheckBoxAdapter;

/** The boxes' choice becomes the row's content. */
class CheckBoxItemListener implements CheckBoxAdapter.CheckBoxAdapterListener {
    private final ApplyCheckBoxView view;

    CheckBoxItemListener(ApplyCheckBoxView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(String content) {
        view.content = content;
    }
}
