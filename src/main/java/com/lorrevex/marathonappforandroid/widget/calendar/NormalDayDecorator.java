/*
 * Every day cell of a MaterialCalendarView gets the same text span, because shouldDecorate accepts
 * all days. The span is built once in the constructor from the typeface that TypefaceUtils returns
 * for the given context.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.content.Context;
import android.text.style.TypefaceSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class NormalDayDecorator implements DayViewDecorator {
    private static final String FONT_FAMILY = "helvetica";

    private TypefaceSpan fontSpan;

    public NormalDayDecorator(Context context) {
        // One span instance is created here and reused for every cell. The FONT_FAMILY string is
        // passed to CustomTypefaceSpan together with the typeface.
        fontSpan = new CustomTypefaceSpan(FONT_FAMILY, TypefaceUtils.getInstance().getTypefaceBold(context));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(fontSpan);
    }
}
