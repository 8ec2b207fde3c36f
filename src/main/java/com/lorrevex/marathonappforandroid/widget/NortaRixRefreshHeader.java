/*
 * A SmartRefreshLayout header that shows a LoadingDrawable inside a full-width, 55 dp tall
 * ImageView. Pulling down starts the drawable's animation, and finishing the refresh stops it;
 * release and other state changes do nothing. onMeasure gives the image view exactly the offered
 * width and its fixed height, then the header takes that size within the parent's limits.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.DensityUtils;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class NortaRixRefreshHeader extends SimpleComponent implements RefreshHeader {

    private LoadingDrawable mLoadingDrawable;
    private ImageView mImageView;

    public NortaRixRefreshHeader(Context context) {
        this(context, null);
    }

    public NortaRixRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NortaRixRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        // The new ImageView has no size yet, so create defers building the circle until its first
        // layout.
        mLoadingDrawable = LoadingDrawable.create(mImageView);
        mLoadingDrawable.setPaintColor(ContextCompat.getColor(context, R.color.finding_bg));
        mImageView.setImageDrawable(mLoadingDrawable);
        mSpinnerStyle = SpinnerStyle.Translate;
        addView(mImageView, RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(55f));
        // Adds 5 dp of padding above and below.
        mImageView.setPadding(0,DensityUtils.dip2px(5f),0,DensityUtils.dip2px(5f));
        setGravity(RelativeLayout.CENTER_IN_PARENT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces exactly the offered width and the 55 dp height from the layout params, whatever
        // mode the parent used.
        int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(((RelativeLayout.LayoutParams)mImageView.getLayoutParams()).height, MeasureSpec.EXACTLY);
        mImageView.measure(widthSpec, heightSpec);
        // resolveSize keeps the image view's size unless the parent's spec limits it.
        super.setMeasuredDimension(resolveSize(mImageView.getMeasuredWidth(), widthMeasureSpec), resolveSize(mImageView.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
          case PullDownToRefresh:
            // startAnim restarts from 0 if the animation is already running.
            mLoadingDrawable.startAnim();
            break;
          default:
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mLoadingDrawable.stopAnim();
        // Returns 0 as the delay in milliseconds before the layout closes the header, so it closes
        // at once.
        return 0;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Redraws the whole header for any drawable that reports a change to it.
        invalidate();
    }
}
