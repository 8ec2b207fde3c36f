/*
 * Formats a single picked date, with milliseconds cut to zero, and writes it into the card's field
 * named by date and into the text view. It also switches the view to the theme's text color, and
 * it skips values ChangeChecker reports as unchanged.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.widget.TextView;

import com.qiyukf.ChangeChecker;

import java.util.Calendar;
import java.util.Date;

class DateTextListener implements A2uiCardView.DateListener {

    public final A2uiCardView cardView;
    public final String key;
    public final String date;
    public final TextView view;

    public DateTextListener(
            A2uiCardView cardView,
            String key,
            String field,
            TextView view
    ) {
        this.cardView = cardView;
        this.key = key;
        this.date = field;
        this.view = view;
    }

    @Override
    public void onDateChanged(Date date) {
        if (date == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MILLISECOND, 0);
        String value = A2uiCardView.formatDate(cardView, calendar.getTime(), key);
        if (!ChangeChecker.hasChanged(key, value)) {
            return;
        }
        A2uiCardView.setFieldValue(cardView, this.date, value);
        view.setText(value);
        // The color is set alongside the text, so the view takes the theme's text color once it
        // holds a value.
        view.setTextColor(A2uiCardView.themeOf(cardView).textColor());
    }
}
