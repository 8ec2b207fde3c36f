/*
 * Draws a horizontal grade ruler. The Activity constructor reverses the grade list, finds the
 * current grade, sizes everything from the screen width, loads the avatar and shadow bitmaps,
 * records each grade's scroll offset and starts a 20 ms timer; the other constructors only call
 * the View constructors. Grades sit one step apart after half a screen of padding. The current
 * grade takes an extra avatar-wide slot, and later grades shift right by that slot. A line is
 * painted dark up to progressX and light after it; indicatorX is the end point and animStep the
 * per-tick distance. snapToNearestGrade maps a scroll offset to the closest grade and reports a
 * scroll target and a tip through the callback.
 */
package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.GradeModel;
import com.lorrevex.marathonappforandroid.util.BitmapLoader;
import com.lorrevex.marathonappforandroid.util.DatePickerUtil;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.ImageUtil;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义实现的水平滚动的等级尺，用于“我的成绩” 界面
 */
public class MyGradeHorizontalView extends View {

    /**
     * 等比值,然后根据屏幕的宽度*EDGE_RATIO，得到当前等级标记点(头像)的宽度
     */
    private final float EDGE_RATIO = 0.24f;


    /**
     * Same list object as gradeModel.gradeList, reversed in place by the constructor, so the
     * model's order changes too. The drawing code compares index i with currentGrade, which comes
     * from the grade field, so both are treated as one scale.
     */
    private List<GradeModel.Grade> grades;
    GradeModel gradeModel;

    /**
     * Holds last_display_grade and last_display_process between displays; both are written even in
     * read-only mode.
     */
    private SharedPreferences preferences;

    /**
     * 为true时不读取上次显示的等级和进度
     */
    boolean readOnly;

    /**
     * 用作滚动动画的定时器
     */
    Timer timer;

    /**
     * Receives tips, scroll targets and the score; every call on it is guarded by a null check.
     */
    MyGradeCallback listener;

    /**
     * 用户当前的等级
     */
    int currentGrade;


    /**
     * 用户当前等级剩余的积分计算出来的占的宽度
     */
    float surplusWidth;

    /**
     * 屏幕的宽度
     */
    int viewWidth;

    /**
     * 当前等级标记点所占的宽度
     */
    float edgeMargin;

    /**
     * 每一等级分配的宽度
     */
    private float stepWidth;

    //当前进度条的结束位置
    float progressX;

    //普通状态下设置的动画时间，毫秒为单位
    private final int animDuration = 2000;

    // 前进动画每20毫秒的步进
    float animStep;

    //进度条的最终位置，即动画的终点
    float indicatorX;

    /**
     * Grade and progress width saved by the previous display, both 0 when absent or in read-only
     * mode; lastProcess is the surplusWidth in pixels stored last time.
     */
    private int lastGrade;
    private float lastProcess;

    //是否是前进动画
    boolean progressAdvanced;

    private Bitmap shadowBitmap, avatarBitmap;
    private RectF shadowRect;
    private String currentGradeName;
    private float lineWidth;

    private Paint paint;

    private float circleRadius;
    /**
     * 用来存储所有等级在屏幕上的x坐标，用来找到离当前位置最近的等级标记位置
     */
    private SparseArray xPoints = new SparseArray<>();
    private Context context;
    /**
     * Padding above and below the avatar square; the measured height is edgeMargin plus twice
     * this, which puts the line's y at the avatar's center.
     */
    private float labelOffset;
    private float textSize;
    private float avatarRadius;
    private float avatarInset;
    private float labelGap;
    private int pendingLineColor;
    private int passedLineColor;
    private int passedDotColor;
    private int futureDotColor;
    /**
     * 等级名称相对横线向上的偏移
     */
    private float labelYOffset;

    public MyGradeHorizontalView(Context context) {
        this(context, null);
    }

