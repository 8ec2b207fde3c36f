/*
 * Works like the non-full-range path of DateRangeListener but needs a start date; with no
 * startDate, or a null pick, nothing happens. The fixed start and the picked date are formatted
 * with the pattern for key. When ChangeChecker reports a change, they are written to two fields
 * and two text views.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.widget.TextView;

import com.qiyukf.ChangeChecker;

import java.util.Date;

class DateRangeUpdater implements A2uiCardView.DateListener {

    public final A2uiCardView cardView;
    public final Date startDate;
    public final String key;
    public final String endDate;
    public final String endTime;
    public final TextView[] views;
    public final String startPattern;
    public final String endPattern;

    public DateRangeUpdater(
            A2uiCardView cardView,
            Date startDate,
            String key,
            String field,
            String limit,
            TextView[] views,
            String startPattern,
            String endPattern
    ) {
        this.cardView = cardView;
        this.startDate = startDate;
        this.key = key;
        this.endDate = field;
        this.endTime = limit;
        this.views = views;
        this.startPattern = startPattern;
        this.endPattern = endPattern;
    }

    @Override
    public void onDateChanged(Date date) {
        if (date == null || startDate == null) {
            return;
        }
        String start = A2uiCardView.formatDate(cardView, startDate, A2uiCardView.patternFor(cardView,
                key));
        String end = A2uiCardView.formatDate(cardView, date, A2uiCardView.patternFor(cardView, key));
        if (!ChangeChecker.hasChanged(key, start, end)) {
            return;
        }
        // The endDate field holds the key of the field that gets the formatted start date, and
        // endTime the key of the one that gets the formatted picked date.
        A2uiCardView.setFieldValue(cardView, this.endDate, start);
        A2uiCardView.setFieldValue(cardView, this.endTime, end);
        A2uiCardView.setTextValue(cardView, views[0], start, startPattern);
        A2uiCardView.setTextValue(cardView, views[1], end, endPattern);
    }
}
