/*
 * A layout that floats heart images up from its bottom centre. Each addLikeView call adds an
 * ImageView showing a random heart drawable, plays a short scale-and-fade entry, then moves it
 * along a random cubic Bézier curve to the top edge while it fades out, and removes it when the
 * animation ends. onSizeChanged records the layout's size and onMeasure sums the heights of
 * existing children; the curve uses these to pick its start point. Every heart shares one
 * LayoutParams instance and one Random.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 横屏模式下的点赞Heart布局类，赋予点赞心形的基本排列方式
 */

public class LiveLandRoomFlowLikeView extends RelativeLayout {

    private List<Drawable> mLikeDrawables;
    private Random mRandom;
    /**
     * This one instance is given to every heart, so the bottomMargin set in onMeasure applies to
     * all hearts added afterwards.
     */
    private LayoutParams mLayoutParams;
    /**
     * This is summed only while it is still zero or less. If the layout has no children when first
     * measured, a later measure pass counts whatever children exist then, hearts included.
     */
    private int mChildViewHeight;
    private int mViewWidth;
    private int mViewHeight;
    private int mPicWidth;
    private int mPicHeight;

    public LiveLandRoomFlowLikeView(Context context) {
        this(context, null);
    }

    public LiveLandRoomFlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLandRoomFlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams();
    }

    /**
     * 初始化重要的点赞参数属性
     */
    private void initParams() {
        //初始化点赞Img资源
        mLikeDrawables = new ArrayList<>();
        mLikeDrawables.add(generateDrawable(R.drawable.heart0));
        mLikeDrawables.add(generateDrawable(R.drawable.heart1));
        mLikeDrawables.add(generateDrawable(R.drawable.heart2));
        mLikeDrawables.add(generateDrawable(R.drawable.heart3));
        mLikeDrawables.add(generateDrawable(R.drawable.heart5));
        mLikeDrawables.add(generateDrawable(R.drawable.heart6));
        mLikeDrawables.add(generateDrawable(R.drawable.heart7));
        mLikeDrawables.add(generateDrawable(R.drawable.heart8));
        mLikeDrawables.add(generateDrawable(R.drawable.heart9));
        mLikeDrawables.add(generateDrawable(R.drawable.heart10));
        // Every heart uses two thirds of the first drawable's intrinsic size, whichever drawable
        // is picked; for example, 90x90 becomes 60x60.
        mPicWidth = mLikeDrawables.get(0).getIntrinsicWidth() * 2 / 3;
        mPicHeight = mLikeDrawables.get(0).getIntrinsicHeight() * 2 / 3;
        //初始化布局生成参数
        mLayoutParams = new LayoutParams(mPicWidth, mPicHeight);

        mLayoutParams.addRule(CENTER_HORIZONTAL);
        mLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        //初始化随机数
        mRandom = new Random();
    }

    /**
     * 根据r.id来生成图案
     *
     * @param id 资源id
     * @return 图片资源
     */
    private Drawable generateDrawable(int id) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        return drawable;
    }

    public void addLikeView() {

        ImageView likeImg = new ImageView(getContext());
        //生成布局
        likeImg.setImageDrawable(mLikeDrawables.get(mRandom.nextInt(mLikeDrawables.size())));
        likeImg.setLayoutParams(mLayoutParams);
        addView(likeImg);
        //启动动画
        startAnimation(likeImg);
    }

    /**
     * 开始动画
     */
    private void startAnimation(View heartImg) {
        //创建一个组合一起的动画
        AnimatorSet animatorSet = new AnimatorSet();

        //出场动画
        AnimatorSet enterAnimation = generateEnterAnimation(heartImg);
        //贝塞尔曲线 动画
        ValueAnimator curveAnimation = generateCurveAnimation(heartImg);

        // The 150 ms entry finishes before the 3000 ms flight starts, so each heart lives about
        // 3150 ms.
        animatorSet.playSequentially(enterAnimation, curveAnimation);
        animatorSet.setTarget(heartImg);

        // Removing each heart when its set ends keeps the child count from growing with every
        // like.
        animatorSet.addListener(new AnimationEndListener(heartImg));
        animatorSet.start();
    }

    /**
     * 生成动画结束时候的监听器
     */
    public class AnimationEndListener extends AnimatorListenerAdapter {

        private View target;


        public AnimationEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
        }
    }

    /**
     * 生成贝塞尔曲线动画
     */
    private ValueAnimator generateCurveAnimation(View heartImg) {

        // Start point: the heart's left edge is centred and its top sits just above the children's
        // stack. For example, with height 800, children 100 and pic 60, y is 640 (integer
        // arithmetic).
        PointF point0 = new PointF((mViewWidth - mPicWidth) / 2, mViewHeight - mChildViewHeight - mPicHeight);
        // The end point is on the top edge, with its x within 99 px either side of the middle; for
        // example, width 400 gives x from 101 to 299.
        PointF point3 = new PointF(mViewWidth / 2 + ((mRandom.nextBoolean() ? 1 : -1) * mRandom.nextInt(100)), 0);

        // New control points are made for each heart, so no two paths are alike. point0 and point3
        // become the animator's start and end values passed to evaluate.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CurveEvaluator(generateCTRLPointF(1), generateCTRLPointF(2)), point0, point3);

        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new CurveUpdateLister(heartImg));

        valueAnimator.setTarget(heartImg);
        return valueAnimator;
    }

    //根据测量结果 随机生成点
    private PointF generateCTRLPointF(int step) {
        PointF pointF = new PointF();
        // x falls between width/2 - 99 and width/2. nextInt throws if its bound is not positive,
        // so the layout must be at least 2 px tall (step 2) before addLikeView is called.
        pointF.x = mViewWidth / 2 - mRandom.nextInt(100);
        pointF.y = mRandom.nextInt(mViewHeight / step);
        return pointF;
    }

    /**
     * 迭代动画的时候监听器
     */
    public class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {

        private View target;


        public CurveUpdateLister(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            // setX/setY place the heart absolutely, overriding its layout position. Alpha falls
            // from 1 to 0 with the animator's interpolated fraction, not with distance along the
            // curve.
            PointF pointF = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(target, pointF.x);
            ViewCompat.setY(target, pointF.y);
            ViewCompat.setAlpha(target, 1 - animation.getAnimatedFraction());

        }
    }

    /**
     * 生成出场动画
     */
    private AnimatorSet generateEnterAnimation(View target) {

        // The heart fades in from 0.2 to full opacity while growing from half to full size.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scalX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);

        AnimatorSet enterAnimation = new AnimatorSet();
        enterAnimation.playTogether(alpha, scalX, scaleY);
        enterAnimation.setDuration(150);
        enterAnimation.setTarget(target);
        return enterAnimation;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取高和宽
        mViewWidth = getWidth();
        mViewHeight = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The summed child height becomes the bottom margin, so hearts are laid out above the
        // existing children instead of over them.
        if (mChildViewHeight <= 0) {
            //测量子View的高度，获取距离底部的高度
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                mChildViewHeight += childView.getMeasuredHeight();
            }
            mLayoutParams.bottomMargin = mChildViewHeight;
        }

    }

    public class CurveEvaluator implements TypeEvaluator<PointF> {

        private PointF ctrlPointF1;
        private PointF ctrlPointF2;

        public CurveEvaluator(PointF ctrlPointF1, PointF ctrlPointF2) {
            this.ctrlPointF1 = ctrlPointF1;
            this.ctrlPointF2 = ctrlPointF2;
        }

        @Override
        public PointF evaluate(float t, PointF point0, PointF point3) {
            // Cubic Bézier with weights f³, 3tf², 3t²f and t³; at t = 0.5 these are 0.125, 0.375,
            // 0.375 and 0.125, so the control points pull hardest at mid-flight.
            float f = 1 - t;
            PointF result = new PointF();
            result.x = point0.x * (float) Math.pow(f, 3) + ctrlPointF1.x * 3 * t * (float) Math.pow(f, 2)
                    + ctrlPointF2.x * 3 * f * (float) Math.pow(t, 2) + point3.x * (float) Math.pow(t, 3);
            result.y = point0.y * (float) Math.pow(f, 3) + ctrlPointF1.y * 3 * t * (float) Math.pow(f, 2)
                    + ctrlPointF2.y * 3 * f * (float) Math.pow(t, 2) + point3.y * (float) Math.pow(t, 3);
            return result;
        }
    }


}
