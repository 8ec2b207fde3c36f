/*
 * Draws a vertical column of index letters and turns touches on it into a selected letter.
 * onSizeChanged splits the view height into equal rows, and onDraw paints each letter centred in
 * its row, using the theme colour for the selected row. onTouchEvent maps the touch y to a row,
 * updates selectedIndex, shows the letter in an optional overlay TextView and calls the listener.
 * Releasing or cancelling the touch clears the selection and hides the overlay.
 */
package com.lorrevex.marathonappforandroid.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {


    public static final String[] DEFAULT_INDEX_ITEMS = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    /**
     * -1 means no row is highlighted; onDraw compares each row position against this value.
     */
    public int selectedIndex = -1;

    public OnIndexTouchedChangedListener indexListener;

    public Paint normalPaint, selectedPaint;

    public int normalColor, selectedColor;

    public List<String> indexItems;

    public int textSize;

    /**
     * Row height in pixels, set in onSizeChanged; dividing a touch y by it gives the row.
     */
    public float itemHeight;

    public int viewWidth;
    public int viewHeight;

    /**
     * A height change of exactly this amount in onSizeChanged is taken as the new height, instead
     * of keeping the larger of the old and new heights.
     */
    public int navigationBarHeight;

    public TextView overlayTextView;

    public float topOffset;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));
        textSize = DensityUtils.sp2px(12.0F);
        normalColor = ContextCompat.getColor(context, R.color.new_sport_black);
        selectedColor = ContextCompat.getColor(context, R.color.theme_color);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);
        normalPaint.setTypeface(Typeface.DEFAULT_BOLD);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < indexItems.size(); i++) {
            String text = indexItems.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            // Subtracting fontMetrics.bottom from half the text height puts the text's vertical
            // centre on the row's centre, so each letter sits in the middle of its row below
            // topOffset.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2;
            float baseLineY = itemHeight / 2 + baseline - fontMetrics.bottom + itemHeight * i + topOffset;
            float x = (viewWidth - normalPaint.measureText(text)) / 2;
            canvas.drawText(text, x, baseLineY, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        //高度变化恰好等于导航栏高度时使用新的高度
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            // Otherwise the height never drops below the previous height, so a smaller layout
            // keeps the old row spacing.
            viewHeight = Math.max(getHeight(), oldh);
        }
        // viewHeight / size is integer division before the float assignment. With 1000 px and 27
        // items this gives 37, not 37.04, and topOffset becomes (1000 - 999) / 2 = 0.5.
        itemHeight = viewHeight / indexItems.size();
        //剩余空间的一半作为顶部偏移,使索引居中
        topOffset = (viewHeight - itemHeight * indexItems.size()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int size = indexItems.size();
                // The row comes from the raw y without topOffset and is then clamped, so touches
                // above or below the column pick the first or last letter.
                int index = (int) (y / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // Selection, overlay and redraw only change when a listener is set and the row
                // differs from the current one, so moving within one row fires the listener once.
                if (indexListener != null && index >= 0 && index < size && index != selectedIndex) {
                    selectedIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(indexItems.get(index));
                    }
                    indexListener.onIndexChanged(indexItems.get(index), selectedIndex);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener indexListener) {
        this.indexListener = indexListener;
        return this;
    }

    public SideIndexBar setOverlayTextView(TextView textView) {
        this.overlayTextView = textView;
        return this;
    }

    public void setSelection(int position) {
        selectedIndex = position;
        // postInvalidate schedules the redraw on the UI thread, so this setter can be called off
        // the UI thread.
        postInvalidate();
    }

}
