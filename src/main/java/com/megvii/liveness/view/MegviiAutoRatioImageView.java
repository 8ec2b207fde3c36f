/*
 * Image view that sizes itself from its measured width or height and either a fixed ratio or its
 * drawable's own proportions. The two-argument constructor reads ratio and prefer from XML; prefer
 * 0 keeps the width, and any other value keeps the height.
 */
package com.megvii.liveness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixlelor.fql_pay.R;

public class MegviiAutoRatioImageView extends ImageView {
    public MegviiAutoRatioImageView(Context context) {
        super(context);
    }

    public MegviiAutoRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.MegviiAutoRatioImageView);
        if(a!=null){
            mRatio = a.getFloat(R.styleable.MegviiAutoRatioImageView_ratio,-1);
            mPrefer = a.getInt(R.styleable.MegviiAutoRatioImageView_prefer, 0);
            a.recycle();
        }
    }

    /**
     * Attributes are not read here, so ratio stays -1 and prefer stays 0.
     */
    public MegviiAutoRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public float mRatio = -1;
    public int mPrefer = 0;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);


        // A negative ratio, the default, means follow the drawable; with no drawable, normal
        // ImageView measuring applies.
        if(mRatio < 0){
            if(getDrawable() == null){
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }else{
                int sw = getDrawable().getIntrinsicWidth();
                int sh = getDrawable().getIntrinsicHeight();

                if(mPrefer == 0){
                    // Height scales with the drawable: width 300 and a 200x100 drawable give
                    // 300*100/200 = 150.
                    int desH = w * sh/sw;
                    setMeasuredDimension(w,desH);
                }else {
                    int desW = sw * h/sh;
                    setMeasuredDimension(desW, h);
                }

            }
        }else{
            if(mPrefer == 0){
                // Ratio is height over width: width 400 and ratio 0.5 give height 200.
                int desH = (int) (w * mRatio);
                setMeasuredDimension(w, desH);
            }else{
                int desW = (int) (h / mRatio);
                setMeasuredDimension(desW,h);
            }
        }
    }
}
