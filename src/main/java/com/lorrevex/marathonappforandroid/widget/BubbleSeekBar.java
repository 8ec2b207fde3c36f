/*
 * A horizontal slider view that draws a track, an optional row of tick marks, a thumb circle with
 * an image above it, a text label inside that image and a fixed row of nine time labels
 * underneath. The integer range and size attributes are read and clamped once in the constructor,
 * onMeasure fixes the pixel ends of the track, and onDraw places the thumb from mProgress unless a
 * drag is under way. During a drag, onTouchEvent runs the other way: it moves mThumbCenterX and
 * derives mProgress from it. On release, autoAdjustSection snaps the thumb to the nearest section
 * boundary with a short animation. canTouch gates dragging and picks between the normal and "Off"
 * colour sets used when drawing.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ConfigPrefs;
import com.lorrevex.marathonappforandroid.util.FontHelper;
import com.lorrevex.marathonappforandroid.util.RunFormatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class BubbleSeekBar extends View {

  /**
   * Image drawn above the thumb. It is only set by setCanTouch, so it stays null, and nothing is
   * drawn there, until that method has been called.
   */
  private Bitmap bitmap;

  /**
   * Read from the layout attributes. When true, a touch anywhere in the view starts a drag, and
   * the normal rather than the "Off" colours are used.
   */
  private boolean canTouch = false;

  /**
   * 最小值
   */
  private int mMin;
  /**
   * 最大值
   */
  private int mMax;
  /**
   * 间隔值
   */
  private int mDelta;
  /**
   * 当前进度值
   */
  private float mProgress;
  /**
   * 进度条左侧x坐标
   */
  private float mLeft;
  /**
   * 进度条右侧x坐标
   */
  private float mRight;
  /**
   * 进度条长度
   */
  private float mTrackLength;
  /**
   * 游标中心x坐标
   */
  private float mThumbCenterX;
  /**
   * 按下时游标中心与触点的x偏移
   */
  float dx;
  /**
   * 当前是否拖动
   */
  private boolean isThumbOnDragging;
  /**
   * 每一份section的长度
   */
  private float mSectionOffset;
  /**
   * section总数[默认] 10
   */
  private int mSectionCount;
  /**
   * 进度条大小
   */
  private int mTrackSize;
  /**
   * 进度条进度大小,后一段
   */
  private int mSecondTrackSize;
  /**
   * 游标半径
   */
  private int mThumbRadius;
  /**
   * 拖动时游标半径
   */
  private int mThumbRadiusOnDragging;

  /**
   * 进度条颜色
   */
  private int mTrackColor;
  /**
   * Colour used in place of mTrackColor while canTouch is false; the other "Off" fields below pair
   * with their normal colours the same way.
   */
  private int mTrackColorOff;
  /**
   * 进度条进度颜色
   */
  private int mSecondTrackColor;
  private int mSecondTrackColorOff;
  /**
   * 是否显示2端文字
   */
  private boolean isShowText;
  /**
   * 2端文字大小
   */
  private int mTextSize;
  /**
   * 2端文字颜色
   */
  private int mTextColor;
  private int mTextColorOff;
  /**
   * 游标颜色
   */
  private int mThumbColor;
  private int mThumbColorOff;
  /**
   * 2端文字位置
   */
  private int mTextPosition;
  /**
   * 2端文字指定
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface TextPosition {

    /**
     * Matches the integer read from attribute index 18. Any other value leaves mTextPosition at
     * its default of 0, which is SIDES.
     */
    int SIDES = 0;
    int BOTTOM = 1;
  }

  /**
   * 是否显示移动时底部百分比文字
   */
  private boolean isShowThumbText;
  /**
   * 移动时底部百分比文字大小
   */
  private int mThumbTextSize;
  /**
   * 移动时底部百分比文字颜色
   */
  private int mThumbTextColor;
  private int mThumbTextColorOff;
  /**
   * 是否显示刻度
   */
  private boolean isShowSectionMark;
  /**
   * 是否自动调整区间刻度
   */
  private boolean isAutoAdjustSectionMark;
  /**
   * 是否显示浮点类型的进度
   */
  private boolean isShowProgressInFloat;
  /**
   * 画笔
   */
  private Paint mPaint;

  /**
   * Separate paint for the thumb image, so the colour and text settings changed on mPaint don't
   * affect how the bitmap is drawn.
   */
  private Paint bitmapPaint;
  /**
   * 文字绘制范围
   */
  private Rect mRectText;

  /**
   * 文字间隔
   */
  private int mTextSpace;
  /**
   * Box of the thumb image, recomputed on each draw from mThumbCenterX: 52dp wide, from the top of
   * the view down to 35dp. targetRect is derived from it even when no image is drawn.
   */
  private Rect thumbRect;
  /**
   * 回调
   */

  private OnProgressChangedListener mProgressListener;

  private Rect targetRect;
  /**
   * Text drawn inside the thumb image. It starts as the saved pace and is replaced with the
   * formatted progress after each drag move and each snap.
   */
  private String pbString;
  /**
   * Paint for the thumb label and the time labels, kept apart from mPaint, which is used for the
   * track, ticks and thumb.
   */
  private Paint paint;
  private Rect textRect;


  public BubbleSeekBar(Context context) {
    this(context, null);
  }

  public BubbleSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // 获取xml中配置属性(按R.styleable.BubbleSeekBar中的下标读取)
    TypedArray ta = context
        .obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0);
    // Attributes are read by their index in R.styleable.BubbleSeekBar, so these numbers must
    // follow the declared attribute order. Sizes that are not given are chained to each other: at
    // density 2, the track is 4px, the progress track 8px, the thumb radius 12px and the dragging
    // radius 16px.
    mMin = ta.getInteger(0, 0);
    mMax = ta.getInteger(1, 100);
    mProgress = ta.getInteger(2, mMin);
    mTrackSize = ta.getDimensionPixelSize(3, dp2px(2));
    mSecondTrackSize = ta.getDimensionPixelSize(4,
        mTrackSize + dp2px(2));
    mThumbRadius = ta.getDimensionPixelSize(5,
        mSecondTrackSize + dp2px(2));
    mThumbRadiusOnDragging = ta
        .getDimensionPixelSize(6, mSecondTrackSize * 2);
    mSectionCount = ta.getInteger(7, 10);
    mTrackColor = ta.getColor(10,
        ContextCompat.getColor(context, R.color.colorPrimary));
    mTrackColorOff = ta.getColor(11,
        ContextCompat.getColor(context, R.color.colorPrimary));
    mSecondTrackColor = ta.getColor(12,
        ContextCompat.getColor(context, R.color.colorAccent));
    mSecondTrackColorOff = ta.getColor(13,
        ContextCompat.getColor(context, R.color.colorAccent));
    isShowText = ta.getBoolean(14, false);
    mTextSize = ta.getDimensionPixelSize(15, sp2px(14));
    mTextColor = ta.getColor(16, mTrackColor);
    mTextColorOff = ta.getColor(17, mTrackColorOff);
    mThumbColor = ta.getColor(8, mSecondTrackColor);
    mThumbColorOff = ta.getColor(9, mTrackColor);
    int position = ta.getInteger(18,
        TextPosition.SIDES);
    if (position == TextPosition.SIDES) {
      mTextPosition = TextPosition.SIDES;
    } else if (position == TextPosition.BOTTOM) {
      mTextPosition = TextPosition.BOTTOM;
    }
    isShowThumbText = ta.getBoolean(19, false);
    mThumbTextSize = ta
        .getDimensionPixelSize(20, sp2px(14));
    mThumbTextColor = ta.getColor(21, mSecondTrackColor);
    mThumbTextColorOff = ta.getColor(22, mSecondTrackColorOff);
    isShowSectionMark = ta.getBoolean(23, false);
    isAutoAdjustSectionMark = ta
        .getBoolean(24, false);
    isShowProgressInFloat = ta.getBoolean(25, false);
    canTouch = ta.getBoolean(26, false);
    ta.recycle();
    // 容错处理
    if (mMin > mMax) {
      int tempValue = mMax;
      mMax = mMin;
      mMin = tempValue;
    }
    mDelta = mMax - mMin;
    if (mProgress < mMin) {
      mProgress = mMin;
    }
    if (mProgress > mMax) {
      mProgress = mMax;
    }
    if (mSecondTrackSize < mTrackSize) {
      mSecondTrackSize = mTrackSize + dp2px(2);
    }
    if (mThumbRadius <= mSecondTrackSize) {
      mThumbRadius = mSecondTrackSize + dp2px(2);
    }
    if (mThumbRadiusOnDragging <= mSecondTrackSize) {
      mThumbRadiusOnDragging = (mSecondTrackSize * 2);
    }

    if (mSectionCount <= 0) {
      mSectionCount = 10;
    }

    if (isAutoAdjustSectionMark && !isShowSectionMark) {
      isAutoAdjustSectionMark = false;
    }

    // With more sections than integer steps, a section covers less than one unit, so progress is
    // shown as a float. For example, a range of 0..5 with 10 sections gives 0.5 per section.
    if (mSectionCount > mDelta) {
      isShowProgressInFloat = true;
    }

    // 初始化画笔
    mPaint = new Paint();
    mPaint.setAntiAlias(true);
    mPaint.setTypeface(FontHelper.getInstance().getTypeface(context));
    mPaint.setTextAlign(Paint.Align.CENTER);

    bitmapPaint = new Paint();
    bitmapPaint.setAntiAlias(true);

    // 初始化Text绘制范围
    mRectText = new Rect();

    // The thumb label starts as the pace held in ConfigPrefs, formatted by RunFormatter, before
    // any drag has happened.
    pbString = RunFormatter.format(ConfigPrefs.get().getSavedPace());

    // 文字间隔
    mTextSpace = dp2px(2);

    thumbRect = new Rect();

    targetRect = new Rect();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    textRect = new Rect();

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The height is always 75dp, whatever the height spec says. The drawing offsets below (track
    // at 43dp, labels from 59dp to 74dp) are laid out to fit inside it.
    int specHeightSize = dp2px(75);
    int w = getSuggestedMinimumWidth();
    int defaultWidth = resolveSize(w, widthMeasureSpec);
    setMeasuredDimension(defaultWidth, specHeightSize);
    // 计算相关值

      mLeft = getPaddingLeft() + dp2px(30);
      // The track is inset 30dp from each padded edge. With no padding at density 2 and a width of
      // 720px, mLeft is 60 and mRight is 660, so the track length is 600 and 10 sections give a
      // section offset of 60px.
      mRight = getMeasuredWidth() - getPaddingRight() - dp2px(30);

    mTrackLength = mRight - mLeft;
    mSectionOffset = mTrackLength * 1.0f / mSectionCount;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float left = getPaddingLeft();
    float right = getWidth() - getPaddingRight();
    float trackHeight = getPaddingTop() + dp2px(43);

    if (isShowText) {
      mPaint.setTextSize(mTextSize);
      mPaint.setColor(mTextColor);
      if (mTextPosition == TextPosition.SIDES) {
        String text = String.valueOf(mMin);
        mPaint.getTextBounds(text, 0, text.length(), mRectText);
        left += (mRectText.width() + mTextSpace); // 计算出left
        text = String.valueOf(mMax);
        mPaint.getTextBounds(text, 0, text.length(), mRectText);
        right -= (mRectText.width() + mTextSpace); // 计算出right
      } else if (mTextPosition == TextPosition.BOTTOM) {
        String s = String.valueOf(mMin);
        mPaint.getTextBounds(s, 0, s.length(), mRectText);
        left = this.mLeft;
        s = String.valueOf(mMax);
        mPaint.getTextBounds(s, 0, s.length(), mRectText);
        right = this.mRight;
      }
    }

    // Unless the range text sits at the bottom, both ends are set to the track ends measured in
    // onMeasure, the same ones used while dragging and snapping.
    if (!isShowText || mTextPosition != TextPosition.BOTTOM) {
      // In every branch, left and right end up equal to mLeft and mRight. The text bounds measured
      // above only fill mRectText.
      left = this.mLeft;
      right = this.mRight;
    }

    if (!isThumbOnDragging) {
      // Maps progress linearly onto the track. For a range of 0..100, a track length of 600, left
      // at 60 and progress 25, the thumb sits at 600/100*25+60 = 210. While dragging, the touch
      // position set in onTouchEvent is kept instead.
      mThumbCenterX = mTrackLength / mDelta * (mProgress - mMin) + left;
    }

    if (isShowThumbText && !isThumbOnDragging) {
      if ((mTextPosition != TextPosition.SIDES)
          && isShowProgressInFloat
          && (((int) mProgress == mMin) || ((int) mProgress == mMax))) {
      } else {
        mPaint.setTextSize(mThumbTextSize);
        mPaint.setColor(mThumbTextColor);
        if (isShowProgressInFloat) {
          mPaint.getTextBounds(String.valueOf(getProgressInFloat()), 0, String.valueOf(getProgressInFloat()).length(),
              mRectText);
        } else {
          mPaint.getTextBounds(String.valueOf(getProgress()), 0, String.valueOf(getProgress()).length(),
              mRectText);
        }
      }
    }
    mPaint.setColor(canTouch ? mTrackColor : mTrackColorOff);
    mPaint.setStrokeWidth(mTrackSize);
    // The unfilled part of the track runs from the thumb to the right end. The thicker progress
    // part is drawn later, from the left end to the thumb, so it paints over the ticks.
    canvas.drawLine(mThumbCenterX, trackHeight, right, trackHeight, mPaint);
    if (isShowSectionMark) {
      int count = 0;
      for (int i = 0; i <= mSectionCount; i++) {
        // Ticks are drawn only at even section indices, and they alternate long (±7dp) and short
        // (±3dp). With 10 sections, indices 0, 4 and 8 are long and 2, 6 and 10 are short.
        if (i % 2 != 1) {
          mPaint.setStrokeWidth(dp2px(1));
          mPaint.setColor(canTouch ? mTrackColor : mTrackColorOff);
          if (count % 2 == 1) {
            canvas.drawLine(left + i * mSectionOffset, trackHeight - dp2px(3),
                left + i * mSectionOffset, trackHeight + dp2px(3), mPaint);
          } else {
            canvas.drawLine(left + i * mSectionOffset, trackHeight - dp2px(7),
                left + i * mSectionOffset, trackHeight + dp2px(7), mPaint);
          }
          count++;
        }
      }
    }
    mPaint.setColor(canTouch ? mSecondTrackColor : mSecondTrackColorOff);
    mPaint.setStrokeWidth(mSecondTrackSize);
    canvas.drawLine(left, trackHeight, mThumbCenterX, trackHeight, mPaint);
    mPaint.setColor(canTouch ? mThumbColor : mThumbColorOff);
    canvas.drawCircle(mThumbCenterX, trackHeight,
        isThumbOnDragging ? mThumbRadiusOnDragging : mThumbRadius, mPaint);

    if (bitmap != null) {
      thumbRect.left = (int) mThumbCenterX - dp2px(26);
      thumbRect.right = (int) (mThumbCenterX + dp2px(26));
      thumbRect.top = 0;
      thumbRect.bottom = dp2px(35);
      canvas.drawBitmap(bitmap, null, thumbRect, bitmapPaint);
    }

    targetRect.left = thumbRect.left;
    // The label box is the thumb image box moved up by 4dp at the top and shortened by 6dp at the
    // bottom, so the text is centred in the upper part of the image.
    targetRect.top = thumbRect.top - dp2px(4);
    targetRect.right = thumbRect.right;
    targetRect.bottom = thumbRect.bottom - dp2px(6);

    paint.setTypeface(FontHelper.getInstance().getTypeface(getContext()));
    paint.setStrokeWidth(3);
    paint.setTextSize(dp2px(16));
    paint.setColor(canTouch ? mThumbTextColor : mThumbTextColorOff);
    Paint.FontMetricsInt fontMetricsF = paint.getFontMetricsInt();
    // Centres the text vertically in the box, because font-metric top is negative and bottom is
    // positive. For a box from -8 to 58 with metrics top -30 and bottom 8, the baseline is
    // (58-8-8+30)/2 = 36.
    int baseline = (int) ((targetRect.bottom + targetRect.top - fontMetricsF.bottom - fontMetricsF.top) / 2);
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText(pbString, targetRect.centerX(), baseline, paint);

    for (int i = 0; i < 9; i++) {
      // Each label is 32dp wide and starts 16dp left of its tick, so label i is centred at left +
      // i*4 section offsets, on every fourth section boundary.
      textRect.left = (int) (left - dp2px(16) + i * mSectionOffset * 4);
      textRect.top = dp2px(59);
      textRect.right = textRect.left + dp2px(32);
      textRect.bottom = textRect.top + dp2px(15);
      paint.setStrokeWidth(3);
      paint.setTextSize(dp2px(11));
      String time = "";
      if (i < 8) {
        // Labels run "02'00"" for i=0 up to "09'00"" for i=7; i=8 gives "10'00"" without the
        // leading zero.
        time = "0" + (i + 2) + "\'00\"";
      } else {
        time = (i + 2) + "\'00\"";
      }
      paint.setColor(canTouch ? mTextColor : mTextColorOff);
      Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
      int baseline1 = (int) ((textRect.bottom + textRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2);
      paint.setTextAlign(Paint.Align.CENTER);
      canvas.drawText(time, textRect.centerX(), baseline1, paint);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Posting the request means the view is measured again, and mLeft, mRight and mSectionOffset
    // recomputed, on a later pass instead of during the current one.
    post(() -> requestLayout());
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Whether a drag starts depends only on canTouch, not on where the finger lands. dx keeps
        // the gap between the finger and the thumb centre, so the thumb doesn't jump to the
        // finger.
        isThumbOnDragging = isThumbTouched(event);
        dx = mThumbCenterX - event.getX();
        break;

      case MotionEvent.ACTION_MOVE:
        if (isThumbOnDragging) {
          mThumbCenterX = event.getX() + dx;
          // The thumb is clamped to the track ends measured in onMeasure, so the derived progress
          // stays within [mMin, mMax].
          if (mThumbCenterX < mLeft) {
            mThumbCenterX = mLeft;
          }
          if (mThumbCenterX > mRight) {
            mThumbCenterX = mRight;
          }
          mProgress = mThumbCenterX - mLeft;
          // This inverts the mapping used in onDraw. With mLeft 60, a track of 600 and a range of
          // 0..100, a thumb at 210 gives (210-60)*100/600+0 = 25.
          mProgress = mProgress * mDelta / mTrackLength + mMin;  // use mProgress to recalculate
          if (mProgressListener != null) {
            mProgressListener.onProgressChanged(getProgress());
          }

          pbString = RunFormatter.format(getProgress());

          invalidate();
        }
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Snapping runs on every up or cancel, whether or not a drag took place. Dragging is
        // cleared right after the animation starts, so later draws place the thumb from the
        // progress the animation writes.
        autoAdjustSection();
        isThumbOnDragging = false;
        break;
      default:
        break;
    }

    // Returns true only while a drag is active, which after a down event keeps the move events
    // coming. Otherwise View's default handling decides the result.
    return isThumbOnDragging || super.onTouchEvent(event);
  }

  /**
   * Ignores the event's position: any touch counts as touching the thumb whenever canTouch is
   * true.
   */
  private boolean isThumbTouched(MotionEvent event) {
    return canTouch;
  }

  private void autoAdjustSection() {
    int sectionNum;
    float sectionValue = 0;

    // Finds the first section boundary at or left of the thumb that lies within one section offset
    // of it. With mLeft 60 and an offset of 60, a thumb at 170 stops at index 1 (boundary 120).
    for (sectionNum = 0; sectionNum <= mSectionCount; sectionNum++) {
      sectionValue = sectionNum * mSectionOffset + mLeft;
      if (sectionValue <= mThumbCenterX) {
        if (mThumbCenterX - sectionValue <= mSectionOffset) {
          break;
        }
      }
    }

    ValueAnimator animator;
    // Snaps back to that boundary when the thumb is within half a section of it, and otherwise to
    // the next boundary. A thumb at 140 goes to 120, and a thumb at 170 (50 past 120) goes to 180.
    if (mThumbCenterX - sectionValue <= mSectionOffset / 2) {
      animator = ValueAnimator.ofFloat(mThumbCenterX, sectionValue);
    } else {
      animator = ValueAnimator.ofFloat(mThumbCenterX, (sectionNum + 1)
          * mSectionOffset + mLeft);
    }
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(10); // 动画在10ms内执行
    // Each frame rewrites mThumbCenterX and derives mProgress with the same formula as a drag
    // move, so progress ends on the snapped boundary.
    animator.addUpdateListener(animation -> {
      mThumbCenterX = (float) animation.getAnimatedValue();
      mProgress = mThumbCenterX - mLeft;
      mProgress = mProgress * mDelta / mTrackLength + mMin;  // use mProgress to recalculate
      invalidate();
    });
    animator.addListener(new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The label and the listener are updated only once the snap has finished, with the rounded
        // int first and then the one-decimal float.
        pbString = RunFormatter.format(getProgress());

        invalidate();
        if (mProgressListener != null) {
          mProgressListener.onProgressChanged(getProgress());
          mProgressListener.onProgressChanged(getProgressInFloat());
        }
      }
    });

    animator.start();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Progress is stored in a Bundle next to the superclass state under its own key, and
    // onRestoreInstanceState reads both keys back.
    Bundle bundle = new Bundle();
    bundle.putParcelable("save_instance", super.onSaveInstanceState());
    bundle.putFloat("progress", mProgress);
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable parcelable) {
    if (parcelable instanceof Bundle) {
      Bundle bundle = (Bundle) parcelable;
      mProgress = bundle.getFloat("progress");
      super.onRestoreInstanceState(bundle.getParcelable("save_instance"));
    } else {
      super.onRestoreInstanceState(parcelable);
    }
  }

  /**
   * dp 2 px
   */
  private int dp2px(int dpVal) {
    // Uses the system display metrics rather than the view's resources, and truncates toward zero.
    // At density 2.0, 30dp gives 60px.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, Resources
        .getSystem().getDisplayMetrics());
  }

  /**
   * sp 2 px
   */
  private int sp2px(int spVal) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
        spVal, Resources.getSystem().getDisplayMetrics());
  }
  /**
   * 最小值
   */
  public int getMin() {
    return mMin;
  }
  public void setMin(int min) {
    // A min above max is ignored. Progress is not clamped to the new min here.
    if (mMin == min || min > mMax) {
      return;
    }
    mMin = min;
    mDelta = mMax - mMin;
    this.postInvalidate();
  }

  /**
   * 最大值
   */
  public int getMax() {
    return mMax;
  }

  public void setMax(int max) {
    // A max below min is ignored. Progress above the new max is pulled down to it.
    if (mMax == max || max < mMin) {
      return;
    }
    mMax = max;
    mDelta = mMax - mMin;
    if (mProgress > mMax) {
      mProgress = mMax;
    }
    this.postInvalidate();
  }

  /**
   * 进度
   */
  public int getProgress() {
    // Rounds half up to the nearest integer: 24.5 gives 25 and 24.4 gives 24.
    return Math.round(mProgress);
  }
  public float getProgressInFloat() {
    // The float is widened to double and rounded to one decimal place, half up. 24.96 gives 25.0
    // and 24.44 gives 24.4.
    return BigDecimal.valueOf(mProgress).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

  }
  public void setProgress(int progress) {
    setProgress(progress + 0.0f);
  }
  public void setProgress(float progress) {
    // Values outside [mMin, mMax] are ignored rather than clamped, and setting the current value
    // again fires no callbacks.
    if (Float.compare(mProgress, progress) != 0 && Float.compare(progress, mMin) >= 0
            && Float.compare(progress, mMax) <= 0) {
      mProgress = progress;
      if (mProgressListener != null) {
        mProgressListener.onProgressChanged(getProgress());
        mProgressListener.onProgressChanged(getProgressInFloat());
        mProgressListener.getProgressOnFinally(getProgress());
        mProgressListener.getProgressOnFinally(getProgressInFloat());
      }
      this.postInvalidate();
    }
  }

  public int getTrackSize() {
    return mTrackSize;
  }

  public void setTrackSize(int trackSize) {
    if (mTrackSize == trackSize) {
      return;
    }
    mTrackSize = trackSize;
    // Re-applies the constructor's size chain after the change: the progress track stays thicker
    // than the track, and both thumb radii stay larger than the progress track.
    if (mSecondTrackSize <= mTrackSize) {
      mSecondTrackSize = mTrackSize + dp2px(2);
    }
    if (mThumbRadius <= mSecondTrackSize) {
      mThumbRadius = mSecondTrackSize + dp2px(2);
    }
    if (mThumbRadiusOnDragging <= mSecondTrackSize) {
      mThumbRadiusOnDragging = (mSecondTrackSize * 2);
    }
    this.postInvalidate();
  }

  public int getSecondTrackSize() {
    return mSecondTrackSize;
  }
  public void setSecondTrackSize(int secondTrackSize) {
    // A progress track thinner than the track is rejected. A change to the dragging radius
    // triggers a relayout, and otherwise only a redraw is scheduled.
    if (mSecondTrackSize == secondTrackSize || secondTrackSize < mTrackSize) {
      return;
    }
    mSecondTrackSize = secondTrackSize;
    if (mThumbRadius <= mSecondTrackSize) {
      mThumbRadius = mSecondTrackSize + dp2px(2);
    }
    if (mThumbRadiusOnDragging <= mSecondTrackSize) {
      mThumbRadiusOnDragging = (mSecondTrackSize * 2);
      this.requestLayout();
    } else {
      this.postInvalidate();
    }
  }

  public int getThumbRadius() {
    return mThumbRadius;
  }
  public void setThumbRadius(int thumbRadius) {
    if (mThumbRadius == thumbRadius) {
      return;
    }
    mThumbRadius = thumbRadius;
    if (mThumbRadius <= mSecondTrackSize) {
      mThumbRadius = mSecondTrackSize + dp2px(2);
    }
    if (mThumbRadiusOnDragging <= mSecondTrackSize) {
      mThumbRadiusOnDragging = (mSecondTrackSize * 2);
      this.requestLayout();
    } else {
      this.postInvalidate();
    }
  }

  public int getThumbRadiusOnDragging() {
    return mThumbRadiusOnDragging;
  }
  public void setThumbRadiusOnDragging(int thumbRadiusOnDragging) {
    if (mThumbRadiusOnDragging == thumbRadiusOnDragging) {
      return;
    }
    mThumbRadiusOnDragging = thumbRadiusOnDragging;
    if (mThumbRadiusOnDragging <= mSecondTrackSize) {
      mThumbRadiusOnDragging = (mSecondTrackSize * 2);
    }
    this.requestLayout();
  }

  public int getSectionCount() {
    return mSectionCount;
  }
  public void setSectionCount(int sectionCount) {
    if (mSectionCount == sectionCount) {
      return;
    }
    mSectionCount = sectionCount;
    // Counts of zero or less, or counts larger than the range, fall back to 10. For a range of
    // 0..5, 8 becomes 10, and because 10 > 5 float progress is then forced on.
    if (mSectionCount <= 0 || mSectionCount > mMax - mMin) {
      mSectionCount = 10;
    }
    if (mSectionCount > mDelta) {
      isShowProgressInFloat = true;
    }
    this.requestLayout();
  }

  public int getTrackColor() {
    return mTrackColor;
  }
  public void setTrackColor(int trackColor) {
    if (mTrackColor == trackColor) {
      return;
    }
    mTrackColor = trackColor;
    this.postInvalidate();
  }

  public int getSecondTrackColor() {
    return mSecondTrackColor;
  }

  public void setSecondTrackColor(int secondTrackColor) {
    if (mSecondTrackColor == secondTrackColor) {
      return;
    }
    mSecondTrackColor = secondTrackColor;
    this.postInvalidate();
  }

  public boolean isShowText() {
    return isShowText;
  }

  public void setShowText(boolean showText) {
    if (isShowText == showText) {
      return;
    }
    isShowText = showText;
    this.requestLayout();
  }

  public int getTextSize() {
    return mTextSize;
  }

  public void setTextSize(int textSize) {
    if (mTextSize == textSize) {
      return;
    }
    mTextSize = textSize;
    this.requestLayout();
  }

  public int getTextColor() {
    return mTextColor;
  }

  public void setTextColor(int textColor) {
    if (mTextColor == textColor) {
      return;
    }
    mTextColor = textColor;
    this.postInvalidate();
  }

  public int getTextPosition() {
    return mTextPosition;
  }

  public void setTextPosition(int textPosition) {
    if (mTextPosition == textPosition) {
      return;
    }
    mTextPosition = textPosition;
    this.requestLayout();
  }

  public boolean isShowThumbText() {
    return isShowThumbText;
  }

  public void setShowThumbText(boolean showThumbText) {
    if (isShowThumbText == showThumbText) {
      return;
    }
    isShowThumbText = showThumbText;
    this.requestLayout();
  }

  public int getThumbTextSize() {
    return mThumbTextSize;
  }

  public void setThumbTextSize(int thumbTextSize) {
    if (mThumbTextSize == thumbTextSize) {
      return;
    }
    mThumbTextSize = thumbTextSize;
    requestLayout();
  }

  public int getThumbTextColor() {
    return mThumbTextColor;
  }

  public void setThumbTextColor(int thumbTextColor) {
    if (mThumbTextColor == thumbTextColor) {
      return;
    }
    mThumbTextColor = thumbTextColor;
    postInvalidate();
  }

  public boolean isShowProgressInFloat() {
    return isShowProgressInFloat;
  }
  public void setShowProgressInFloat(boolean showProgressInFloat) {
    // Float display stays forced on while there are more sections than units in the range,
    // whatever value is passed in.
    if (mSectionCount > mDelta) {
      isShowProgressInFloat = true;
      return;
    }
    if (isShowProgressInFloat == showProgressInFloat) {
      return;
    }
    isShowProgressInFloat = showProgressInFloat;
    postInvalidate();
  }

  public boolean isCanTouch() {
    return canTouch;
  }

  public void setCanTouch(boolean canTouch) {
    this.canTouch = canTouch;
    // The thumb image follows the touch state: a yellow slider image when enabled and a grey one
    // when disabled. Invalidating also redraws with the matching colour set.
    if (canTouch) {
      bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_slider_yellow);
    } else {
      bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_slider_grey);
    }
    invalidate();
  }

  public boolean isShowSectionMark() {
    return isShowSectionMark;
  }

  public void setShowSectionMark(boolean showSectionMark) {
    if (isShowSectionMark == showSectionMark) {
      return;
    }
    isShowSectionMark = showSectionMark;
    // Keeps the rule that auto-adjust can only be on while tick marks are shown, as the
    // constructor does.
    if (isAutoAdjustSectionMark && !isShowSectionMark) {
      isAutoAdjustSectionMark = false;
    }
    postInvalidate();
  }

  public boolean isAutoAdjustSectionMark() {
    return isAutoAdjustSectionMark;
  }

  public void setAutoAdjustSectionMark(boolean autoAdjustSectionMark) {
    if (isAutoAdjustSectionMark == autoAdjustSectionMark) {
      return;
    }
    isAutoAdjustSectionMark = autoAdjustSectionMark;
    if (isAutoAdjustSectionMark && !isShowSectionMark) {
      this.isAutoAdjustSectionMark = false;
    }
    this.postInvalidate();
  }

  public String getPbString() {
    return pbString;
  }

  public void setPbString(String pbString) {
    // The new text shows until the next drag move or snap, which both replace it with the
    // formatted progress.
    this.pbString = pbString;
    invalidate();
  }

  public int getTextColorOff() {
    return mTextColorOff;
  }

  public void setTextColorOff(int textColorOff) {
    // No redraw is requested here, so the new colour appears at the next draw. The other "Off"
    // setters below behave the same way.
    mTextColorOff = textColorOff;
  }

  public int getThumbTextColorOff() {
    return mThumbTextColorOff;
  }

  public void setThumbTextColorOff(int thumbTextColorOff) {
    mThumbTextColorOff = thumbTextColorOff;
  }

  public int getSecondTrackColorOff() {
    return mSecondTrackColorOff;
  }

  public void setSecondTrackColorOff(int secondTrackColorOff) {
    mSecondTrackColorOff = secondTrackColorOff;
  }

  public int getTrackColorOff() {
    return mTrackColorOff;
  }

  public void setTrackColorOff(int trackColorOff) {
    mTrackColorOff = trackColorOff;
  }

  public OnProgressChangedListener getOnProgressChangedListener() {
    return mProgressListener;
  }

  public void setOnProgressChangedListener(OnProgressChangedListener progressListener) {
    this.mProgressListener = progressListener;
  }

  public interface OnProgressChangedListener {
    /**
     * View scrolling during progress callback
     */
    void onProgressChanged(int progress);
    /**
     * View scrolling during progress callback
     */
    void onProgressChanged(float progress);
    /**
     * obtain integer value when action up
     */
    void getProgressOnActionUp(int progress);
    /**
     * obtain float value when action up
     */
    void getProgressOnActionUp(float progress);
    /**
     * all works done
     */
    void getProgressOnFinally(int progress);
    /**
     * all works done
     */
    void getProgressOnFinally(float progress);
  }
  /**
   * Gives empty bodies for every callback, so a listener only overrides the ones it needs.
   */
  public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onProgressChanged(float progress) {
    }

    @Override
    public void getProgressOnActionUp(int progress) {
    }

    @Override
    public void getProgressOnActionUp(float progress) {
    }

    @Override
    public void getProgressOnFinally(int progress) {
    }

    @Override
    public void getProgressOnFinally(float progress) {

    }
  }

}
