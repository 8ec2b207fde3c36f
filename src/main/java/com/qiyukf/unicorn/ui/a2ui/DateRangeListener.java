/*
 * Receives a date picked for a date range field and writes it into the card. With fullRange, the
 * picked date is handed to A2uiCardView.applyDateRange. Otherwise the picked date becomes the end
 * and the fixed startDate becomes the start. Both are formatted with the pattern for key, and when
 * ChangeChecker reports a change, the two field values and the two text views are updated.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.widget.TextView;

import com.qiyukf.CardTheme;
import com.qiyukf.ChangeChecker;

import java.util.Date;
import java.util.List;

class DateRangeListener implements A2uiCardView.DateListener {

    public final A2uiCardView cardView;
    public final boolean fullRange;
    public final CardTheme formatter;
    public final String key;
    public final List values;
    public final TextView[] views;
    public final String startPattern;
    public final String endPattern;
    public final Date startDate;
    public final String startField;
    public final String endField;

    public DateRangeListener(
            A2uiCardView cardView,
            boolean fullRange,
            CardTheme formatter,
            String key,
            List values,
            TextView[] views,
            String startPattern,
            String endPattern,
            Date startDate,
            String startField,
            String endField
    ) {
        this.cardView = cardView;
        this.fullRange = fullRange;
        this.formatter = formatter;
        this.key = key;
        this.values = values;
        this.views = views;
        this.startPattern = startPattern;
        this.endPattern = endPattern;
        this.startDate = startDate;
        this.startField = startField;
        this.endField = endField;
    }

    @Override
    public void onDateChanged(Date date) {
        if (date == null) {
            return;
        }
        if (fullRange) {
            A2uiCardView.applyDateRange(cardView, formatter, key, values, views, date, startPattern,
                    endPattern);
            return;
        }
        // Without a start date the range collapses to the picked date: picking a day gives that
        // day as both start and end.
        Date start = this.startDate == null ? date : this.startDate;
        String startText = A2uiCardView.formatDate(cardView, start, A2uiCardView.patternFor(cardView,
                key));
        String endText = A2uiCardView.formatDate(cardView, date, A2uiCardView.patternFor(cardView,
                key));
        // When ChangeChecker reports no change, neither the fields nor the text views are written.
        if (!ChangeChecker.hasChanged(key, startText, endText)) {
            return;
        }
        A2uiCardView.setFieldValue(cardView, this.startField, startText);
        A2uiCardView.setFieldValue(cardView, this.endField, endText);
        // views must hold at least two entries: index 0 shows the start and index 1 the end.
        A2uiCardView.setTextValue(cardView, views[0], startText, startPattern);
        A2uiCardView.setTextValue(cardView, views[1], endText, endPattern);
    }
}
