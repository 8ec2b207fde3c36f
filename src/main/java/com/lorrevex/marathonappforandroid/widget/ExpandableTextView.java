/*
 * Shows text cut to three lines and switches between that and no line limit. Each click on the
 * view calls toggle(), which flips expanded, changes the maximum line count and reports the new
 * state to the listener, if one is set.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines; a tap unfolds it (and folds it again), and the listener
 * hears each change.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private static final int COLLAPSED_LINES = 3;

    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        // Setting a click listener makes the view clickable, so a tap anywhere on the text toggles
        // it.
        setOnClickListener(v -> toggle());
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the limit, so the expanded text shows every line.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (listener != null) {
            listener.onExpandStateChanged(this, expanded);
        }
    }
}
