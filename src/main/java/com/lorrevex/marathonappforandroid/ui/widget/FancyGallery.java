/*
 * Gallery that shrinks each child according to how far its centre lies from the gallery's centre,
 * so the centred child stays at full size. The scale is applied through the static child
 * transformation. onScrollChanged refreshes it by invalidating every child. setUnselectedScale
 * sets the scale floor and setScaleGravity sets the point the child shrinks toward; they default
 * to 0.6 and centre.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 设置中间部分的图片放大,两边缩小
 */
public class FancyGallery extends Gallery {
    /**
     * Smallest scale, reached by any child whose centre is one child width or more from the
     * gallery centre.
     */
    private float unselectedScale;
    private int scaleGravity;

    public FancyGallery(Context context) {
        this( context, null );
    }

    public FancyGallery(Context context, AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public FancyGallery(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        //添加间隔距离
        setSpacing( 0 );

        //设置两边的缩放倍数
        setUnselectedScale( 0.6f );
        //设置缩放图片的Gravity
        setScaleGravity( Gravity.CENTER );
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setScaleGravity(int scaleGravity) {
        this.scaleGravity = scaleGravity;
    }

    @Override
    protected boolean getChildStaticTransformation(View view, Transformation transformation) {
        super.getChildStaticTransformation( view, transformation );
        transformation.setTransformationType( Transformation.TYPE_BOTH );
        Matrix matrix = transformation.getMatrix( );
        int viewWidth = view.getWidth( );
        int viewHeight = view.getHeight( );
        int centerOfGallery = this.getCenterOfGallery( );
        int centerOfViewX = getViewCenter( view );
        float distanceFromCenter = Math.abs( centerOfViewX - centerOfGallery );
        // The scale loss grows linearly with distance up to one child width. For example, a 200 px
        // child 100 px off centre loses 0.5 * 0.4 = 0.2 and is drawn at 0.8.
        float adScale = Math.min( distanceFromCenter / viewWidth, 1.0F ) * (1.0F - this.unselectedScale);
        float actualScale = 1.0f - adScale;
        matrix.setScale( actualScale, actualScale );
        // Left or unspecified horizontal gravity leaves this at 0, so the child shrinks toward its
        // left edge. With centre gravity, the 0.2 example shifts the child by 200 * 0.2 / 2 = 20
        // px.
        float scaleXDiff = 0.0F;
        // The masks split scaleGravity into its horizontal and vertical parts, so the default
        // CENTER shifts the child by half of the lost width and height.
        switch (this.scaleGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                scaleXDiff = viewWidth * adScale / 2.0F;
                break;
            case Gravity.RIGHT:
                scaleXDiff = viewWidth * adScale;
                break;
        }

        float scaleYDiff = 0.0F;
        switch (this.scaleGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                scaleYDiff = viewHeight * adScale / 2.0F;
                break;
            case Gravity.BOTTOM:
                scaleYDiff = viewHeight * adScale;
                break;
        }

        matrix.postTranslate( scaleXDiff, scaleYDiff );
        // Returning true makes the framework apply the transformation.
        return true;
    }

    private int getCenterOfGallery() {
        // Centre of the area inside the horizontal padding, in the gallery's own coordinates,
        // which matches the left-based child centre computed below.
        return (this.getWidth( ) - this.getPaddingLeft( ) - this.getPaddingRight( )) / 2 + this.getPaddingLeft( );
    }

    private static int getViewCenter(View view) {
        return view.getLeft( ) + view.getWidth( ) / 2;
    }

    // 滚动时重绘子视图以更新缩放
    @Override
    protected void onScrollChanged(int newHorizontal, int newVertical, int oldHorizontal, int oldVertical) {
        super.onScrollChanged( newHorizontal, newVertical, oldHorizontal, oldVertical );

        // Invalidating each child makes the framework ask for the transformation again at the new
        // positions.
        for (int childCount = this.getChildCount( ), position = 0; position < childCount; ++position) {
            View child = this.getChildAt( position );
            child.invalidate( );
        }

    }
}
