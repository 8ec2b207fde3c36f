/*
 * Top bar for choosing a sport type (all, outdoors, indoors, cycling). The selected tab shows its
 * label widened to 125dp, and switching tabs shrinks the old label, widens the new one and reports
 * the type code through OnSwitchTypeClick. collapseAll fades out everything except the first slot,
 * shows the current type's icon there and shrinks the content to 59dp. While it is collapsed, any
 * tap only runs expandAll, which restores the width and the views. mCurrentType, mIsCollapse and
 * mWidth hold the state that these paths share.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

/**
 * 运动列表页面 运动类型顶部布局
 * 全部、室外、室内、骑行
 */
public class SportListSwitchType extends RelativeLayout implements View.OnClickListener {

    /**
     * Type codes are compared as strings with equals and switch; they are what the listener
     * receives and what preformClick accepts.
     */
    public static final String SPOTR_TYPE_ALL = "-1";
    public static final String SPOTR_TYPE_OUTDOORS = "0";
    public static final String SPOTR_TYPE_INDOORS = "1";
    public static final String SPOTR_TYPE_CYCLING = "3";

    private RelativeLayout rlAll;
    private RelativeLayout rlOutdoors;
    private RelativeLayout rlIndoors;
    private RelativeLayout rlCycling;
    private ImageView ivAll;
    private TextView tvAll;
    private TextView tvOutdoors;
    private TextView tvIndoors;
    private TextView tvCycling;
    private View vFirst;
    private View vSecond;
    private View vThird;
    private LinearLayout llContent;

    /**
     * Starts as All. A tab switch only runs when the target label is GONE, so the layout must
     * start with just the All label showing.
     */
    private String mCurrentType = SPOTR_TYPE_ALL;
    /**
     * True from collapseAll until the width animation in expandAll ends; while it is true, clicks
     * only expand.
     */
    private boolean mIsCollapse;
    /**
     * Content width measured once after the first layout; it stays 0 until then, so collapsing or
     * expanding earlier animates to or from 0.
     */
    private int mWidth;

    public SportListSwitchType(Context context) {
        this(context, null);
    }

