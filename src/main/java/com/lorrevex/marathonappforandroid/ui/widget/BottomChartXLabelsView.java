/*
 * Draws the distance axis labels, in kilometres, under a chart. setDistance turns a metre string
 * into kilometres and rebuilds the label list. onMeasure sizes the height to one line of text
 * unless the parent fixes it. onDraw spaces the labels evenly across the screen width minus the
 * left and right margins. The margins must be set before drawing, and the view's context must be
 * an Activity because the width comes from the screen.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lorrevex.marathonappforandroid.util.DatePickerUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomChartXLabelsView extends View {

    protected Paint paint;
    private List<String> labels;
    private Rect textBounds;
    private int marginRight;
    /**
     * Total distance in kilometres. A value of 0 means no labels are built.
     */
    private float distance;
    /**
     * Number of label steps that span the content width. onDraw divides the width by it to get the
     * pixel gap between labels.
     */
    private float stepWidth;

    private int marginLeft;

    public BottomChartXLabelsView(Context context) {
        this(context, null);
    }

    public BottomChartXLabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomChartXLabelsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Measures a digit string so the height fits one line of label text plus the vertical
        // padding. An exact height from the parent is kept as given.
        if (heightMode != MeasureSpec.EXACTLY) {
            String labelExample = "1234567890";
            paint.getTextBounds(labelExample, 0, labelExample.length(), textBounds);
            heightSize = textBounds.height() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    private void initView() {
        labels = new ArrayList<>( );
        textBounds = new Rect( );
        paint = new Paint( );
        paint.setColor( Color.WHITE );
        paint.setTextAlign( Paint.Align.CENTER );
        paint.setTextSize( com.github.mikephil.charting.utils.Utils.convertDpToPixel( 10 ) );
    }

    public void setDistance(String distance) {
        if (distance != null) {
            // The input is in metres, so "42195" becomes 42.195 km. A null input keeps the
            // previous distance, but the labels are still rebuilt.
            this.distance = Float.valueOf( distance ) / 1000;
        }
        updateLabels( );
        invalidate( );
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    private void updateLabels() {
        labels.clear( );
        if (distance != 0) {
            // Under 1 km only the two ends are labelled. stepWidth is 1, so the second label lands
            // at the right edge; for example, 0.5 gives "0" and "0.50".
            if (distance < 1f) {
                labels.add( "0" );
                labels.add( String.format( "%.2f", distance ) );
                stepWidth = 1;
            } else if (distance <= 7) {
                stepWidth = distance;
                for (int i = 0; i <= distance; i++) {
                    labels.add( String.valueOf( i ) );
                }
            } else {
                // Beyond 7 km, at most five labels are placed at a rounded step. For example, 10
                // km gives step 3, stepWidth 3.33 and labels 0, 3, 6 and 9, and 42.195 km gives
                // step 11 and labels 0, 11, 22 and 33.
                int labelSplitNum = 4;
                int step = Math.round( distance / labelSplitNum );
                stepWidth = distance * 1f / step;
                for (int i = 0; i <= labelSplitNum && i * step <= distance; i++) {
                    labels.add( String.valueOf( i * step ) );
                }
            }
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );
        // Takes the screen width instead of the view's own width. The cast needs an Activity
        // context.
        int contentWidth = DatePickerUtil.getScreenWidth( (Activity) (getContext( )) );
        // 实际内容宽度
        int realContentWidth = contentWidth - marginRight - marginLeft;
        int stepWeight = Math.round( realContentWidth * 1f / stepWidth );

        for (int i = 0; i < labels.size( ); i++) {
            // The paint centres text, so each label is centred on left, with its baseline at the
            // bottom edge of the view.
            int left = marginLeft + i * stepWeight;
            paint.getTextBounds( labels.get( i ), 0, labels.get( i ).length( ), textBounds );
            canvas.drawText( labels.get( i ), left, getHeight( ), paint );
        }
        //绘制评率值是1.52也可显示
        if (distance > 1f) {
            // A distance above 1 km always yields at least two labels, so labels.get(1) below is
            // the first step value.
            String value = String.format( "%.2f", distance );
            //如果1.52与最大值大于最小步长的1/4
            if (distance - Float.valueOf( labels.get( labels.size( ) - 1 ) )
                    > (Float.valueOf( labels.get( 1 ) ) - 0f) / 4) {
                // In the 10 km example, 10 - 9 = 1 exceeds 3 / 4, so "10.00" is drawn with its
                // centre half its width inside the right margin.
                paint.getTextBounds( value, 0, value.length( ), textBounds );
                canvas.drawText( value, contentWidth - marginRight - textBounds.width( ) / 2, getHeight( ), paint );
            }
        }

    }
}
