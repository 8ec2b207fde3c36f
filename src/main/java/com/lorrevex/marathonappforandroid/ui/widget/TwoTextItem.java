/*
 * Both lines are plain TextViews built in code, stacked and centered; the value is added first, so
 * it sits above the label.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two lines of text, one above the other: a label (android:text of the item) and its value.
 */
public class TwoTextItem extends LinearLayout {

    private final TextView label;
    private final TextView value;

    public TwoTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        value = new TextView(context);
        label = new TextView(context);
        addView(value);
        addView(label);
        // attrs is null when the item is built in code, and the label then stays empty until
        // setLabel.
        if (attrs != null) {
            label.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    public void setLabel(CharSequence text) {
        label.setText(text);
    }

    public void setValue(CharSequence text) {
        value.setText(text);
    }
}
