/*
 * Draws a run-progress track shaped like a racetrack: two half-ellipses joined by straight lines,
 * with the completed part drawn over a grey outline and a filled interior. onSizeChanged builds
 * the closed outline in mPathOval and loads it into mMeasure. onDraw cuts the first mProgress
 * fraction of that length into mDstPath and strokes it. Callers must give setTotal a non-zero
 * value before setCurrent has any effect. setCurrent then stores current/total and requests a
 * redraw.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;

/**
 * 跑步页面进度
 */
public class OvalProgressView extends View {
    /**
     * Fraction of the outline's length to highlight, where 0 draws nothing and 1 draws the whole
     * loop.
     */
    private float mProgress = 0f; //当前进度
    /**
     * Stays 0 until setTotal is called, and setCurrent ignores every call while it is 0.
     */
    private float mTotal; //总进度
    /**
     * Also insets the shape by half its value on each side, so the stroke stays inside the view.
     */
    private int mStrokeWidth = 20; //画笔宽度

    private int mDefaultColor = Color.GRAY; //默认进度条颜色

    /**
     * A field initializer runs after the superclass constructor, so getContext() is already usable
     * here.
     */
    private int mFillColor = ContextCompat.getColor(getContext(), R.color.ninety_percent_new_sport_black);//中间填充色

    private int mProgressColor = Color.BLUE; //进度颜色

    private Paint mDefaultPaint; //默认画笔

    private Paint mFillPaint; //填充画笔

    private Paint mProgressPaint; //进度画笔

    /**
     * Has zero length until onSizeChanged gives it a path, so an early onDraw draws no progress.
     */
    private PathMeasure mMeasure; //专门用于测量的

    private Path mPathOval; //用于绘制的path

    private Path mDstPath; //截取出的进度path

    private int mWidth; //宽度

    public OvalProgressView(Context context) {
        this(context, null);
    }

    public OvalProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.OvalProgressView, defStyleAttr, 0);

        mStrokeWidth = ar.getInteger(R.styleable.OvalProgressView_strokeWidth, mStrokeWidth);
        mDefaultColor = ar.getColor(R.styleable.OvalProgressView_defaultColor, mDefaultColor);
        mProgressColor = ar.getColor(R.styleable.OvalProgressView_progressColor, mProgressColor);

        ar.recycle();

        initAll();
    }

    /**
     * 初始化所有
     */
    private void initAll() {
        initPaint();
        initPath();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        //默认
        mDefaultPaint = new Paint();
        mDefaultPaint.setStyle(Paint.Style.STROKE);
        mDefaultPaint.setStrokeWidth(mStrokeWidth);
        mDefaultPaint.setStrokeJoin(Paint.Join.ROUND); //设置样式为圆角
        mDefaultPaint.setStrokeCap(Paint.Cap.ROUND); //圆点
        mDefaultPaint.setColor(mDefaultColor);
        mDefaultPaint.setAntiAlias(true);

        //内部填充
        mFillPaint = new Paint();
        mFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mFillPaint.setStrokeWidth(mStrokeWidth);
        mFillPaint.setColor(mFillColor);
        mFillPaint.setAntiAlias(true);

        //进度条
        mProgressPaint = new Paint();
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND); //设置样式为圆角
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND); //圆点
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setAntiAlias(true);
    }

    /**
     * 初始化path
     */
    private void initPath() {
        mPathOval = new Path();
        mMeasure = new PathMeasure();
        mDstPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing order matters: fill first, then the grey track, then progress on top of both.
        canvas.drawPath(mPathOval, mFillPaint); //填充
        canvas.drawPath(mPathOval, mDefaultPaint); //默认颜色

        // getSegment appends to the destination path, so a reset is needed to keep old segments
        // from piling up.
        mDstPath.reset();
        // The segment starts where the outline starts, at its top centre, and runs clockwise.
        mMeasure.getSegment(0, mMeasure.getLength() * mProgress, mDstPath, true);

        //画进度条
        canvas.drawPath(mDstPath, mProgressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The usable width is the view width less one stroke, and the shape's height is derived
        // from it; h is not used.
        mWidth = w;
        mWidth -= mStrokeWidth;

        int tp = 0;
        tp += (mStrokeWidth >> 1);

        mPathOval.reset();
        // Progress begins at the top middle. For example, with w = 200 and stroke 20: mWidth =
        // 180, tp = 10, so the start is (90, 10).
        mPathOval.moveTo(mWidth >> 1, tp);

        // Right end cap: with the numbers above, x spans 100..180 and y spans 10..90. The arc runs
        // from top to bottom, and arcTo first draws a straight line from (90, 10) to the arc's top
        // at (140, 10).
        RectF oval = new RectF(mWidth * 5 / 9f, tp, mWidth, mWidth >> 1);
        mPathOval.arcTo(oval, -90, 180);

        // Left end cap spans x 10..80, so a straight bottom edge joins the right arc's end to this
        // arc's start.
        oval = new RectF(mStrokeWidth >> 1, tp, mWidth * 4 / 9f, mWidth >> 1);
        mPathOval.arcTo(oval, 90, 180);

        // Closing adds the last top segment, from the left cap's top at (45, 10) back to the start
        // point.
        mPathOval.close();

        mMeasure.setPath(mPathOval, false);
    }

    /**
     * 设置当前刻度
     */
    public void setCurrent(float current) {
        // Avoids division by zero. The previous progress is kept and nothing is redrawn.
        if (mTotal == 0) {
            return;
        }
        // For example, total 42 and current 21 give 0.5, which is half the perimeter.
        mProgress = current / mTotal;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * 设置总刻度
     */
    public void setTotal(float total) {
        // Does not redraw. The new total only affects later setCurrent calls.
        mTotal = total;
    }
}
