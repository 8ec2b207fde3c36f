/*
 * Measures a row of count rounded bars, each 12 by 3 density-independent pixels with 4 between
 * them, and draws the row centred, the current bar solid white and the rest translucent white.
 * setViewPager sets the count, takes the pager's page modulo the count and subscribes; each later
 * selection maps the page the same way and redraws. Nothing is drawn for fewer than two pages.
 */
package com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of rounded bars, one per page, the current page's drawn solid: it follows the ViewPager
 * it is set to. The page count is given, as a pager may show more pages than items.
 */
public class RoundCornerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private int count;
    private int current;

    public RoundCornerIndicator(Context context) {
        this(context, null);
    }

    public RoundCornerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager, int count) {
        this.count = count;
        // Example: a pager on page 7 with a count of 3 starts on bar 7 % 3 = 1; a count of 0 skips
        // the modulo.
        this.current = count > 0 ? viewPager.getCurrentItem() % count : 0;
        // Removing first keeps a repeated call from subscribing twice to the same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The measured width depends on count, so a new count needs a new layout as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (count > 0) {
            current = position % count;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float barWidth() {
        return 12 * density;
    }

    private float barHeight() {
        return 3 * density;
    }

    private float gap() {
        return 4 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: count 3 gives 3 × 12 + 2 × 4 = 44 dp plus padding; count 0 gives zero because
        // the gap term is clamped.
        int width = (int) (count * barWidth() + Math.max(0, count - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        int height = (int) barHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) {
            return;
        }
        float total = count * barWidth() + (count - 1) * gap();
        // The row is centred on the whole view, so padding only changes the measured size, not
        // where the bars sit.
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - barHeight()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.argb(0x66, 0xff, 0xff, 0xff));
            rect.set(left, top, left + barWidth(), top + barHeight());
            // A corner radius of half the height gives each bar round ends.
            canvas.drawRoundRect(rect, barHeight() / 2f, barHeight() / 2f, paint);
            left += barWidth() + gap();
        }
    }
}
