/*
 * Makes any ViewGroup act as a radio group. When a button turns checked, every other direct
 * RadioButton child is unchecked and the button's String tag is stored as the field value under
 * key. The card is then submitted from the group when trigger is set.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final A2uiCardView cardView;
    public final ViewGroup group;
    public final String key;
    public final boolean trigger;

    public RadioCheckListener(
            A2uiCardView cardView,
            ViewGroup group,
            String key,
            boolean trigger
    ) {
        this.cardView = cardView;
        this.group = group;
        this.key = key;
        this.trigger = trigger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so when the loop below unchecks siblings and fires this
        // listener again, nothing is written or submitted.
        if (!isChecked) {
            return;
        }
        for (int k = 0; k < group.getChildCount(); k++) {
            View other = group.getChildAt(k);
            if (other != buttonView && other instanceof RadioButton) {
                ((RadioButton) other).setChecked(false);
            }
        }
        // A button without a String tag writes no value, but the submit below still runs.
        if (buttonView.getTag() instanceof String) {
            A2uiCardView.setFieldValue(cardView, key, (String) buttonView.getTag());
        }
        if (trigger) {
            A2uiCardView.submit(cardView, group);
        }
    }
}
