package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A watermark drawn from text: subclasses build their views with createTextView and turn them into
 * the image with bitmapFromView.
 */
public abstract class TextWatermark extends Watermark {
    public Typeface mTypeface;

    public TextWatermark(String name, String folder, String file, Typeface typeface) {
        super(name, folder, file);
        this.mTypeface = typeface;
    }

    /**
     * White text in the watermark's typeface, textSize in sp.
     */
    public TextView createTextView(Context context, String text, int textSize) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (mTypeface != null) {
            textView.setTypeface(mTypeface);
        }
        return textView;
    }

    /**
     * Measures the view at its wanted size (its layout params' height when exact), lays it out
     * and draws it into a new bitmap.
     */
    public Bitmap bitmapFromView(View view) {
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY);
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightSpec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
