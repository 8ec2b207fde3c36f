/*
 * Reports taps on the field's compound drawables. When the finger lifts, onTouchEvent asks
 * touchedDrawable for a side, and that method tests left, right, top and bottom in that order. A
 * hit goes to the listener and consumes the event. Any other touch, or any touch while no listener
 * is set, gets the normal text-field handling.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field whose compound drawables can be tapped: a tap on one reports the field and the
 * drawable's side (DrawableClickListener's LEFT, TOP, RIGHT or BOTTOM) to the listener.
 */
public class CustomTextInputEditText extends TextInputEditText {

    private DrawableClickListener drawableClickListener;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested, so the down and move events of the same gesture still reach
        // the superclass.
        if (null != drawableClickListener && event.getAction() == MotionEvent.ACTION_UP) {
            String side = touchedDrawable(event);
            if (null != side) {
                drawableClickListener.onClick(this, side);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Each strip runs in from a view edge and is as deep as the padding plus the drawable's bounds
     * width or height. A touch in a corner that lies in two strips reports the side that is tested
     * first.
     */
    private String touchedDrawable(MotionEvent event) {
        Drawable[] drawables = getCompoundDrawables();
        float x = event.getX();
        float y = event.getY();
        // Example: paddingLeft 16 and a 48-wide left drawable make any x up to 64 a left hit,
        // whatever y is.
        if (null != drawables[0] && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawableClickListener.DrawablePositionLEFT;
        }
        if (null != drawables[2] && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawableClickListener.DrawablePositionRIGHT;
        }
        if (null != drawables[1] && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawableClickListener.DrawablePositionTOP;
        }
        if (null != drawables[3] && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawableClickListener.DrawablePositionBOTTOM;
        }
        return null;
    }
}
