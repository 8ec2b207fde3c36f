/*
 * Draws a horizontal bar chart. Labels are right-aligned in a left column, and each value gets a
 * rounded bar with a red gradient whose length is value / FULL_AMOUNT of the drawable width,
 * followed by the value and its unit. setData and setYData copy their input into the view's own
 * lists, recompute the scale or the longest label, and invalidate. Nothing is drawn until both
 * lists are non-empty. Margins, font size and bar thickness are read once, at construction, from
 * styled attributes by index.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 棍状柱形图
 *
 */
public class HPillarView extends View {
    //刷子
    private Paint mPaint;
    //y坐标数据列表
    private List<String> yData;
    //y坐标文字大小
    private float xyFontSize;
    //是否有偏移量 统计用到的可能
    private float leftSpace, topSpace, rightSpace, bottomSpace;
    //控制y坐标或x坐标线条粗细及大小
    private float yDividerWidth, xDividerHeight;
    //柱体点数据数组
    private List<Float> dataList;
    //画笔颜色
    private int dataFontColor;
    //y坐标最大宽度的
    private String longest;
    //柱单位
    private String unit;
    //最大x坐标的数据
    private float FULL_AMOUNT = 50;
    /**
     * Nominal bar thickness, 6dp by default; each bar runs from half of it above its row line to a
     * full thickness below, so it is drawn 1.5 times this tall.
     */
    private float pillarHeight;
    //每本的上下间距
    private float pillarMarginY = DensityUtils.dip2px(2.0f);

    public HPillarView(Context context) {
        this(context, null);
    }

