/*
 * Builds a white, padded horizontal row from a layout that holds a title TextView and a data
 * TextView. It reads the title, data, icon and divider flag from XML attributes, and paints a thin
 * line along the bottom after the normal draw pass. The constructor must call initViews first,
 * because the attribute setters write into the two TextViews it looks up. initViews also seeds the
 * divider's start offset, which the icon's size then extends.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.R;

public class LineItem extends LinearLayout {
    /**
     * Half the divider dimension in pixels, resolved once at class load through the application
     * context; for example, 3 px gives 1.5. Multiplying by 1F keeps the half pixel that integer
     * division would drop.
     */
    private static final float dividerStrokeWidth = MarathonApp
            .getAppContext()
            .getResources()
            .getDimensionPixelSize(R.dimen.divider_height_run_detail) * 1F / 2F;
    private TextView titleView;
    private TextView dataView;
    private Paint dividerPaint;
    private boolean showDivider = true;
    private int contentOffset;

    public LineItem(Context context) {
        this(context, null);
    }

    public LineItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        // Attributes are read by index in the order of R.styleable.LineItem, and the divider shows
        // unless the fourth is false; the array is recycled once all four values are taken out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineItem);
        String title = a.getString(0);
        String dataText = a.getString(1);
        Drawable iconDrawable = a.getDrawable(2);
        showDivider = a.getBoolean(3, true);
        a.recycle();
        setTitle(title);
        setData(dataText);
        setIcon(iconDrawable);
        // This runs after setIcon, which sets the drawable's bounds to its intrinsic size, so the
        // height read here is real; the divider then starts that much further right.
        if(iconDrawable != null) {
            contentOffset += iconDrawable.getBounds().height();
        }
        // Clears the skip-drawing flag so draw always runs and paints the divider.
        setWillNotDraw(false);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_line_item, this);
        titleView = (TextView) findViewById(android.R.id.title);
        dataView = (TextView) findViewById(android.R.id.text1);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        int padding = getResources().getDimensionPixelSize(R.dimen.padding_small);
        setPadding(padding, padding, padding, padding);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerStrokeWidth);
        dividerPaint.setColor(ContextCompat.getColor(getContext(), R.color.divider_light));
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeJoin(Paint.Join.ROUND);

        contentOffset = padding + titleView.getCompoundDrawablePadding();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(showDivider) {
            // The line runs from contentOffset to the right edge at height minus stroke width; a
            // centred 1.5 px stroke in a 100 px tall view covers y 97.75 to 99.25, inside the
            // bounds.
            canvas.drawLine(contentOffset, getHeight() - dividerStrokeWidth, getWidth(),
                    getHeight() - dividerStrokeWidth, dividerPaint);
        }
    }

    private void setIcon(Drawable iconDrawable) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setData(CharSequence data) {
        dataView.setText(data);
    }

    public String getTitle() {
        // A TextView's text is never null, so an unset title comes back as "".
        return titleView.getText().toString();
    }
}
