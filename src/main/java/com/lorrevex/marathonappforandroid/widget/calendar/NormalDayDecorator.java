package com.lorrevex.marathonappforandroid.widget.calendar;

import android.content.Context;
import android.text.style.TypefaceSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import calendarview.DayDecorator;
import calendarview.DayFacade;

/**
 * Applies one bold typeface span to every calendar day; the "helvetica" family name is passed
 * along with the loaded typeface.
 */
public class NormalDayDecorator implements DayDecorator {
    private static final String FONT_FAMILY = "helvetica";

    private TypefaceSpan fontSpan;

    public NormalDayDecorator(Context context) {
        fontSpan = new CustomTypefaceSpan(FONT_FAMILY, TypefaceUtils.getInstance().getTypefaceBold(context));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches every day, so this font is the default for the whole grid.
        return true;
    }

    @Override
    public void decorate(DayFacade view) {
        view.addSpan(fontSpan);
    }
}