    public HPillarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HPillarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initXmlAttrs(context, attrs);
        //初始化数据
        yData = new ArrayList<>();
        dataList = new ArrayList<>();
        unit = "分钟";
        mPaint = initPaint();
    }



    /**
     * Returns the largest value plus 2% headroom, so the longest bar stops short of the full
     * length. For example, a maximum of 40 gives 40.8, and that bar covers about 98%. An empty
     * list or one with no positive values gives 1 + 1/50 = 1.02.
     */
    private float getMaxX(List<Float> dataList) {
        float maxData = 0;
        for (Float data : dataList) {
            if (maxData < data) {
                maxData = data;
            }
        }
        maxData = maxData == 0 ? 1 : maxData;
        float full = maxData + maxData / 50;
        return full;
    }

    //获取y轴坐标的最长字符串
    private String getYDataLongest(List<String> ys) {
        // Falls back to a one-character label when there are no labels; when several labels share
        // the longest length, the first one wins.
        if (ys == null || ys.isEmpty()) {
            return "年";
        }
        int yLgIndex = 0, yLgLength = 0;
        for (int i = 0; i < ys.size(); i++) {
            if (yLgLength < ys.get(i).length()) {
                yLgLength = ys.get(i).length();
                yLgIndex = i;
            }
        }
        return ys.get(yLgIndex);
    }


    private Paint initPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2F);
        return paint;
    }


    private void initPaintColor(int color) {
        mPaint.setColor(color);
    }

    //获取自定义属性
    private void initXmlAttrs(Context context, AttributeSet attrs) {
        // The integer arguments are positions in the R.styleable.HPillarView array. Some defaults
        // are converted from dp while others (30, 1, 14) are raw pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HPillarView);
        if (ta == null) {
            return;
        }
        dataFontColor = ta.getColor(0, Color.BLACK);
        leftSpace = ta.getDimension(7, DensityUtils.dip2px(65f));
        rightSpace = ta.getDimension(8, DensityUtils.dip2px(65f));
        topSpace = ta.getDimension(13, 30);
        bottomSpace = ta.getDimension(10, 1);
        yDividerWidth = ta.getDimension(12, 14);
        xDividerHeight = ta.getDimension(6, 14);
        xyFontSize = ta.getDimension(9, DensityUtils.dip2px(12f));
        pillarHeight = ta.getDimension(2, DensityUtils.dip2px(6f));
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both setData and setYData have supplied at least one item.
        if (dataList.size() == 0 || yData.size() == 0) {
            return;
        }
        //每行的高宽度
        float rowHeight = (getHeight() - topSpace - bottomSpace) / yData.size();
        // A separate paint is used for the labels so their color and right alignment do not change
        // mPaint.
        Paint p = initPaint();
        p.setTextSize(xyFontSize);
        p.setColor(ContextCompat.getColor(getContext(), R.color.fifty_percent_new_sport_black));//控制y坐标font的颜色
        mPaint.setTextSize(xyFontSize);
        for (int i = 0; i < yData.size(); i++) {
            // 画左侧坐标刻度值
            float startX = 0;
            Rect rect = new Rect();
            // Measures the first two characters of longest; a single-character label is repeated
            // so the measured width still covers two characters.
            String sample = longest + longest;
            p.getTextBounds(sample, 0, Math.min(2, sample.length()), rect);
            // The result is the same for every row, because it depends only on longest, so all
            // labels share one right edge. With a two-character sample 24px wide and a
            // three-character longest, it is 12*3 + 12 + 20dp = 48px + 20dp; the halves use
            // integer division.
            startX = rect.width() / 2 * longest.length() + rect.width() / 2 +
                    DensityUtils.dip2px(20f);
            p.setTextAlign(Paint.Align.RIGHT);
            // Label i is placed i rows down from topSpace, with its baseline two-thirds of the
            // text height below the row's top.
            canvas.drawText(yData.get(i), startX, topSpace + rowHeight * i + rect.height() * 2 / 3, p);

        }
        //初始化柱子的可绘制X的像素总长度
        float pillarTotalLength = getWidth() - leftSpace - rightSpace -  yDividerWidth / 2 - pillarMarginY;
        for (int i = 0; i < dataList.size(); i++) {
            // Bars are counted up from the bottom, so with n labels bar i sits on label n-1-i's
            // row. For example, with three labels bar 0 lines up with the last label.
            float pillart = getHeight() - bottomSpace - rowHeight * (i + 1) - pillarHeight / 2;
            float pillarb = getHeight() - bottomSpace - rowHeight * (i + 1) + pillarHeight;
            // The bar's right end adds pillarMarginY past the drawn left edge, so a value of 0
            // still draws a stub pillarMarginY wide.
            float pillarr =
                    leftSpace + yDividerWidth / 2 + pillarMarginY + (dataList.get(i) / FULL_AMOUNT) * pillarTotalLength;
            //设置渐变色
            LinearGradient linearGradient = new LinearGradient(xDividerHeight + leftSpace, pillart, pillarr, pillarb,
                    Color.parseColor("#ff6558"), Color.parseColor("#ff2519"), Shader.TileMode.MIRROR);
            //赋予Paint对象
            mPaint.setShader(linearGradient);
            //画瑞圆角矩形
            canvas.drawRoundRect(
                    new RectF(leftSpace + yDividerWidth / 2, pillart, pillarr, pillarb), 15, 15, mPaint);
            //清空渐变色
            mPaint.setShader(null);
            //设置文字颜色
            initPaintColor(dataFontColor);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Zero prints as "0" with the unit instead of "0.0"; other values use Float's string
            // form, such as 12.5.
            String w = dataList.get(i) == 0 ? "0" + unit : dataList.get(i) + unit;
            Rect sRect = new Rect();
            // Bounds are measured at the paint's current size, which is xyFontSize for the first
            // bar and 10dp for later bars, because the size changes only after this measurement.
            mPaint.getTextBounds(w, 0, w.length(), sRect);
            mPaint.setTextSize(DensityUtils.dip2px(10f));
            // The value text starts xDividerHeight to the right of the bar's end and is vertically
            // centred on the bar's row line.
            canvas.drawText(w, pillarr + xDividerHeight, getHeight() - bottomSpace - rowHeight * (i + 1) + sRect.height() / 2, mPaint);
        }

    }

    //依靠外界赋予单位和对应x坐标数据
    public void setData(List<Float> dList, String u) {
        // The values are copied into this view's own list, and the scale is recomputed from the
        // new data every time.
        dataList.clear();
        dataList.addAll(dList);

        FULL_AMOUNT = getMaxX(dList);
        unit = u;
        invalidate();
    }

    public void setYData(List<String> yDatas) {
        yData.clear();
        yData.addAll(yDatas);
        // onDraw uses longest, which is never null at draw time, because yData only becomes
        // non-empty here, right next to this assignment.
        longest = getYDataLongest(yDatas);
        invalidate();
    }
}
