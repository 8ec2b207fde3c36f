/*
 * Countdown transition drawn as four filled polygons: two dark inner bands meeting at a slanted
 * seam across the middle, with two gradient outer bands painted over them. startAnimation runs on
 * a background thread and rebuilds the shared paths through three builders in turn, asking for
 * frames with postInvalidate. The builders and onDraw all lock the view, so a frame never sees
 * half-rebuilt paths. onSizeChanged must run first, because every coordinate is a fraction of the
 * stored size and the outer gradient is created there.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;

/**
 * 开跑界面动画
 */
public class NewSportGoView extends View {
  /**
   * 用于表示动画的一些状态
   */
  public interface OnGoFinishListener {
    /**
     * 动画执行完毕后的回调操作
     */
    void onFinish();

    /**
     * 动画执行前的回调操作
     */
    void onAnimationStart();
  }

  /**
   * 绘制外层波浪的颜色
   */
  private Paint mInnerPaint, mOuterPaint;
  /**
   * 波浪的Path
   */
  private Path mTopInnerPath, mTopOuterPath, mBottomInnerPath, mBottomOuterPath;
  private int mViewHeight, mViewWidth;
  private OnGoFinishListener mOnGoFinishListener;

  public NewSportGoView(Context context) {
    this(context, null);
  }

