/*
 * Every day cell gets one selection drawable, loaded once from resources in the constructor. The
 * library draws this drawable for whichever day is selected, in place of its default selection
 * indicator.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.lorrevex.marathonappforandroid.R;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class SelectorDecorator implements DayViewDecorator {
    private final Drawable drawable;

    public SelectorDecorator(Activity context) {
        drawable = context.getResources().getDrawable(R.drawable.selector_training_calendar);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for all days applies the selector across the whole calendar.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
