/*
 * Grid view for use inside a scroll view. It measures its height to fit every row and drops move
 * events.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class GridView4ScrollView extends GridView {
    public GridView4ScrollView(Context context) {
        super( context );
    }

    public GridView4ScrollView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets GridView measure all rows instead of a
        // scrolling viewport. The shift keeps the size clear of MeasureSpec's mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST );
        super.onMeasure( widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction()==MotionEvent.ACTION_MOVE) {
            // Returning true without passing moves on keeps the grid and its children from
            // reacting to drags.
            return true;
        }
        return super.dispatchTouchEvent( event );
    }

}
