/*
 * Holds one lazily created instance whose three typefaces are built once, at construction. The
 * setters apply one of these typefaces to each view passed and skip null views.
 * setBoldTypefaceChar works differently: it sets the paint's fake-bold flag instead of changing
 * the typeface.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's text styles: bold, bold italic and thin, applied to TextViews.
 */
public class TypefaceUtils {

    /**
     * volatile makes the double-checked lock below work: other threads see the instance only once
     * it is fully constructed.
     */
    private static volatile TypefaceUtils instance;

    private final Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    private final Typeface boldItalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
    private final Typeface thin = Typeface.create("sans-serif-light", Typeface.NORMAL);

    public static TypefaceUtils getInstance() {
        if (null == instance) {
            synchronized (TypefaceUtils.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (null == instance) {
                    instance = new TypefaceUtils();
                }
            }
        }
        return instance;
    }

    public Typeface getTypefaceBold(Context context) {
        return bold;
    }

    public Typeface getTypeBoldItalic(Context context) {
        return boldItalic;
    }

    private static void apply(Typeface typeface, TextView... views) {
        for (TextView view : views) {
            if (null != view) {
                view.setTypeface(typeface);
            }
        }
    }

    public void setBoldTypeface(TextView... views) {
        apply(bold, views);
    }

    /**
     * Bold drawn by the paint, which also thickens Chinese characters that have no bold face.
     */
    public void setBoldTypefaceChar(TextView... views) {
        for (TextView view : views) {
            if (null != view) {
                view.getPaint().setFakeBoldText(true);
                // Changing the paint flag does not redraw the view by itself, so invalidate asks
                // for a redraw.
                view.invalidate();
            }
        }
    }

    public void setExtraBoldItalic(TextView... views) {
        apply(boldItalic, views);
    }

    public void setThinTypeface(TextView... views) {
        apply(thin, views);
    }

    /**
     * The style of a race bib number.
     */
    public void setNumberCloth(TextView view) {
        // Gives the same bold italic as setExtraBoldItalic, for a single view. A null view is
        // skipped.
        apply(boldItalic, view);
    }
}
