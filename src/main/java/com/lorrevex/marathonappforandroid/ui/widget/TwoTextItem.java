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

    private final TextView text1;
    private final TextView text2;

    public TwoTextItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        text2 = new TextView(context);
        text1 = new TextView(context);
        addView(text2);
        addView(text1);
        if (attrs != null) {
            text1.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        }
    }

    public void setText1(CharSequence text) {
        text1.setText(text);
    }

    public void setText2(CharSequence text) {
        text2.setText(text);
    }
}
