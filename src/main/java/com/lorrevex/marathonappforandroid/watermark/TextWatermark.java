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
 * 文字水印：用水印字体把跑步数据画成文字图片
 */
public abstract class TextWatermark extends Watermark {

    public final Typeface mTypeface;

    /**
     * @param title    水印名称（显示用）
     * @param folder   字体所在的目录
     * @param file     字体文件
     * @param typeface 字体
     */
    public TextWatermark(String title, String folder, String file, Typeface typeface) {
        super(title, folder, file);
        this.mTypeface = typeface;
    }

    /**
     * A white text in the watermark's typeface, size in sp.
     */
    public TextView createTextView(Context context, String text, int size) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        if (mTypeface != null) {
            textView.setTypeface(mTypeface);
        }
        return textView;
    }

    /**
     * Lays the view out at its wrapped size (the fixed height of its layout params, if any) and
     * draws it into a bitmap.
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
