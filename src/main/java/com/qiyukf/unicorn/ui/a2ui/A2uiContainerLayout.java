/*
 * Extends LinearLayout with flexbox-like options: spreading free main-axis space (space-between,
 * space-around), stretching children across the cross axis, resolving ratio sizes of children to
 * pixels, and capping nested containers by a max width. The setters normalize their input and
 * request a new layout. onMeasure writes resolved sizes into child LayoutParams in place, lets
 * LinearLayout measure, puts the saved values back and then re-measures children for stretch.
 * onLayout lets LinearLayout place children and then shifts them. A nested container's max width
 * is applied by its parent container's onMeasure, not by its own.
 */
package com.qiyukf.unicorn.ui.a2ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.qiyukf.module.log.base.AbsUnicornLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class A2uiContainerLayout extends LinearLayout {

    /**
     * Pixel cap read by a parent A2uiContainerLayout; -1 means no pixel cap. setMaxWidth leaves at
     * most one of this and maxWidthPercent non-negative.
     */
    private int maxWidthPx = -1;
    /**
     * Cap as a fraction of the parent's inner width, so "50%" is stored as 0.5; -1 means no
     * percentage cap.
     */
    private float maxWidthPercent = -1F;
    private boolean stretch;
    /**
     * Stored trimmed and lowercased; only "space-between" and "space-around" change layout, and
     * any other value leaves LinearLayout's placement as it is.
     */
    private String justifyContent = "";

    public A2uiContainerLayout(Context context) {
        super(context);
    }

    public A2uiContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public A2uiContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only "stretch", ignoring case and surrounding spaces, turns stretching on; null or any other
     * value turns it off. Layout is requested only when the flag flips.
     */
    public void setStretch(String align) {
        boolean value = "stretch".equalsIgnoreCase(align == null ? "" : align.trim());
        if (stretch != value) {
            stretch = value;
            requestLayout();
        }
    }

    public void setJustifyContent(String justify) {
        // "between" and "around" are accepted as short forms and mapped to the full names that
        // onLayout checks.
        String value = justify == null ? "" : justify.trim().toLowerCase(Locale.US);
        if ("between".equals(value)) {
            value = "space-between";
        }
        if ("around".equals(value)) {
            value = "space-around";
        }
        if (!justifyContent.equals(value)) {
            justifyContent = value;
            requestLayout();
        }
    }

    /**
     * Accepts either a percentage of the parent width ("50%") or a dimension value.
     */
    public void setMaxWidth(String value) {
        // Both caps are cleared first, so null or an unparsable value removes any earlier limit
        // instead of keeping it.
        maxWidthPx = -1;
        maxWidthPercent = -1F;
        if (value == null) {
            return;
        }
        String trimmed = value.trim().toLowerCase(Locale.US);
        if (trimmed.endsWith("%")) {
            try {
                float percent = Float.parseFloat(trimmed.substring(0, trimmed.length() - 1));
                // NaN, infinite and negative percentages are dropped and leave no cap; values
                // above 100% are kept, but the parent skips a cap that is not below its width.
                if (!Float.isNaN(percent) && !Float.isInfinite(percent) && percent >= 0F) {
                    maxWidthPercent = percent / 100F;
                }
            } catch (Exception e) {
                AbsUnicornLog.e("A2uiContainerLayout", "max width parse failed", e);
            }
        } else {
            // Any non-percent text goes to A2uiSizeHelper.parseDimension with -1 as the fallback,
            // the same value that means no cap.
            maxWidthPx = A2uiSizeHelper.parseDimension(getContext(), trimmed, -1);
        }
        requestLayout();
    }

    /**
     * Runs after LinearLayout has placed the children. It sums the main-axis size plus margins of
     * every child that is not GONE and subtracts that from the inner size. It then adds an offset
     * to each child's current position, so any offset LinearLayout already applied is kept and
     * added to.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!"space-between".equals(justifyContent) && !"space-around".equals(justifyContent)) {
            return;
        }
        boolean horizontal = getOrientation() == LinearLayout.HORIZONTAL;
        int children = 0;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            children++;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                used += child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            } else {
                used += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            }
        }
        // There is nothing to spread with no children, or with one child under space-between. One
        // child under space-around ends up shifted by half the whole free space.
        if (children == 0 || (children < 2 && "space-between".equals(justifyContent))) {
            return;
        }
        int available = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int space = available - used;
        // When the children fill or overflow the container, they keep LinearLayout's positions.
        if (space <= 0) {
            return;
        }
        // Shift the already laid out children to spread the free space between them
        boolean around = "space-around".equals(justifyContent);
        int visible = children;
        // Example with 90 px free and 3 children: space-between uses a gap of 45 and offsets 0,
        // 45, 90; space-around uses a gap of 30 and offsets 15, 45, 75.
        float gap = (float) space / (around ? visible : visible - 1);
        int item = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Each offset is rounded from its exact float position, so rounding errors do not add
            // up across children.
            int dx = Math.round((around ? gap / 2F : 0F) + item * gap);
            if (horizontal) {
                child.layout(child.getLeft() + dx, child.getTop(), child.getRight() + dx, child.getBottom());
            } else {
                child.layout(child.getLeft(), child.getTop() + dx, child.getRight(), child.getBottom() + dx);
            }
            item++;
        }
    }

    /**
     * Measures in stages whose order matters. Ratio sizes and max-width caps are written into
     * child LayoutParams, LinearLayout measures with them, and the saved values are restored.
     * Stretch then re-measures children against the final size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width available to children, or -1 when the width is unspecified; -1 leaves ratio
        // widths unresolved and the declared width in place.
        int parentWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED ?
                -1 : Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
        int parentHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED ?
                -1 : Math.max(0, View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        // Temporarily resolve ratio sizes into pixel sizes; restored after measuring
        List<LayoutParamsState> childParams = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE || !(child.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                continue;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            int oldWidth = params.width;
            int oldHeight = params.height;
            float widthRatio = A2uiSizeHelper.widthRatio(child);
            float heightRatio = A2uiSizeHelper.heightRatio(child);
            int width = oldWidth;
            int height = oldHeight;
            // A negative ratio means no ratio for that axis. Example: 300 px inner width and ratio
            // 0.25 give a width of 75 px.
            if (parentWidth >= 0 && widthRatio >= 0F) {
                width = Math.round(parentWidth * widthRatio);
            }
            if (parentHeight >= 0 && heightRatio >= 0F) {
                height = Math.round(parentHeight * heightRatio);
            }
            // Only children whose size actually changes are recorded, together with their weight,
            // so restoreLayoutParams touches nothing else.
            if (width != oldWidth || height != oldHeight) {
                childParams.add(new LayoutParamsState(params, oldWidth, oldHeight, params.weight));
                params.width = width;
                params.height = height;
                // Weight is cleared on the main axis; otherwise LinearLayout would hand the child
                // extra space on top of the resolved pixel size.
                if (widthRatio >= 0F && getOrientation() == LinearLayout.HORIZONTAL) {
                    params.weight = 0F;
                }
                if (heightRatio >= 0F && getOrientation() == LinearLayout.VERTICAL) {
                    params.weight = 0F;
                }
            }
        }
        if (getOrientation() == LinearLayout.HORIZONTAL &&
                View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = Math.max(0, View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight());
            List<WidthState> maxWidthStates = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE || !(child instanceof A2uiContainerLayout)) {
                    continue;
                }
                A2uiContainerLayout nested = (A2uiContainerLayout) child;
                int childWidth = nested.maxWidthPercent >= 0F ? Math.round(width * nested.maxWidthPercent) : nested.maxWidthPx;
                // No cap, or a cap at least as wide as the row, leaves the child untouched.
                // Example: 400 px inner width and maxWidthPercent 0.5 give a 200 px AT_MOST limit.
                if (childWidth < 0 || childWidth >= width || !(child.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                    continue;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                // The child is measured once against the cap, and its measured width is then
                // written into params.width, so LinearLayout measures it at that fixed width. The
                // row's own height spec is passed through unchanged.
                child.measure(View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.AT_MOST), heightMeasureSpec);
                maxWidthStates.add(new WidthState(params, params.width));
                params.width = child.getMeasuredWidth();
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Caps are undone before ratio values, the reverse of how they were applied. A child
            // with both gets its ratio width back here and its declared width in
            // restoreLayoutParams.
            for (WidthState state : maxWidthStates) {
                state.params.width = state.width;
            }
            restoreLayoutParams(childParams);
            stretchChildren();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        restoreLayoutParams(childParams);
        stretchChildren();
    }

    /**
     * Puts back the width, height and weight saved before ratio resolution, so declared
     * LayoutParams survive every measure pass.
     */
    private void restoreLayoutParams(List<LayoutParamsState> childParams) {
        for (LayoutParamsState state : childParams) {
            state.params.width = state.width;
            state.params.height = state.height;
            state.params.weight = state.weight;
        }
    }

    /**
     * Reads this view's measured size, so it must run after LinearLayout has measured. Each
     * visible child whose cross-axis size is not a positive fixed value (match_parent,
     * wrap_content or 0) is re-measured. Its cross size becomes exactly the inner cross size minus
     * its margins, and its measured main-axis size is kept. This view's own measured size does not
     * change.
     */
    private void stretchChildren() {
        if (!stretch) {
            return;
        }
        boolean horizontal = getOrientation() == LinearLayout.HORIZONTAL;
        int available = horizontal
                ? getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                : getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE || !(child.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                continue;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
            int fixedSize = horizontal ? params.height : params.width;
            if (fixedSize > 0) {
                continue;
            }
            int margins = horizontal ? params.topMargin + params.bottomMargin : params.leftMargin + params.rightMargin;
            int target = Math.max(0, available - margins);
            if (horizontal) {
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(target, View.MeasureSpec.EXACTLY));
            } else {
                child.measure(View.MeasureSpec.makeMeasureSpec(target, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
        }
    }

    /**
     * Snapshot of a nested container's params.width, taken before the max-width pass overwrites
     * it.
     */
    public static final class WidthState {

        public final LinearLayout.LayoutParams params;

        public final int width;

        public WidthState(LinearLayout.LayoutParams params, int width) {
            this.params = params;
            this.width = width;
        }
    }

    /**
     * Snapshot of width, height and weight, taken before ratio resolution overwrites them.
     */
    public static final class LayoutParamsState {

        public final LinearLayout.LayoutParams params;

        public final int width;

        public final int height;

        public final float weight;

        public LayoutParamsState(
                LinearLayout.LayoutParams params,
                int width,
                int height,
                float weight
        ) {
            this.params = params;
            this.width = width;
            this.height = height;
            this.weight = weight;
        }
    }
}
