/*
 * Shows one dot per page in a horizontal row anchored at the bottom right. Every dot uses the
 * unselected drawable except the one at the selected position, which uses the selected drawable.
 * Changing the page count or the margin rebuilds every dot and then reselects the remembered
 * position; setCurrentPage and setCurrentPosition move the selection. Dots are found by child
 * index and cast, so every child must be an ImageView.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrevex.marathonappforandroid.R;

/**
 * Shows ViewPager indicator
 */
public class PageIndicator extends LinearLayout {

    private Drawable unselectedDrawable;
    private Drawable selectedDrawable;
    private int currentPosition;
    private int indicatorMargin;
    private int pageCount;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attr, int defStyle) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        /*  Set default Drawables for unselected and selected states */
        unselectedDrawable = unselectedDrawable != null ? null : createUnselectedDrawable();
        selectedDrawable =  selectedDrawable != null ? null : createSelectedDrawable();
    }

    private Drawable createUnselectedDrawable() {
        return createDrawable(false);
    }

    private Drawable createSelectedDrawable() {
        return createDrawable(true);
    }

    /**
     * Loads the selected or unselected shape resource through the view's context.
     */
    private Drawable createDrawable(boolean selected) {
        return ContextCompat.getDrawable(getContext(), selected ? R.drawable.cycle_pager_shape_selected : R.drawable.cycle_pager_shape_unselected);
    }

    /**
     * A null argument keeps the current drawable. Dots already shown keep their old images until
     * rebuildIndicators or setCurrentPage sets them again.
     */
    public void setDrawables(Drawable unselectedDrawable, Drawable selectedDrawable) {
        if (unselectedDrawable != null) {
            this.unselectedDrawable = unselectedDrawable;
        }
        if (selectedDrawable != null) {
            this.selectedDrawable = selectedDrawable;
        }
    }

    public void setPageCount(int pages) {
        this.pageCount = pages;
        rebuildIndicators();
    }

    private void rebuildIndicators() {
        removeAllViews();
        // A zero or negative count leaves no dots. Each dot except the last gets indicatorMargin
        // on its right; three dots with margin 8 get 8, 8 and 0.
        for (int i = 0; i < this.pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(unselectedDrawable);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = indicatorMargin;
            if (i == this.pageCount - 1) {
                /*  Remove the margin on the last one */
                params.rightMargin = 0;
            }
            addView(imageView, params);
        }
        // Restores the selection after the rebuild. If the old position is now past the end, as
        // when selecting 2 after shrinking to two pages, no dot ends up selected.
        setCurrentPage(currentPosition);
    }

    /**
     * Unselects the previous dot, then selects position, which must be a valid child index. Selects
     * nothing while no dot exists at position, e.g. before setPageCount.
     */
    public void setCurrentPage(int position) {
        if (getChildAt(currentPosition) != null) {
            ((ImageView) getChildAt(currentPosition)).setImageDrawable(unselectedDrawable);
        }
        // currentPosition changes only when a dot exists at the new position. The previous dot was
        // already unselected above, so an out-of-range position leaves no dot selected and keeps
        // the old index.
        if (getChildAt(position) != null) {
            ((ImageView) getChildAt(position)).setImageDrawable(selectedDrawable);
            currentPosition = position;
        }
    }

    public void setIndicatorMargin(int indicatorMargin) {
        this.indicatorMargin = indicatorMargin;
        // Margins are fixed when the layout params are built, so a new margin needs a full
        // rebuild.
        rebuildIndicators();
    }

    public void setCurrentPosition(int position) {
        setCurrentPage(position);
    }
}
