/*
 * Run control panel that inflates its own layout and turns presses into StateChangeCallback calls
 * while animating which controls show. Pause swaps the pause button for continue and stop, and
 * continue reverses that. Lock fades the controls and shows a slider whose completion restores
 * them. Holding stop hides the side controls until the host calls playUpLongPress. The callback
 * may be null, and every call to it is checked first.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.run.SportType;

public class NewSportStateController extends RelativeLayout
        implements View.OnClickListener {
    /**
     * Duration in milliseconds shared by every fade and slide here.
     */
    private static final int LOCK_ANIM_DURATION = 500;
    private View btnContinue;
    private View btnLock;
    private View btnPause;
    private View btnSettings;
    private View btnStop;
    private ImageView ivMap;
    private RelativeLayout rlController;
    private SlideToUnlockView slideView;
    /**
     * pressTime is the last stop press; upTime is the last release that reached onStopUp. Together
     * they debounce the stop button.
     */
    private long upTime, pressTime;
    private StateChangeCallback mCallback;

    private boolean showMap, isStop;

    public NewSportStateController(Context context) {
        this(context, null);
    }

    public NewSportStateController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public NewSportStateController(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The map button is hidden when the selected sport type is "1", and showMap also gates
        // every later map fade.
        showMap = !"1".equals(SportType.getSelectedType(context));

        View view = inflate(context, R.layout.widget_new_sport_controller, null);

        view.setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rlController = view.findViewById(R.id.rl_controller);

        btnPause = view.findViewById(R.id.btn_pause);
        btnPause.setOnClickListener(this);

        btnContinue = view.findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);

        btnSettings = view.findViewById(R.id.btn_settings);
        btnSettings.setOnClickListener(this);

        btnLock = view.findViewById(R.id.btn_lock);
        btnLock.setOnClickListener(this);

        ivMap = view.findViewById(R.id.iv_map);
        ivMap.setOnClickListener(this);

        ivMap.setVisibility(showMap ? VISIBLE : GONE);

        slideView = view.findViewById(R.id.slide_view);
        slideView.setOnFinishListener(() -> handleUnlock());
        btnStop = view.findViewById(R.id.btn_stop);
        // Stop uses a touch listener instead of a click listener. It returns true for every event,
        // so no click is delivered.
        btnStop.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    // A press within 500 ms of the last counted release skips the down actions.
                    // For example, a down at 1400 after an up at 1000 is ignored.
                    if (pressTime - upTime > 500) {
                        if (mCallback != null) {
                            mCallback.onStopDown();
                        }
                        playOnLongPress();
                        btnStop.animate().scaleX(0.85F).scaleY(0.85F).setDuration(500).start();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a release under 3 s after the press records upTime and calls onStopUp.
                    // A longer hold still restores the scale but reports nothing.
                    if (mCallback != null && System.currentTimeMillis() - pressTime < 3000) {
                        upTime = System.currentTimeMillis();
                        mCallback.onStopUp();
                    }
                    btnStop.animate().scaleX(1F).scaleY(1F).setDuration(500).start();
                    break;
            }
            return true;
        });

        // The panel starts running and unlocked, with continue and the slider hidden.
        btnContinue.setVisibility(GONE);
        slideView.setVisibility(GONE);
        addView(view);
    }

    /**
     * Runs when the slider completes and undoes handleLock. Resetting the slider readies it for
     * the next lock.
     */
    private void handleUnlock() {
        if (mCallback != null) {
            mCallback.onLockStateChanged(false);
        }
        playViewVisibleAnim(rlController);
        playViewVisibleAnim(btnSettings);
        btnLock.setVisibility(VISIBLE);
        playViewGoneAnim(slideView);

        if (showMap) {
            playViewVisibleAnim(ivMap);
        }
        slideView.reset();
    }

    private void playLockAnim(View view) {
        // The lock button slides left by its own left offset to the parent's edge, then jumps back
        // and turns invisible. handleUnlock shows it again without animation.
        view.animate().setDuration(LOCK_ANIM_DURATION).translationX(-view.getLeft())
                .withEndAction(() -> {
                    btnLock.setTranslationX(0);
                    btnLock.setVisibility(INVISIBLE);
                }).start();
    }

    private void playOnLongPress() {
        playViewGoneAnim(btnSettings);
        playViewGoneAnim(btnLock);
        if (showMap) {
            playViewGoneAnim(ivMap);
        }
    }

    private void playUnlockAnim(View view) {
        view.animate().setDuration(LOCK_ANIM_DURATION).alpha(1)
                .translationX(0)
                .start();
    }

    public void playUpLongPress() {
        playViewVisibleAnim(btnSettings);
        playViewVisibleAnim(btnLock);
        if (showMap) {
            playViewVisibleAnim(ivMap);
        }
    }

    /**
     * The view fades out first and only then becomes INVISIBLE, so it keeps its layout space.
     */
    private void playViewGoneAnim(View view) {
        view.animate().setDuration(LOCK_ANIM_DURATION).alpha(0)
                .withEndAction(() -> view.setVisibility(INVISIBLE))
                .start();
    }

    /**
     * Alpha is set to 0 first, so a view that is already visible still fades in from transparent.
     */
    private void playViewVisibleAnim(View view) {
        view.setVisibility(VISIBLE);
        view.setAlpha(0);
        view.animate().setDuration(LOCK_ANIM_DURATION).alpha(1).start();
    }

    public void continueUi() {
        isStop = false;
        playViewVisibleAnim(btnPause);
        playViewGoneAnim(btnContinue);
        playViewGoneAnim(btnStop);
    }

    public void handleLock() {
        if (mCallback != null) {
            mCallback.onLockStateChanged(true);
        }
        playViewGoneAnim(rlController);
        playViewGoneAnim(btnSettings);
        playLockAnim(btnLock);
        playViewVisibleAnim(slideView);

        if (showMap) {
            playViewGoneAnim(ivMap);
        }
    }

    @Override
    public void onClick(View v) {
        // Stop has no case here because its touch listener consumes its events.
        switch (v.getId()) {
            case R.id.btn_settings:
                if (mCallback != null) {
                    mCallback.onSettingOpen();
                }
                break;
            case R.id.btn_pause:
                performPause();
                break;
            case R.id.btn_continue:
                performContinue();
                break;
            case R.id.btn_lock:
                handleLock();
                break;
            case R.id.iv_map:
                if (mCallback != null) {
                    mCallback.toMap(v);
                }
                break;
        }
    }

    public void pauseUi() {
        isStop = true;
        playViewGoneAnim(btnPause);
        playViewVisibleAnim(btnContinue);
        playViewVisibleAnim(btnStop);
    }

    /**
     * The UI changes before the callback fires. pauseUi and continueUi on their own change only
     * the UI.
     */
    public void performContinue() {
        continueUi();
        if (mCallback != null) {
            mCallback.onRunContinue();
        }
    }

    public void performPause() {
        pauseUi();
        if (mCallback != null) {
            mCallback.onRunPause();
        }
    }

    public void setStateChangeCallback(StateChangeCallback callback) {
        mCallback = callback;
    }

    public interface StateChangeCallback {

        void onRunContinue();

        void onRunPause();

        void onLockStateChanged(boolean lock);

        void toMap(View view);

        void onSettingOpen();

        void onStopDown();

        void onStopUp();
    }
}
