package com.lorrevex.marathonappforandroid.widget.dragscaleview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DragScaleView extends AppCompatTextView {
    private int borderColor = 0;
    private int textColor = Color.WHITE;
    private boolean isStroke = false;

    public DragScaleView(Context context) {
        super(context);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public int getBorderColor() {
        return borderColor;
    }
    public boolean isStroke() {
        return isStroke;
    }
    /**
     * With stroke enabled, the text is drawn twice: first in the border colour, then in the text
     * colour. The first pass uses STROKE style with a width of 5; the second fills. setTextColor is called before each
     * pass because TextView's draw applies the current text colour to the paint.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (isStroke) {
            setTextColor(borderColor);
            TextPaint paint = getPaint();
            paint.setFakeBoldText(true);
            paint.setStrokeWidth(5);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            super.onDraw(canvas);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
            super.onDraw(canvas);
        } else {
            setTextColor(textColor);
            // The paint persists between draws, so the bold and width left by a stroke pass are
            // reset here.
            TextPaint paint = getPaint();
            paint.setFakeBoldText(false);
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
        }
    }

    public void setBorderColor(int borderColor, int textColor, boolean isStroke) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.isStroke = isStroke;
        invalidate();
    }
    /**
     * Unlike setBorderColor, this does not invalidate, so the change appears on the next redraw.
     */
    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

}