    public MyGradeHorizontalView(Activity activity, GradeModel gradeModel, boolean isReadOnly, MyGradeCallback callback) {
        this(activity);

        if (gradeModel != null && gradeModel.gradeList != null) {
            this.gradeModel = gradeModel;
            grades = gradeModel.gradeList;
            this.readOnly = isReadOnly;
            this.preferences = activity.getSharedPreferences(UserManager.getPreferencesName(), Context.MODE_PRIVATE);
            this.listener = callback;
            // This mutates the caller's list; the search below runs on the reversed order.
            Collections.reverse(grades);

            viewWidth = DatePickerUtil.getScreenWidth(activity);

            // For a 1080 px screen: edgeMargin = 259.2 and stepWidth = (1080 − 259.2) / 5 =
            // 164.16, so five steps plus the avatar slot span one screen width.
            edgeMargin = viewWidth * EDGE_RATIO;
            stepWidth = (viewWidth - edgeMargin) / 5;

            if (!readOnly) {
                lastGrade = preferences.getInt("last_display_grade", 0);
                lastProcess = preferences.getFloat("last_display_process", 0.0f);
            }

            // Takes the first grade with status 1. If none matches, currentGrade stays 0,
            // currentGradeName stays null (so no current label is drawn) and no tip is sent.
            for (int i = 0; i < grades.size(); i++) {
                if (grades.get(i).status == 1) {
                    currentGrade = grades.get(i).grade;
                    currentGradeName = grades.get(i).name;

                    // Saved as soon as it is found, before any read-only check, so the next
                    // display compares against it.
                    preferences.edit().putInt("last_display_grade", currentGrade).apply();

                    if (listener != null)
                        listener.showTip("到达下一等级还需" + gradeModel.disparity + "积分");
                    break;
                }
            }

            // 进度条动画的起点，根据上次显示的等级和进度计算
            if (!readOnly) {
                // Same grade as last time: start from the saved width past the avatar slot.
                // Different grade: start from the old grade's dot position without the slot.
                // viewWidth / 2 is integer division.
                if (lastGrade == currentGrade)
                    indicatorX = viewWidth / 2 + edgeMargin + currentGrade * stepWidth + lastProcess - 1;
                else
                    indicatorX = viewWidth / 2 + lastGrade * stepWidth + lastProcess - 1;
                // In read-only mode this block is skipped and progressX keeps its default of 0.
                progressX = indicatorX;
            }

            if (readOnly && listener != null) {
                // This offset equals the xPoints entry for the current grade, so with a
                // screen-wide scroller the avatar's center lands mid-screen.
                listener.scrollToPosition((int) (currentGrade * stepWidth + edgeMargin / 2));
                listener.showScore((int) (gradeModel.score + gradeModel.eventScore) + "");
            }

            /**
             * 当前等级剩余的积分，所占的等级尺比例长度，具体长度像素值
             */
            surplusWidth = (((float) gradeModel.surplus / (((float) gradeModel.surplus + gradeModel.disparity))) * stepWidth);

            // surplusWidth is the earned share of the current step: surplus 300 and disparity 700
            // give 0.3 × 164.16 ≈ 49.25 px. progressAdvanced marks a gain over the saved width.
            if (surplusWidth > lastProcess)
                progressAdvanced = true;

            // Stored now, so the next display starts from this run's end point.
            preferences.edit().putFloat("last_display_process", surplusWidth).apply();

            // End point past the avatar slot plus the earned part of the step; for grade 2 on 1080
            // px: 540 + 259.2 + 328.32 + 49.25 ≈ 1176.77.
            indicatorX = viewWidth / 2 + edgeMargin + currentGrade * stepWidth + surplusWidth;

            // One hundredth of the gap, i.e. the move per 20 ms tick over 2000 ms: a 500 px gap
            // gives 5 px per tick. It is negative when the start lies past the end.
            animStep = ((indicatorX - progressX) / animDuration) * 20;

            this.context = activity;

            paint = new Paint();
            paint.setAntiAlias(true);

            labelOffset = DatePickerUtil.dp2px(context, 12);

            lineWidth = DatePickerUtil.dp2px(activity, 5);
            pendingLineColor = Color.parseColor("#d8d8d8");
            passedLineColor = Color.parseColor("#666666");

            circleRadius = DatePickerUtil.dp2px(context, 6);
            passedDotColor = Color.parseColor("#b3b3b3");
            futureDotColor = Color.parseColor("#ffffff");

            textSize = DatePickerUtil.sp2px(context, 13);
            avatarInset = DatePickerUtil.dp2px(context, 3);
            // Diameter is edgeMargin minus an inset on each side, so the avatar fits inside the
            // white disc drawn by drawIndicator.
            avatarRadius = edgeMargin / 2 - avatarInset;
            labelGap = DatePickerUtil.dp2px(context, 3);
            labelYOffset = DatePickerUtil.dp2px(context, 16);

            // Order matters: the bitmap helpers read context, viewWidth, stepWidth, labelOffset
            // and avatarRadius set above, and getXPoint needs currentGrade.
            getAvaterBackground();
            getAvater();
            getXPoint();

            startTimer();
        }
    }

