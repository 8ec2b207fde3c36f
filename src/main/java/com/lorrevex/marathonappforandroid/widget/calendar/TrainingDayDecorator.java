/*
 * A chosen set of calendar days is marked with a TrainingDotSpan, built from a colour and 3.5 dp
 * converted to pixels by DensityUtils. The dates are copied into a HashSet, so each shouldDecorate
 * call is a hash lookup. Later changes to the caller's collection have no effect until setDays
 * replaces the copy.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import java.util.Collection;
import java.util.HashSet;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TrainingDayDecorator implements DayViewDecorator {
    private LineBackgroundSpan span;
    private HashSet<CalendarDay> days;

    public TrainingDayDecorator(int color, Collection<CalendarDay> dates) {
        // Copying means the caller keeps ownership of its collection; a null collection makes the
        // HashSet constructor throw NullPointerException.
        days = new HashSet<>(dates);
        span = new TrainingDotSpan(DensityUtils.dip2px(3.5f), color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(span);
    }

    public void setDays(Collection<CalendarDay> dates) {
        // The set is replaced, not mutated. The calendar must re-run its decorators before cells
        // reflect the new days.
        days = new HashSet<>(dates);
    }
}
