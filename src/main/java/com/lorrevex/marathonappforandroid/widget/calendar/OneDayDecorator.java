/*
 * One calendar day, today at first, is highlighted with white text and a background drawable
 * loaded from resources. setDate moves the highlight to another day. The calendar shows the new
 * day only after it evaluates its decorators again, because shouldDecorate reads the stored date
 * each time it runs.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.ParcelableSpan;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.lorrevex.marathonappforandroid.R;

import java.util.Date;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class OneDayDecorator implements DayViewDecorator {
    private CalendarDay date = CalendarDay.today();
    private final Drawable drawable;

    /**
     * The colour is parsed once, and #ffffff gives opaque white text on the highlighted day.
     */
    private ParcelableSpan fgSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));

    public OneDayDecorator(Context context) {
        drawable = context.getResources().getDrawable(R.drawable.ic_training_today_bg);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // CalendarDay equality compares year, month and day, so any cell with the same date
        // matches. Because of the null check, a null stored date highlights nothing.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(fgSpan);
        // The same Drawable instance is set as the background on every matching cell.
        view.setBackgroundDrawable(drawable);
    }

    /**
     * We're changing the date that is highlighted by this decorator.
     *
     * @param date any date to highlight.
     */
    public void setDate(Date date) {
        this.date = CalendarDay.from(date);
    }
}
