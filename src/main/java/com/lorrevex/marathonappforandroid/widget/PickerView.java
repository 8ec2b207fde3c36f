/*
 * Draws up to five rows of dataList around the selected index and moves the selection with
 * vertical drags. onTouchEvent adds the finger's travel to moved. Each time moved passes half a
 * row, it shifts selected by one and takes a row off moved, so onDraw shows the rows sliding with
 * the finger. On release, moved snaps back to 0 and the listener gets the selected text and index.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of texts: the selected one sits in the middle, its neighbours above and below; dragging
 * moves the wheel a row at a time and the listener hears the text it stops on.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String text, int position);
    }

    private final List<String> dataList = new ArrayList<>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp in pixels. It sets the spacing between drawn rows, the drag distance for one step and,
     * times five, the default height.
     */
    private final float rowHeight;
    private int selected;
    private float lastY;
    private float moved;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(14 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<String> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        // Keeps the old selection when it still fits and otherwise moves it to the last item; an
        // empty or null list leaves it at 0. Example: selected 7 with five new items becomes 4.
        selected = Math.min(selected, Math.max(0, dataList.size() - 1));
        invalidate();
    }

    public void setSelected(int position) {
        if (position >= 0 && position < dataList.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void onDestroy() {
        onSelectListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall unless the parent's spec fixes or caps the size; at density 2 that is 400
        // pixels.
        int height = resolveSize((int) (rowHeight * 5), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int offset = -2; offset <= 2; offset++) {
            int index = selected + offset;
            // Near either end of the list, missing neighbours are skipped, so the first item shows
            // only the two rows below it.
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            Paint paint = offset == 0 ? selectedPaint : normalPaint;
            // Subtracting half of descent plus ascent centres the glyphs on the row line, and
            // moved shifts every row with the drag.
            float y = centerY + offset * rowHeight + moved - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(dataList.get(index), centerX, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Refusing touches on an empty list means the release branch never calls dataList.get on
        // an empty list.
        if (dataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moved += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down (positive moved) selects earlier items. Example with 40-pixel
                // rows: moved 25 passes 20, so selected drops by one and moved becomes -15. At
                // either end of the list the loops stop and moved keeps growing until release.
                while (moved > rowHeight / 2 && selected > 0) {
                    selected--;
                    moved -= rowHeight;
                }
                while (moved < -rowHeight / 2 && selected < dataList.size() - 1) {
                    selected++;
                    moved += rowHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moved = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selected), selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
