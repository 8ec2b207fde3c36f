/*
 * Converts dp to pixels with the application's display density, forwards single view properties
 * and the status-bar icon mode, and renders a whole RecyclerView into one bitmap. The screenshot
 * does not read the list's child views. It binds each adapter position into a fresh off-screen
 * holder, so its cost grows with the item count, and all item bitmaps are held at once until they
 * are merged.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;

/**
 * View measurements, property setters used by the banner transformers, and screenshots.
 */
public class ViewUtil {

    public static int dp2px(float dp) {
        float density = NortaRixApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 1.5 is 1.5 +
        // 0.5 = 2 px, and 1.5 dp at density 2 is 3 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * dark true gives the light status bar icons of a dark screen.
     */
    public static void setStatusBar(Activity activity, boolean dark) {
        StatusBarUtil.darkMode(activity, dark);
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setPivotY(View view, float pivotY) {
        view.setPivotY(pivotY);
    }

    public static void setScaleX(View view, float scaleX) {
        view.setScaleX(scaleX);
    }

    public static void setScaleY(View view, float scaleY) {
        view.setScaleY(scaleY);
    }

    public static void setTranslationX(View view, float translationX) {
        view.setTranslationX(translationX);
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }

    /**
     * Draws every item of the list, one under the other, on the background colour. Items are
     * bound and measured at the list's width, so the picture also holds items scrolled away.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap getScreenshotFromRecyclerView(RecyclerView view, int backgroundColor) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // Returns null when there is nothing to draw or the list has not been laid out yet, since
        // the list's width sets every item's width.
        if (null == adapter || adapter.getItemCount() == 0 || view.getWidth() <= 0) {
            return null;
        }
        int count = adapter.getItemCount();
        Bitmap[] items = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            // A new holder is made and bound for each position, so the list's own views and
            // recycled holders are left alone.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
            // createBitmap rejects a zero size, so an item measured 0 px high still gets a 1 px
            // strip; items of 100, 0 and 50 px give a 151 px picture.
            Bitmap item = Bitmap.createBitmap(Math.max(1, holder.itemView.getMeasuredWidth()),
                    Math.max(1, holder.itemView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            holder.itemView.draw(new Canvas(item));
            items[i] = item;
            height += item.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        int top = 0;
        for (Bitmap item : items) {
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            // Each item bitmap is freed once it has been copied into the result; the caller owns
            // the returned bitmap.
            item.recycle();
        }
        return bitmap;
    }
}
