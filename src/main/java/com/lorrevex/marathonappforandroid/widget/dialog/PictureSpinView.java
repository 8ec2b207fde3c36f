/*
 * Image view that turns a spinner drawable in 30-degree steps. A runnable advances the angle,
 * invalidates the view and reposts itself while the view is attached. Attaching sets the flag and
 * starts the loop. Detaching clears the flag, so the next tick does not repost. onDraw rotates the
 * canvas about the view's center before drawing the image.
 */
package com.lorrevex.marathonappforandroid.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorrevex.marathonappforandroid.R;

public class PictureSpinView extends AppCompatImageView implements PictureIndeterminate {

    private float    mRotateDegrees;
    private int      mFrameTime;
    private boolean  mNeedToUpdateView;
    private Runnable mUpdateViewRunnable;

    public PictureSpinView(Context context) {
        super(context);
        init();
    }

    public PictureSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setImageResource(R.drawable.kprogresshud_spinner);
        // 1000 / 12 gives 83 ms per frame. Twelve 30-degree steps then make one full turn per
        // second.
        mFrameTime = 1000 / 12;

        mUpdateViewRunnable = new Runnable() {
            @Override
            public void run() {
                mRotateDegrees += 30.0f;
                // Keeps the angle in the range 0 to 359. For example, 330 + 30 = 360 wraps to 0.
                mRotateDegrees = mRotateDegrees < 360.0f ? mRotateDegrees : mRotateDegrees - 360.0f;
                invalidate();

                // Once detached, the tick that is already queued still runs once, but it does not
                // queue another.
                if (mNeedToUpdateView) {
                    postDelayed(this, mFrameTime);
                }
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNeedToUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        mNeedToUpdateView = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(mRotateDegrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // 83 divided by the scale: a scale of 2 gives 41 ms per frame, which is twice as fast. A
        // scale of 0 gives float infinity, which the int cast turns into Integer.MAX_VALUE.
        mFrameTime = (int) (83.0f / scale);
    }
}
