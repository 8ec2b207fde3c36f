/*
 * Gives Saturday and Sunday cells of a MaterialCalendarView a faint background. The library asks
 * shouldDecorate about each day and applies decorate to the matching cells, which all share one
 * drawable.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public class HighlightWeekendsDecorator implements DayViewDecorator {
    /**
     * Alpha 0x03 out of 255, so an almost fully transparent black.
     */
    private final static int color = Color.parseColor("#03000000");

    /**
     * Shared across calls; each shouldDecorate call overwrites it with the day being checked.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Drawable highlightDrawable = new ColorDrawable(color);

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }
}