    public SportListSwitchType(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportListSwitchType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout to this view.
        View mView = View.inflate(getContext(), R.layout.widget_sport_list_switch_type, this);

        rlAll = mView.findViewById(R.id.rl_all);
        rlOutdoors = mView.findViewById(R.id.rl_outdoors);
        rlIndoors = mView.findViewById(R.id.rl_indoors);
        rlCycling = mView.findViewById(R.id.rl_cycling);
        ivAll = mView.findViewById(R.id.iv_all);
        tvAll = mView.findViewById(R.id.tv_all);
        tvOutdoors = mView.findViewById(R.id.tv_outdoors);
        tvIndoors = mView.findViewById(R.id.tv_indoors);
        tvCycling = mView.findViewById(R.id.tv_cycling);
        vFirst = mView.findViewById(R.id.v_first);
        vSecond = mView.findViewById(R.id.v_second);
        vThird = mView.findViewById(R.id.v_third);

        rlAll.setOnClickListener(this);
        rlOutdoors.setOnClickListener(this);
        rlIndoors.setOnClickListener(this);
        rlCycling.setOnClickListener(this);

        llContent = mView.findViewById(R.id.ll_content);

        // 测量完成后让内容水平居中
        llContent.post(() -> {
            mWidth = llContent.getWidth();
            int margin = ((ScreenUtil.getScreenWidth() - mWidth) >> 1);

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) llContent.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            llContent.setLayoutParams(layoutParams);
        });
    }

    /**
     * Shrinks a label from 125dp to 49dp over 200ms and makes it GONE only when the animation
     * ends; until then onClick still sees that label as visible.
     */
    private void collapse(View tv) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DensityUtils.dip2px(125f), DensityUtils.dip2px(49f));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);

        LayoutParams layoutParams = (LayoutParams) tv.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> {
            // Reassigning the params on each frame is what makes the new width lay out.
            layoutParams.width = ((Float) animation.getAnimatedValue()).intValue();
            tv.setLayoutParams(layoutParams);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv.setVisibility(View.GONE);
            }
        });

        valueAnimator.start();
    }

    public void collapseAll() {
        // Repeated calls while collapsed do nothing, so the animations don't restart.
        if (mIsCollapse) {
            return;
        }
        mIsCollapse = true;

        // INVISIBLE rather than GONE keeps these views' slots in the layout while the content
        // shrinks.
        playViewInvisibleAnim(rlOutdoors);
        playViewInvisibleAnim(rlIndoors);
        playViewInvisibleAnim(rlCycling);

        playViewInvisibleAnim(vFirst);
        playViewInvisibleAnim(vSecond);
        playViewInvisibleAnim(vThird);

        // The first slot takes the current type's icon so the collapsed bar still shows the
        // selection, and that type's label fades out; for All the icon is left as is.
        switch (mCurrentType) {
            case SPOTR_TYPE_OUTDOORS:
                ivAll.setImageResource(R.drawable.ic_sport_list_outdoors);
                playViewInvisibleAnim(tvOutdoors);
                break;
            case SPOTR_TYPE_CYCLING:
                ivAll.setImageResource(R.drawable.ic_sport_list_cycling);
                playViewInvisibleAnim(tvCycling);
                break;
            case SPOTR_TYPE_INDOORS:
                ivAll.setImageResource(R.drawable.ic_sport_list_indoors);
                playViewInvisibleAnim(tvIndoors);
                break;
            case SPOTR_TYPE_ALL:
                playViewInvisibleAnim(tvAll);
                break;
        }

        // Shrinks the content from the measured width to 59dp over the same 200ms as the fades.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mWidth, DensityUtils.dip2px(59f));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) llContent.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.width = ((Float) animation.getAnimatedValue()).intValue();
            llContent.setLayoutParams(layoutParams);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        valueAnimator.start();
    }

    public void expandAll() {
        // Nothing checks mIsCollapse here, so a call while expanded still replays the animations.
        // The width grows over 400ms, twice as long as the 200ms fades.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DensityUtils.dip2px(59f), mWidth);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(400);

        LayoutParams layoutParams = (LayoutParams) llContent.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.width = ((Float) animation.getAnimatedValue()).intValue();
            llContent.setLayoutParams(layoutParams);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only once the width is restored, so taps during the expansion still go
                // to expandAll and don't switch tabs.
                mIsCollapse = false;
            }
        });

        valueAnimator.start();

        playViewVisibleAnim(vFirst);
        playViewVisibleAnim(vSecond);
        playViewVisibleAnim(vThird);

        // The first slot goes back to the All icon, matching its label.
        ivAll.setImageResource(R.drawable.ic_sport_list_all);
        playViewVisibleAnim(rlOutdoors);
        playViewVisibleAnim(rlIndoors);
        playViewVisibleAnim(rlCycling);

        // Only the current type's label was faded out by collapseAll; the others are still GONE
        // from earlier switches.
        switch (mCurrentType) {
            case SPOTR_TYPE_OUTDOORS:
                playViewVisibleAnim(tvOutdoors);
                break;
            case SPOTR_TYPE_INDOORS:
                playViewVisibleAnim(tvIndoors);
                break;
            case SPOTR_TYPE_CYCLING:
                playViewVisibleAnim(tvCycling);
                break;
            case SPOTR_TYPE_ALL:
                playViewVisibleAnim(tvAll);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // While collapsed, a tap on any tab only expands; the selection and the listener stay
        // unchanged.
        if (mIsCollapse) {
            expandAll();
            return;
        }

        switch (v.getId()) {
            case R.id.rl_all:
                if (!mCurrentType.equals(SPOTR_TYPE_ALL)) {
                    // If the target label is still showing, e.g. the user taps back to the
                    // previous tab before its collapse animation has ended, the click is ignored.
                    if (tvAll.getVisibility() == View.GONE) {
                        tvAll.setVisibility(View.VISIBLE);
                        // The old label is chosen from mCurrentType before it is overwritten, so
                        // this must run before the assignment below. When the current type is
                        // neither outdoors nor indoors, the fallback is cycling.
                        collapse(mCurrentType.equals(SPOTR_TYPE_OUTDOORS) ? tvOutdoors : mCurrentType.equals(SPOTR_TYPE_INDOORS) ? tvIndoors : tvCycling);
                        mCurrentType = SPOTR_TYPE_ALL;

                        expandAnim(tvAll);
                        if (mClick != null) {
                            // The listener gets the new type at once, before the animations
                            // finish.
                            mClick.onClickType(mCurrentType);
                        }
                    }
                }
                break;
            case R.id.rl_indoors:
                if (!mCurrentType.equals(SPOTR_TYPE_INDOORS)) {
                    if (tvIndoors.getVisibility() == View.GONE) {
                        tvIndoors.setVisibility(View.VISIBLE);

                        collapse(mCurrentType.equals(SPOTR_TYPE_ALL) ? tvAll : mCurrentType.equals(SPOTR_TYPE_OUTDOORS) ? tvOutdoors : tvCycling);
                        mCurrentType = SPOTR_TYPE_INDOORS;

                        expandAnim(tvIndoors);
                        if (mClick != null) {
                            mClick.onClickType(mCurrentType);
                        }
                    }
                }
                break;
            case R.id.rl_outdoors:
                if (!mCurrentType.equals(SPOTR_TYPE_OUTDOORS)) {
                    if (tvOutdoors.getVisibility() == View.GONE) {
                        tvOutdoors.setVisibility(View.VISIBLE);
                        collapse(mCurrentType.equals(SPOTR_TYPE_ALL) ? tvAll : mCurrentType.equals(SPOTR_TYPE_INDOORS) ? tvIndoors : tvCycling);
                        mCurrentType = SPOTR_TYPE_OUTDOORS;

                        expandAnim(tvOutdoors);
                        if (mClick != null) {
                            mClick.onClickType(mCurrentType);
                        }
                    }
                }
                break;
            case R.id.rl_cycling:
                if (!mCurrentType.equals(SPOTR_TYPE_CYCLING)) {
                    if (tvCycling.getVisibility() == View.GONE) {
                        tvCycling.setVisibility(View.VISIBLE);
                        collapse(mCurrentType.equals(SPOTR_TYPE_ALL) ? tvAll : mCurrentType.equals(SPOTR_TYPE_OUTDOORS) ? tvOutdoors : tvIndoors);
                        mCurrentType = SPOTR_TYPE_CYCLING;

                        expandAnim(tvCycling);
                        if (mClick != null) {
                            mClick.onClickType(mCurrentType);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Goes through onClick, so the same rules apply: while collapsed it only expands, and
     * SPOTR_TYPE_ALL or an unknown code does nothing.
     */
    public void preformClick(String type) {
        switch (type) {
            case SPOTR_TYPE_OUTDOORS:
                onClick(rlOutdoors);
                break;
            case SPOTR_TYPE_CYCLING:
                onClick(rlCycling);
                break;
            case SPOTR_TYPE_INDOORS:
                onClick(rlIndoors);
                break;
        }
    }

    /**
     * Reverse of collapse: widens a label from 49dp to 125dp over 200ms. It has no end action
     * because the label was already made VISIBLE by the caller.
     */
    private void expandAnim(View v) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DensityUtils.dip2px(49f), DensityUtils.dip2px(125f));
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);

        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.width = ((Float) animation.getAnimatedValue()).intValue();
            v.setLayoutParams(layoutParams);
        });

        valueAnimator.start();
    }

    private void playViewVisibleAnim(View v) {
        v.setVisibility(View.VISIBLE);

        // Alpha is reset to 0 so the fade always starts from transparent, whatever alpha the view
        // was left at.
        v.setAlpha(0f);
        v.animate().setDuration(200).alpha(1f).start();
    }

    private void playViewInvisibleAnim(View v) {
        v.animate().setDuration(200).alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Set in the end action, so the view keeps taking touches until the fade
                // completes.
                v.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    private void playViewGoneAnim(View v) {
        v.animate().setDuration(200).alpha(v == rlAll ? 1f : 0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                v.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Null until setOnSwitchTypeClick is called; type changes are not reported while it is null.
     */
    private OnSwitchTypeClick mClick;

    public interface OnSwitchTypeClick {
        void onClickType(String type);
    }

    public void setOnSwitchTypeClick(OnSwitchTypeClick click) {
        this.mClick = click;
    }
}
