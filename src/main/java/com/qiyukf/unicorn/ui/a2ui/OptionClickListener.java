/*
 * Opens a FieldSelectDialog for an option field when the card is not locked and has options. The
 * dialog preselects the current value stored under key and allows one or several choices according
 * to multiple. A selection is applied through A2uiCardView.onSelectOption only if the card has not
 * been updated since the dialog opened, which is detected by comparing lastUpdate stamps.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.view.View;
import android.widget.TextView;

import com.qiyukf.CardTheme;

import java.util.List;

import org.json.JSONObject;

class OptionClickListener implements View.OnClickListener {

    public final A2uiCardView cardView;
    public final List options;
    public final CardTheme formatter;
    public final JSONObject json;
    public final String key;
    public final boolean multiple;
    public final TextView view;
    public final String text;

    public OptionClickListener(
            A2uiCardView cardView,
            List options,
            CardTheme formatter,
            JSONObject json,
            String key,
            boolean multiple,
            TextView view,
            String text
    ) {
        this.cardView = cardView;
        this.options = options;
        this.formatter = formatter;
        this.json = json;
        this.key = key;
        this.multiple = multiple;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        if (A2uiCardView.isLocked(cardView) || options.isEmpty()) {
            return;
        }
        // Stamp taken when the dialog opens; the callback compares it with lastUpdate at selection
        // time.
        final long stamp = A2uiCardView.lastUpdate(cardView);
        new FieldSelectDialog(
                cardView.getContext(),
                A2uiCardView.textOf(cardView, formatter, "label", json),
                options,
                A2uiCardView.valuesOf(cardView).get(key),
                multiple,
                new FieldSelectDialog.FieldItem() {
                    @Override
                    public void onSelected(String content) {
                        // Ignore a selection made for an outdated card state
                        if (A2uiCardView.lastUpdate(cardView) != stamp) {
                            return;
                        }
                        // The onClick parameter view shadows the field, so the qualified
                        // OptionClickListener.this.view passes the stored TextView rather than the
                        // clicked view.
                        A2uiCardView.onSelectOption(cardView, OptionClickListener.this.view, text, key, options, multiple);
                    }
                }
        ).show();
    }
}