  public NewSportGoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NewSportGoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAll();
  }

  /**
   * 初始化
   */
  private void initAll() {
    initPaint();
    initPath();
  }

  /**
   * 初始化画笔
   */
  private void initPaint() {
    //外部画笔
    mOuterPaint = new Paint();
    mOuterPaint.setStyle(Paint.Style.FILL);
    // 内部画笔
    mInnerPaint = new Paint();
    mInnerPaint.setStyle(Paint.Style.FILL);
    mInnerPaint.setColor(ContextCompat.getColor(getContext(), R.color.new_sport_black));
  }

  /**
   * 初始化Path
   */
  private void initPath() {
    mTopOuterPath = new Path();
    mTopInnerPath = new Path();
    mBottomOuterPath = new Path();
    mBottomInnerPath = new Path();
  }

  /**
   * @param offset 偏移量
   */
  private synchronized void setPath(float offset) {
    mTopOuterPath.reset();
    mTopOuterPath.moveTo(0, 0);
    mTopOuterPath.lineTo(mViewWidth, 0);
    mTopOuterPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32 - offset);
    mTopOuterPath.lineTo(0, (float) mViewHeight * 19 / 32 - offset);
    mTopOuterPath.close();

    mTopInnerPath.reset();
    mTopInnerPath.moveTo(0, 0);
    mTopInnerPath.lineTo(mViewWidth, 0);
    mTopInnerPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32);
    mTopInnerPath.lineTo(0, (float) mViewHeight * 19 / 32);
    mTopInnerPath.close();

    mBottomInnerPath.reset();
    mBottomInnerPath.moveTo(0, (float) mViewHeight * 19 / 32);
    mBottomInnerPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32);
    mBottomInnerPath.lineTo(mViewWidth, mViewHeight);
    mBottomInnerPath.lineTo(0, mViewHeight);
    mBottomInnerPath.close();

    mBottomOuterPath.reset();
    mBottomOuterPath.moveTo(0, (float) mViewHeight * 19 / 32 + offset);
    mBottomOuterPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32 + offset);
    mBottomOuterPath.lineTo(mViewWidth, mViewHeight);
    mBottomOuterPath.lineTo(0, mViewHeight);
    mBottomOuterPath.close();
    postInvalidate();
  }

  /**
   * 绘制矩形，倾斜到正常
   *
   * @param offset 偏移量
   */
  private synchronized void setPathFirstStage(float offset) {
    mTopOuterPath.reset();
    mTopOuterPath.moveTo(0, 0);
    mTopOuterPath.lineTo(mViewWidth, 0);
    mTopOuterPath.lineTo(mViewWidth, (float) mViewHeight / 8 - offset);
    mTopOuterPath.lineTo(0, (float) mViewHeight * 5 / 16 - offset);
    mTopOuterPath.close();

    mTopInnerPath.reset();
    mTopInnerPath.moveTo(0, 0);
    mTopInnerPath.lineTo(mViewWidth, 0);
    mTopInnerPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32 - 2 * offset);
    mTopInnerPath.lineTo(0, (float) mViewHeight * 19 / 32 - 2 * offset);
    mTopInnerPath.close();

    mBottomInnerPath.reset();
    mBottomInnerPath.moveTo(0, (float) mViewHeight * 19 / 32 + 2 * offset);
    mBottomInnerPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 32 + 2 * offset);
    mBottomInnerPath.lineTo(mViewWidth, mViewHeight);
    mBottomInnerPath.lineTo(0, mViewHeight);
    mBottomInnerPath.close();

    mBottomOuterPath.reset();
    mBottomOuterPath.moveTo(0, mViewHeight * 7F / 8 + offset);
    mBottomOuterPath.lineTo(mViewWidth, (float) mViewHeight * 11 / 16 + offset);
    mBottomOuterPath.lineTo(mViewWidth, mViewHeight);
    mBottomOuterPath.lineTo(0, mViewHeight);
    mBottomOuterPath.close();

    postInvalidate();
  }

  /**
   * 绘制两个梯形
   *
   * @param offset 偏移量
   */
  private synchronized void setPathSecondStage(float offset) {
    // topWidth falls linearly from the full width at offset 0 to zero at 3/16 of the height. The
    // loop's last offset is 5/32 of the height, so for H=320 that is 50 of 60, and topWidth is one
    // sixth of the width.
    float topWidth = (mViewWidth * (mViewHeight * 3F / 16 - offset)) / (mViewHeight * 3F / 16);
    // In this phase the outer bands are triangles: one in the top-left corner and a mirrored one
    // in the bottom-right corner.
    mTopOuterPath.reset();
    mTopOuterPath.moveTo(0, 0);
    mTopOuterPath.lineTo(topWidth, 0);
    mTopOuterPath.lineTo(0, (float) mViewHeight * 3 / 16 - 1.5F * offset);
    mTopOuterPath.close();

    mTopInnerPath.reset();
    mTopInnerPath.moveTo(0, 0);
    mTopInnerPath.lineTo(mViewWidth, 0);
    mTopInnerPath.lineTo(mViewWidth, (float) mViewHeight * 5 / 32 - 2F * offset);
    mTopInnerPath.lineTo(0, (float) mViewHeight * 11 / 32 - 2F * offset);
    mTopInnerPath.close();

    mBottomInnerPath.reset();
    mBottomInnerPath.moveTo(0, (float) mViewHeight * 27 / 32 + 2F * offset);
    mBottomInnerPath.lineTo(mViewWidth, (float) mViewHeight * 21 / 32 + 2F * offset);
    mBottomInnerPath.lineTo(mViewWidth, mViewHeight);
    mBottomInnerPath.lineTo(0, mViewHeight);
    mBottomInnerPath.close();

    mBottomOuterPath.reset();
    mBottomOuterPath.moveTo(mViewWidth - topWidth, mViewHeight);
    mBottomOuterPath.lineTo(mViewWidth, (float) mViewHeight * 13 / 16 + 1.5F * offset);
    mBottomOuterPath.lineTo(mViewWidth, mViewHeight);
    mBottomOuterPath.close();

    postInvalidate();
  }

  /**
   * The inner bands are drawn first so the gradient outer bands cover them.
   */
  @Override
  public synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawPath(mTopInnerPath, mInnerPaint);
    canvas.drawPath(mBottomInnerPath, mInnerPaint);
    canvas.drawPath(mTopOuterPath, mOuterPaint);
    canvas.drawPath(mBottomOuterPath, mOuterPaint);

  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mViewWidth = w;
    mViewHeight = h;
    // The horizontal gradient spans the current width, so it is rebuilt on every size change.
    LinearGradient mLineGradient = new LinearGradient(0, 0, mViewWidth, 0,
        new int[] { ContextCompat.getColor(getContext(), R.color.new_sport_countdown_start),
            ContextCompat.getColor(getContext(), R.color.new_sport_countdown_end) }, null,
        Shader.TileMode.CLAMP);
    mOuterPaint.setShader(mLineGradient);
    setPath(0);
  }

  public void setOnGoFinishListener(OnGoFinishListener onGoFinishListener) {
    this.mOnGoFinishListener = onGoFinishListener;
  }

  public void startAnimation() {
    setPath(0);
    // A 1 s pause, then three loops of seven 40 ms frames: about 1.84 s in all.
    ThreadUtils.runOnSubThread(() -> {
      try {
        Thread.sleep(1000);
        for (int i = 7; i >= 1; i--) {
          // Offset grows as i falls, from 9H/224 at i=7 to 9H/32 at i=1, which is 90 px when
          // H=320.
          setPath(mViewHeight * 9.0f / (i * 32));
          Thread.sleep(40);
        }
        ThreadUtils.runOnUiThread(() -> {
          if (mOnGoFinishListener != null) {
            mOnGoFinishListener.onAnimationStart();
          }
        });
        for (int i = 7; i >= 1; i--) {
          // Offset runs from H/56 to H/8; at H/8 the top outer band's right corner reaches y=0.
          setPathFirstStage(mViewHeight / (i * 8F));
          Thread.sleep(40);
        }
        for (int i = 7; i >= 1; i--) {
          setPathSecondStage(mViewHeight * 5.0f / (i * 32));
          // On the last frame all paths are emptied under the view's lock, so the final redraw is
          // blank before the view is set to GONE.
          if (i == 1) {
            synchronized (NewSportGoView.this) {
              mTopOuterPath.reset();
              mTopInnerPath.reset();
              mBottomInnerPath.reset();
              mBottomOuterPath.reset();
            }
            postInvalidate();
          }
          Thread.sleep(40);
        }
        ThreadUtils.runOnUiThread(() -> {
          if (mOnGoFinishListener != null) {
            mOnGoFinishListener.onFinish();
          }
          setVisibility(GONE);
        });
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    });
  }
}
