/*
 * A button that has to be held down. Pressing shrinks the content to 85% and animates the progress
 * bar from 0 to 100 over one second; releasing early cancels the animation and rolls the bar back
 * to 0 over 200 ms. If the bar reaches 100, onComplete fires, the content scales back, and the bar
 * is reset at the end. The ProgressCallback receives onStart, onComplete or onCancel from the
 * animator listener. mHoldCancelled tells onAnimationEnd, which Android also fires after a cancel,
 * which outcome occurred.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

/**
 * An `Button` with a press and hold progress  animation
 */

public class HoldProgressButton extends RelativeLayout {
    private static final int HOLD_COMPLETE_MILLIS = 1000;
    private static final int HOLD_CANCEL_MILLIS = 200;
    private TextView tvContent;
    private ImageView imgContent;
    private ProgressBar progress;
    private ObjectAnimator mHoldAnimator;
    private ProgressCallback mCallback;
    /**
     * ObjectAnimator.cancel fires onAnimationCancel and then onAnimationEnd, so this is set in the
     * first and cleared in the second, and a cancelled hold does not count as complete.
     */
    private boolean mHoldCancelled;
    private View vContent;

    public HoldProgressButton(Context context) {
        this(context, null);
    }

    public HoldProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoldProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.widget_hold_progress_button, null);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        imgContent = (ImageView) view.findViewById(R.id.img_content);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        vContent = view.findViewById(R.id.v_content);
        addView(view);
    }

    /**
     * Every callback path calls mCallback without a null check, so setProgressCallback must be
     * called before the first press.
     */
    private void onAnimationEndCallBack() {
        if (!mHoldCancelled) {
            mCallback.onComplete();
            // Clicks are disabled for the 400 ms scale-back, and the bar returns to 0 only when
            // that animation ends.
            vContent.animate().scaleX(1.0f).scaleY(1.0f).setDuration(400)
                    .withStartAction(() -> setClickable(false))
                    .withEndAction(() -> {
                        setClickable(true);
                        progress.setProgress(0);
                    })
                    .start();
        } else {
            mHoldCancelled = false;
        }
    }

    private void startProgressing() {
        vContent.setScaleX(0.85f);
        vContent.setScaleY(0.85f);
        // Each press creates a new animator with its own listener, and mHoldAnimator then points
        // to it.
        mHoldAnimator = ObjectAnimator.ofInt(progress, "progress", 0, 100)
                .setDuration(HOLD_COMPLETE_MILLIS);
        mHoldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCallback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationEndCallBack();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCallback.onCancel();
                mHoldCancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mHoldAnimator.start();
    }

    private void stopProgressing() {
        // Acts only while the hold animation is running; a release after completion leaves the
        // scale and bar to the completion path.
        if (mHoldAnimator != null && mHoldAnimator.isRunning()) {
            //cancel 动画会triggle onCancel
            mHoldAnimator.cancel();
            // Rolls the bar back from wherever it stopped; for example, released at 60, it
            // animates from 60 to 0 over 200 ms.
            ObjectAnimator.ofInt(progress, "progress", progress.getProgress(), 0)
                    .setDuration(HOLD_CANCEL_MILLIS)
                    .start();
            vContent.animate().scaleX(1.0f).scaleY(1.0f).setDuration(400)
                    .withStartAction(() -> setClickable(false))
                    .withEndAction(() -> setClickable(true))
                    .start();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, up and cancel are consumed here without calling super, so the standard click
        // handling never sees them; other actions, such as move, go to super.
        boolean hasConsumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startProgressing();
                hasConsumed = true;
                break;
            }
            // The up and cancel cases fall through into the empty default branch, which has no
            // effect.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                stopProgressing();
                hasConsumed = true;
            }
            default: {
            }
        }
        return hasConsumed || super.onTouchEvent(event);
    }

    public void setContent(String str) {
        tvContent.setText(str);
    }

    /**
     * The String overload sets the text, and this int overload sets the image resource.
     */
    public void setContent(int resID) {
        imgContent.setImageResource(resID);
    }

    public void setProgressCallback(ProgressCallback callback) {
        mCallback = callback;
    }


    public interface ProgressCallback {
        void onStart();

        void onComplete();

        void onCancel();
    }
}
