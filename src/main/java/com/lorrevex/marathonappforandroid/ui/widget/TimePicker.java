package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pace setup's hours-and-minutes picker: the platform's picker under the old screens' name.
 */
public class TimePicker extends android.widget.TimePicker {

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
