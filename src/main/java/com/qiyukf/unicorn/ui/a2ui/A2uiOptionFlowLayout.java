/*
 * Keeps FlowLayout placement, with setIgnoreTrailingRightMargin(true) set in every constructor.
 * After FlowLayout measures, it widens the measured width to the full bounded width when the
 * view's own width is match_parent, keeping FlowLayout's measured height.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.qiyukf.unicorn.widget.flowlayout.FlowLayout;

public final class A2uiOptionFlowLayout extends FlowLayout {

    public A2uiOptionFlowLayout(Context context) {
        super(context);
        setIgnoreTrailingRightMargin(true);
    }

    public A2uiOptionFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIgnoreTrailingRightMargin(true);
    }

    public A2uiOptionFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIgnoreTrailingRightMargin(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An unspecified width gives no size to fill, so FlowLayout's result stands.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getMeasuredHeight());
        }
    }
}
