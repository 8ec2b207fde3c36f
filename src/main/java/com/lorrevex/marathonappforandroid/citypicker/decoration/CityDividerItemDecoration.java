/*
 * Draws a one-pixel grey line under each visible city row whose next city in the list has the same
 * section, so a section's last row gets no line. The list must be the adapter's list in the same
 * order, and setData replaces it when the adapter's data changes.
 */
package com.lorrevex.marathonappforandroid.citypicker.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.bean.CityPickerBean;

import java.util.List;

/**
 * A thin line under each city that is followed by another city of the same section.
 */
public class CityDividerItemDecoration extends RecyclerView.ItemDecoration {

    private List<CityPickerBean> data;
    private final Paint paint = new Paint();
    private final int inset;

    public CityDividerItemDecoration(Context context, List<CityPickerBean> data) {
        this.data = data;
        // 16 dp turned into pixels, e.g. 48 on a density-3 screen; it indents the line's left end.
        inset = (int) (16 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
    }

    public void setData(List<CityPickerBean> data) {
        this.data = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child without an adapter position gives -1, and the last row has no next city, so
            // neither draws a line.
            if (data != null && position >= 0 && position + 1 < data.size()
                    && TextUtils.equals(data.get(position).getSection(), data.get(position + 1).getSection())) {
                c.drawRect(parent.getPaddingLeft() + inset, child.getBottom() - 1,
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom(), paint);
            }
        }
    }
}