    public MyGradeHorizontalView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGradeHorizontalView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 非EXACTLY模式下，根据等级尺的长度和当前等级标记点的大小计算宽高
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthComputed = widthSize;
        int heightComputed = heightSize;

        // Half a screen of padding at each end plus n − 1 steps and the avatar slot: 6 grades on
        // 1080 px give 1080 + 259.2 + 820.8 = 2160 px.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthComputed = (int) (viewWidth + edgeMargin + stepWidth * (grades.size() - 1));
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Avatar square plus labelOffset above and below.
            heightComputed = (int) (this.edgeMargin + (labelOffset * 2));
        }
        setMeasuredDimension(widthComputed, heightComputed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Later calls paint over earlier ones. The shadow and white disc cover the line, the
        // avatar sits on the disc, and the red label circle overlaps the avatar slot's left edge.
        drawBaseLine(canvas);

        drawDots(canvas);

        drawIndicator(canvas);

        drawAvatar(canvas);

        drawCurrentLabel(canvas);

        drawGradeLabels(canvas);
    }

    /**
     * Runs timerTask at once and then every 20 ms on the Timer's own thread, not the UI thread. A
     * TimerTask can be scheduled only once, so a second call throws IllegalStateException.
     */
    public void startTimer() {
        timer = new Timer();
        timer.schedule(timerTask, 0, 20);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Timer is null only when the data constructor did not run; the bitmaps are recycled and
        // nulled afterwards.
        if(timer != null) {
            timer.cancel();
        }
        if(shadowBitmap != null && !shadowBitmap.isRecycled()) {
            shadowBitmap.recycle();
            shadowBitmap = null;
        }
        if(avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
    }

    /**
     * Field initializers run before the constructor body, so this exists before startTimer
     * schedules it.
     */
    private TimerTask timerTask = new ProgressTimerTask(this);

    /**
     * 获取呼吸点边框的背景点bitmap图片和它要显示的区域位置和宽高
     */
    private void getAvaterBackground() {
        shadowBitmap = ImageUtil.decodeBitmap(context.getResources(), R.drawable.bg_shadow, (int) edgeMargin, (int) edgeMargin);
        shadowRect = new RectF();
        // The square spans the avatar slot widened by labelOffset on each side, starting at the
        // top. It therefore fills the full height set by onMeasure.
        shadowRect.left = viewWidth / 2 + currentGrade * stepWidth - labelOffset;
        shadowRect.right = shadowRect.left + edgeMargin + (labelOffset * 2);
        shadowRect.top = 0;
        shadowRect.bottom = shadowRect.top + edgeMargin + (labelOffset * 2);
    }

    private void getAvater() {
        // A bundled image is used when the stored icon equals the default marker; otherwise the
        // image is loaded from the stored value. A null result leaves no avatar, and drawAvatar
        // skips it.
        if (DeviceUtil.getAvatarIcon(getContext()).equals("pref_icon_default"))
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_grade_avatar_default);
        else
            avatarBitmap = BitmapLoader.loadBitmap(DeviceUtil.getAvatarIcon(context));
        if(avatarBitmap != null) {
            // The cast binds before the multiplication: avatarRadius 120.6 gives 120 × 2 = 240 px.
            avatarBitmap = ImageUtil.scaleBitmap(avatarBitmap, (int) avatarRadius * 2, (int) avatarRadius * 2);
            avatarBitmap = ImageUtil.toRoundBitmap(avatarBitmap);
        }

    }

    /**
     * 画最长的横线，即就是赛道
     *
     * @param canvas
     */
    private void drawBaseLine(Canvas canvas) {
        paint.setStrokeWidth(lineWidth);
        paint.setColor(passedLineColor);
        // Dark from the left edge to progressX, light from there to the right end; changing
        // progressX moves the split.
        canvas.drawLine(0, getHeight() / 2, progressX, getHeight() / 2, paint);

        paint.setColor(pendingLineColor);
        canvas.drawLine(progressX, getHeight() / 2, getWidth(), getHeight() / 2, paint);
    }

    /**
     * 画除当前等级外每个等级的标记点
     *
     * @param canvas
     */
    private void drawDots(Canvas canvas) {
        for (int i = 0; i < grades.size(); i++) {
            // The current grade gets no dot because its slot holds the avatar; later dots shift
            // right by edgeMargin.
            if (i < currentGrade) {
                paint.setColor(passedDotColor);
                canvas.drawCircle(viewWidth / 2 + i * stepWidth, getHeight() / 2, circleRadius, paint);
            } else if (i > currentGrade) {
                paint.setColor(futureDotColor);
                canvas.drawCircle(viewWidth / 2 + edgeMargin + i * stepWidth, getHeight() / 2, circleRadius, paint);
            }
        }
    }

    /**
     * 画发亮的小圆圈，
     *
     * @param canvas
     */
    private void drawHighlightCircle(Canvas canvas, float radius) {
        paint.setColor(Color.parseColor("#fc4e3c"));
        canvas.drawCircle(viewWidth / 2 + currentGrade * stepWidth, getHeight() / 2, radius, paint);
    }

    /**
     * 绘制头像
     *
     * @param canvas
     */
    private void drawAvatar(Canvas canvas) {
        if (avatarBitmap != null)
            canvas.drawBitmap(avatarBitmap,
                    viewWidth / 2 + currentGrade * stepWidth + avatarInset,
                    labelOffset + avatarInset,
                    null);
    }

    /**
     * 绘制呼吸展示的背景色  画在indicator下面
     *
     * @param canvas
     */
    private void drawIndicator(Canvas canvas) {
        canvas.drawBitmap(shadowBitmap, null, shadowRect, null);
        paint.setColor(context.getResources().getColor(R.color.white));
        // Disc of radius edgeMargin / 2 centered in the avatar slot, used as the avatar's
        // backdrop.
        canvas.drawCircle(viewWidth / 2 + currentGrade * stepWidth + edgeMargin / 2, getHeight() / 2,
                edgeMargin / 2, paint);
    }

    private void drawCurrentLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(currentGradeName)) {
            paint.setTextSize(textSize);

            Rect textBounds = new Rect();
            paint.getTextBounds(currentGradeName, 0, currentGradeName.length(), textBounds);

            // A 2 × textSize square centered on the slot's left edge at the line's height, which
            // is the same center as the red circle.
            int left = (int) (viewWidth / 2 + currentGrade * stepWidth - textSize);
            int right = (int) (viewWidth / 2 + currentGrade * stepWidth + textSize);
            int bottom = (int) (getHeight() / 2 + textSize);
            int top = (int) (getHeight() / 2 - textSize);
            Rect rect = new Rect(left, top, right, bottom);
            // The radius is half the measured name width plus labelGap, so the circle grows with
            // the text.
            drawHighlightCircle(canvas, textBounds.width() / 2 + labelGap);
            paint.setColor(Color.WHITE);
            drawCenteredText(rect, canvas, currentGradeName);
        }
    }

    private void drawGradeLabels(Canvas canvas) {
        paint.setTextSize(textSize);
        for (int i = 0; i < grades.size(); i++) {
            Rect rect;
            if (i < currentGrade) {
                // Same x as each dot, raised by labelYOffset; passed grades get the darker gray.
                rect = new Rect((int) (viewWidth / 2 + i * stepWidth - textSize),
                        (int) (getHeight() / 2 - textSize - labelYOffset),
                        (int) (viewWidth / 2 + i * stepWidth + textSize),
                        (int) (getHeight() / 2 + textSize - labelYOffset));
                paint.setColor(Color.parseColor("#444444"));
                drawCenteredText(rect, canvas, grades.get(i).name);
            } else if (i > currentGrade) {
                rect = new Rect((int) (viewWidth / 2 + i * stepWidth - textSize + edgeMargin),
                        (int) (getHeight() / 2 - textSize - labelYOffset),
                        (int) (viewWidth / 2 + i * stepWidth + textSize + edgeMargin),
                        (int) (getHeight() / 2 + textSize - labelYOffset));
                paint.setColor(Color.parseColor("#888888"));
                drawCenteredText(rect, canvas, grades.get(i).name);
            }
        }
    }

    /**
     * 在rect内水平、垂直居中绘制文本
     *
     * @param rect
     * @param canvas
     * @param t
     */
    private void drawCenteredText(Rect rect, Canvas canvas, String t) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The baseline puts the text's vertical middle at the rect's middle: top 100, bottom 140,
        // fm.top −30, fm.bottom 8 give (240 − 8 + 30) / 2 = 131.
        int baseLine = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // The shared paint keeps CENTER for all later text.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(t, rect.centerX(), baseLine, paint);
    }

    /**
     * 记录每个等级标记点的x坐标
     */

    private void getXPoint() {
        for (int i = 0; i < grades.size(); i++) {
            if (i < currentGrade) {
                // Offsets are in scroll coordinates, i.e. the dot x minus the viewWidth / 2
                // padding, so scrolling by this value brings a marker to mid-screen; the current
                // grade uses the middle of its slot.
                xPoints.append(i, stepWidth * i);
            } else if (i > currentGrade) {
                xPoints.append(i, stepWidth * i + edgeMargin);
            } else {
                xPoints.append(i, stepWidth * i + edgeMargin / 2);
            }
        }
    }

    /**
     * handle the case of release, and the animation to call in scrollview
     *
     * @param scrollX
     */
    public void snapToNearestGrade(int scrollX) {
        // Starts at 10000 px, so a marker farther than that is never chosen and x stays 0 with
        // index 0; on ties the strict < keeps the earlier grade.
        float disPrev = 10000;
        float x = 0;
        int nearestIndex = 0;
        // Keys were appended as 0..n−1, so index n is also key n. Example on 1080 px with current
        // grade 2: offsets 0, 164.16, 587.52, 751.68; scrollX 300 is 135.84 from 164.16 but 287.52
        // from 587.52, so grade 1 wins.
        for (int n = 0; n < xPoints.size(); n++) {
            if (Math.abs(scrollX - (Float) xPoints.get(n)) < disPrev) {
                disPrev = Math.abs(scrollX - (Float) xPoints.get(n));
                x = (Float) xPoints.get(n);
                nearestIndex = n;
            }
        }
        if (listener != null) {
            // The scroll target is truncated to int.
            listener.scrollToPosition((int) x);
            if (nearestIndex == currentGrade) {
                listener.showTip("到达下一等级还需" + gradeModel.disparity + "积分");
            } else {
                // The loop only finds index nearestIndex. The tip names that grade and its score,
                // and adds the event score only when it is nonzero.
                for (int m = 0; m < grades.size(); m++) {
                    if (nearestIndex == m) {
                        if (grades.get(m).eventScore == 0) {
                            listener.showTip("到达" + grades.get(m).name + "需获得" + grades.get(m).score + "积分");
                        } else {
                            listener.showTip("到达" + grades.get(m).name + "需获得" + grades.get(m).score + "积分（至少包含" + grades.get(m).eventScore + "赛事积分）");
                        }

                        break;
                    }
                }
            }
        }
    }
}
