/*
 * Fills its area with a solid colour and slides a translucent highlight bitmap across it as a
 * loading shimmer. Each instance registers with MatchCenterLoadingViewHelper and uses its shared
 * bitmap. The helper's animator moves every instance through refresh, which passes a screen-space
 * position. onLayout records the view's own screen left so that onDraw can convert the position
 * into view coordinates.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;

public class MatchCenterLoadingView extends View {

    private Paint mPaint;
    private Paint shapePaint;
    private Rect srcRect;
    private Rect destRect;
    private Bitmap drawableSrc;
    private int bgColor;
    /**
     * A reused buffer for getLocationOnScreen, which writes x and then y.
     */
    private int[] location = new int[2];
    private int screenLeft;
    private int x;
    private int marginLeft;

    public MatchCenterLoadingView(Context context) {
        this(context, null);
    }

    public MatchCenterLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCenterLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MatchCenterLoadingView, defStyleAttr, 0);

        drawableSrc = MatchCenterLoadingViewHelper.getInstance().getBitmap();
        // Index 0 is the first attribute of the styleable; if it is not set, the colour falls back
        // to colorPrimary.
        bgColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary));
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);
        shapePaint = new Paint();
        // An alpha of 77 out of 255 draws the highlight at about 30 percent opacity.
        shapePaint.setAlpha(77);
        destRect = new Rect();
        // srcRect stays null when the shared bitmap is missing or recycled, which makes onDraw
        // skip all drawing.
        if (drawableSrc != null && !drawableSrc.isRecycled()) {
            srcRect = new Rect(0, 0, drawableSrc.getWidth(), drawableSrc.getHeight());
        }

        // 注册到集中加载类中
        MatchCenterLoadingViewHelper.getInstance().attach(MatchCenterLoadingView.this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This also catches a bitmap recycled later by the helper's destroy, because this view
        // keeps its own reference.
        if (drawableSrc == null || srcRect == null || drawableSrc.isRecycled()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
        // The right edge sits at x relative to the view; x 500, screenLeft 100 and bitmap width
        // 200 give left 200 and right 400. The height is stretched to fit the view.
        destRect.left = x - screenLeft - drawableSrc.getWidth();
        destRect.right = x - screenLeft;
        destRect.top = 0;
        destRect.bottom = getHeight();
        canvas.drawBitmap(drawableSrc, srcRect, destRect, shapePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getLocationOnScreen(location);
        screenLeft = location[0];
    }

    public void refresh(int nowLeft) {
        x = nowLeft + marginLeft;
        // postInvalidate can be called from off the UI thread.
        postInvalidate();
    }

    public void setMarginLeft(int percentage) {
        // Stores the argument times the screen width in pixels, which is added to every later
        // refresh position.
        marginLeft = percentage * ScreenUtil.getScreenWidth();
    }
}
