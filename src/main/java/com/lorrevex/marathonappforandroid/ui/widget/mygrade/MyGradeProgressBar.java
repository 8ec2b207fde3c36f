/*
 * Progress bar that, after the normal bar drawing, writes "current/total" right-aligned near its
 * right edge. setProgressText turns the two ints into strings and requests a redraw. onDraw lays
 * out the three pieces from right to left using widths from TextMeasureUtil, and draws no text
 * until both strings are set.
 */
package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.TextMeasureUtil;

/**
 * 自定义进度条，在右侧显示“当前值/总值”
 */
public class MyGradeProgressBar extends ProgressBar {
    //当前的文本信息
    private String currentValueText;

    //总共的文本信息
    private String totalValueText;

    private Paint textPaint;

    private final String separator = "/";

    //分隔号的宽度
    private int separatorWidth;

    //距离右边的margin
    private int rightMargin;

    public MyGradeProgressBar(Context context) {
        this(context, null);
    }

    public MyGradeProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGradeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DatePickerUtil.sp2px(context, 12));
        rightMargin = DatePickerUtil.dp2px(context, 16);
        // Measured once; afterwards only the color and alignment change, which leave the width as
        // is.
        separatorWidth = TextMeasureUtil.getTextWidth(textPaint, separator);
    }

    public void setProgressText(int currentValue, int totalValue) {
        currentValueText = currentValue + "";
        totalValueText = totalValue + "";

        // postInvalidate may be called from any thread; the redraw later runs on the UI thread.
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(currentValueText) && !TextUtils.isEmpty(totalValueText)) {
            textPaint.setColor(Color.parseColor("#888888"));
            int currentTextWidth = TextMeasureUtil.getTextWidth(textPaint, currentValueText);
            int totalTextWidth = TextMeasureUtil.getTextWidth(textPaint, totalValueText);

            // Example: width 600, margin 48, total 30 px wide gives left = 522. The separator, 10
            // px wide, then goes at 512, and a current value 20 px wide at 492.
            int left = getWidth() - rightMargin - totalTextWidth;
            int baseLine = TextMeasureUtil.getBaseline(textPaint, getMeasuredHeight());
            textPaint.setTextAlign(Paint.Align.LEFT);

            canvas.drawText(totalValueText, left, baseLine, textPaint);

            left -= separatorWidth;
            canvas.drawText(separator, left, baseLine, textPaint);

            left -= currentTextWidth;
            // Only the current value is white; the total and the separator stay gray.
            textPaint.setColor(Color.WHITE);
            canvas.drawText(currentValueText, left, baseLine, textPaint);
        }
    }
}
