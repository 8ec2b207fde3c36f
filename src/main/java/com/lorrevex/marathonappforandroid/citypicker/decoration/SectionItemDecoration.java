/*
 * Reserves room above the first city of each section and paints a grey band with the section text
 * there. getItemOffsets and onDraw both ask startsSection, which compares a row's section with the
 * previous row's in the same list, so the list must match the adapter's order and be replaced
 * through setData when the data changes.
 */
package com.lorrevex.marathonappforandroid.citypicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.bean.CityPickerBean;

import java.util.List;

/**
 * Puts a letter header (the city's index section) above the first city of each section.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<CityPickerBean> data;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;
    private final int padding;

    public SectionItemDecoration(Context context, List<CityPickerBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // 28 dp of band height and 16 dp of text indent; at density 2 these are 56 and 32 pixels.
        height = (int) (28 * density);
        padding = (int) (16 * density);
        background.setColor(Color.rgb(0xF5, 0xF5, 0xF5));
        text.setColor(Color.GRAY);
        text.setTextSize(14 * density);
    }

    public void setData(List<CityPickerBean> data) {
        this.data = data;
    }

    private boolean startsSection(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return false;
        }
        // Row 0 always starts a section; otherwise a change from the previous row's section does,
        // e.g. rows with sections A, A, B start sections at 0 and 2.
        return position == 0 || !TextUtils.equals(data.get(position).getSection(), data.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top offset is set, pushing a section's first row down by the band height to
        // leave room for the header.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                int bottom = child.getTop();
                // The band fills the gap opened by getItemOffsets, from the child's top minus the
                // band height down to the child's top.
                c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
                // The baseline sits half the spare height above the band's bottom: with a 56-pixel
                // band and 28-pixel text it is 14 pixels up.
                c.drawText(data.get(position).getSection(), parent.getPaddingLeft() + padding,
                        bottom - (height - text.getTextSize()) / 2f, text);
            }
        }
    }
}
