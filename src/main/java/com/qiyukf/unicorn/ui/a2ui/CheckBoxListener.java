/*
 * On every change, whether the box was checked or unchecked, writes the options source's current
 * value into the card's list value under key. It then submits the card from the button when
 * trigger is set.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.widget.CompoundButton;

import com.qiyukf.ValueSource;

class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

    public final A2uiCardView cardView;
    public final String key;
    public final ValueSource options;
    public final boolean trigger;

    public CheckBoxListener(
            A2uiCardView cardView,
            String key,
            ValueSource options,
            boolean trigger
    ) {
        this.cardView = cardView;
        this.key = key;
        this.options = options;
        this.trigger = trigger;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        A2uiCardView.setListValue(cardView, key, options.value());
        if (trigger) {
            A2uiCardView.submit(cardView, buttonView);
        }
    }
}
