/*
 * Shows a list of run tips in a bar and cycles through them every three seconds when rolling is
 * on. Two stacked copies of the tip layout are used: child 0 always shows the current tip and
 * child 1 is a spare. On each tick the spare takes the outgoing tip and animates away while child
 * 0 is refilled with the next tip and animates in, using the up, fade or left style. Rolling stops
 * when the view is detached or hidden, and is restarted from the first tip on reattach if it was
 * running.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunTip;
import com.lorrevex.marathonappforandroid.route.RouteManager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import nc.Logger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RollingTipBar extends RelativeLayout {

    public static final int STYLE_UP = 0;
    public static final int STYLE_FADE = 1;
    public static final int STYLE_LEFT = 2;

    private int mStyle = STYLE_UP;
    /**
     * Index into mTips of the tip shown in child 0; reset to 0 by each start.
     */
    private int mCurrentTipIndex;
    private List<RunTip> mTips;
    private boolean mIsRolling = false;
    /**
     * Slide distance for the up style, read from a dimension resource in init.
     */
    private int mItemHeight;
    private Disposable mRollingSubscription;
    /**
     * Set only on detach, and only if rolling was active then, so that attach knows to restart.
     */
    private boolean mResumeRolling;

    public RollingTipBar(Context context) {
        super(context);
        init();
    }

    public RollingTipBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RollingTipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The bar starts hidden and stays so until a rolling start with at least one tip. The two
     * inflated children are what startRolling reads as getChildAt(0) and getChildAt(1), so both
     * must be added before rolling.
     */
    private void init() {
        hide();
        addTipView();
        addTipView();
        mItemHeight = getContext().getResources().getDimensionPixelSize(R.dimen.alert_item_height);

    }

    private void addTipView() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        View itemView = View.inflate(getContext(), R.layout.item_run_alert, null);
        itemView.setLayoutParams(params);
        this.addView(itemView);
    }

    public synchronized void addTip(RunTip tip) {
        if (mTips == null) {
            mTips = new ArrayList<>();
        }
        mTips.add(tip);
    }

    public synchronized void addTips(List<RunTip> tips) {
        if (mTips == null) {
            mTips = new ArrayList<>();
        }
        mTips.addAll(tips);
    }

    public synchronized void clearTips() {
        stopRolling();
        if (mTips == null) {
            mTips = new ArrayList<>();
            return;
        }
        mTips.clear();
    }

    /**
     * Stores the given list itself, so later addTip or clearTips calls change the caller's list.
     */
    public void setData(List<RunTip> tipList) {
        this.mTips = tipList;
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        stopRolling();
        this.setVisibility(View.GONE);
    }

    public void setStyle(int style) {
        this.mStyle = style;
    }

    /**
     * Only calls start or stop when the requested state differs from mIsRolling, so enabling twice
     * creates one timer.
     */
    public synchronized void setRollingEnabled(boolean enabled) {
        if (mIsRolling && !enabled) {
            stopRolling();
        } else if (!mIsRolling && enabled) {
            startRolling();
        }
    }

    private void startRolling() {
        // With no tips nothing is shown and no timer starts.
        if (mTips == null || mTips.isEmpty()) return;
        final View currentView = this.getChildAt(0);
        final View nextView = this.getChildAt(1);
        // The spare is made invisible so only the first tip shows until the first tick.
        nextView.setAlpha(0);
        mCurrentTipIndex = 0;
        show();
        applyTipView(currentView, mTips.get(mCurrentTipIndex));
        // A single tip is shown without a timer and mIsRolling stays false, so a later enable call
        // can try again.
        if (mTips.size() <= 1) return;
        else {
            mIsRolling = true;
        }
        // observeOn the main thread keeps every view change in this callback on the UI thread.
        // Errors are passed to Logger.onError.
        mRollingSubscription = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Wraps to the start: with 3 tips and index 2, the target is 0.
                    int targetIndex = mCurrentTipIndex + 1 >= mTips.size() ? 0 : mCurrentTipIndex + 1;
                    // The spare gets the tip now on screen so it can play the outgoing part of the
                    // animation.
                    applyTipView(nextView, mTips.get(mCurrentTipIndex));
                    switch (mStyle) {
                        case STYLE_FADE:
                            applyFadingAnim(nextView, currentView);
                            break;
                        case STYLE_LEFT:
                            applyLeftOutAnim(nextView, currentView);
                            break;
                        default:
                        case STYLE_UP:
                            applyUpRollingAnim(nextView, currentView);
                            break;
                    }
                    // Child 0 is refilled with the next tip as it animates in, so child 0 keeps
                    // holding the tip at mCurrentTipIndex.
                    applyTipView(currentView, mTips.get(targetIndex));
                    mCurrentTipIndex = targetIndex;
                }, Logger::onError);
    }


    private void stopRolling() {
        if (mRollingSubscription != null && !mRollingSubscription.isDisposed()) {
            mRollingSubscription.dispose();
        }
        mIsRolling = false;
        // Clearing this here means an explicit stop or hide cancels any pending resume.
        mResumeRolling = false;
    }

    @Override
    protected synchronized void onDetachedFromWindow() {
        // stopRolling resets mResumeRolling, so the rolling state is saved before the call and
        // written back after it.
        boolean wasRolling = mIsRolling;
        stopRolling();
        mResumeRolling = wasRolling;
        super.onDetachedFromWindow();
    }

    @Override
    protected synchronized void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeRolling) {
            mResumeRolling = false;
            // Restarting goes through startRolling, which begins again at index 0.
            setRollingEnabled(true);
        }
    }

    private void applyFadingAnim(View oldView, View currentView) {
        oldView.setAlpha(1);
        currentView.setAlpha(0);
        oldView.animate().alpha(0).start();
        currentView.animate().alpha(1).start();
    }

    private void applyLeftOutAnim(View oldView, View currentView) {
        // The old view slides left by its full measured width while the new one enters from the
        // right edge.
        int width = oldView.getMeasuredWidth();
        oldView.setTranslationX(0);
        oldView.setAlpha(1);
        currentView.setTranslationX(width);
        currentView.setAlpha(0);
        oldView.animate().translationX(-width).alpha(0).start();
        currentView.animate().translationX(0).alpha(1).start();
    }

    private void applyUpRollingAnim(View oldView, View currentView) {
        oldView.setTranslationY(0);
        oldView.setAlpha(1);
        currentView.setTranslationY(mItemHeight);
        currentView.setAlpha(0);
        oldView.animate().translationY(-mItemHeight).alpha(0).start();
        currentView.animate().translationY(0).alpha(1).start();
    }

    private void applyTipView(View targetView, RunTip tip) {
        // A null tip leaves the view showing whatever it held before.
        if (tip == null) {
            return;
        }
        TextView tvTip = targetView.findViewById(R.id.tv_alert);
        tvTip.setText(tip.getDetail());
        ImageView ivIcon = targetView.findViewById(R.id.img_icon);
        if (!TextUtils.isEmpty(tip.getIcon())) {
            Glide.with(getContext()).load(tip.getIcon()).into(ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.ic_run_tip_default);
        }
        if (tip.getRoute() != null) {
            targetView.findViewById(R.id.img_anchor).setVisibility(VISIBLE);
            // The tip is kept in the tag so the click opens the route of the tip this view holds
            // when clicked, even after the view has been rebound.
            targetView.setTag(tip);
            targetView.setOnClickListener(v -> {
                if (v.getTag() != null && v.getTag() instanceof RunTip) {
                    RunTip tagTip = (RunTip) v.getTag();
                    RouteManager.getInstance().route(tagTip.getRoute());
                }
            });
        } else {
            // Both views are rebound many times, so the anchor, tag and listener from an earlier
            // tip with a route must be cleared here.
            targetView.findViewById(R.id.img_anchor).setVisibility(GONE);
            targetView.setTag(null);
            targetView.setOnClickListener(null);
        }
    }
}
