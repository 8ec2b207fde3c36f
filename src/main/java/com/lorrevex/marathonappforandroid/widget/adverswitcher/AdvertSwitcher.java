package com.lorrevex.marathonappforandroid.widget.adverswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.ViewAnimator;

/**
 * Shows one row of its adapter at a time; the owner switches rows (in step with a banner).
 */
public class AdvertSwitcher extends ViewAnimator {

    private Adapter adapter;

    public AdvertSwitcher(Context context) {
        super(context);
    }

    public AdvertSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Rebuilds the rows from the adapter and shows the first. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /** Shows the row at position, wrapping past the last row. */
    public void switchView(int position) {
        if (getChildCount() > 0) {
            setDisplayedChild(position % getChildCount());
        }
    }
}
