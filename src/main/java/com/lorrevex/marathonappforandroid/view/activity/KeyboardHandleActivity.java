/*
 * Base for screens that drop the soft keyboard when the user taps away from chosen edit views. On
 * each touch-down, dispatchTouchEvent lets touches on the views from filterViewByIds pass
 * unchanged. Otherwise, if the focused view is an EditText whose id is in hideSoftByEditViewIds
 * and the touch misses every view with those ids, it hides the keyboard and clears that view's
 * focus. Both hooks return null here, so nothing happens unless a subclass overrides
 * hideSoftByEditViewIds. Every touch is still passed on to the superclass.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class KeyboardHandleActivity<ViewDataBinding extends androidx.databinding.ViewDataBinding> extends BaseActivity<ViewDataBinding> {
    /**
     * Views whose touches never close the keyboard; null means none.
     */
    public View[] filterViewByIds() {
        return null;
    }

    /**
     * Ids of the edit views to watch; null or empty turns the feature off. The listed ids also
     * count as touch targets that keep the keyboard open.
     */
    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * Clears focus only when the view's id appears in ids. A null view or a null or empty id list
     * does nothing.
     */
    public void clearViewFocus(View view, int... ids) {
        if (view == null || ids == null || ids.length <= 0) {
            return;
        }
        for (int i : ids) {
            if (view.getId() == i) {
                view.clearFocus();
                return;
            }
        }
    }

    // Hides the soft keyboard when a touch lands outside the watched edit views
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is checked; move and up
        // events pass straight through.
        if (ev.getAction() == 0) {
            if (isTouchView(filterViewByIds(), ev)) {
                return super.dispatchTouchEvent(ev);
            }
            // Guards the calls below, which iterate the array and would fail on null.
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }
            View currentFocus = getCurrentFocus();
            if (isFocusEditText(currentFocus, hideSoftByEditViewIds())) {
                if (isTouchView(hideSoftByEditViewIds(), ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                // The keyboard is hidden before focus is cleared because hideInputForce needs the
                // current focus to get the window token.
                hideInputForce();
                clearViewFocus(currentFocus, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does nothing when no view has focus. HIDE_NOT_ALWAYS hides the keyboard unless it was shown
     * with SHOW_FORCED.
     */
    public void hideInputForce() {
        if (getCurrentFocus() == null) {
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * True only for an EditText whose id is in ids; any other view type returns false without
     * reading ids.
     */
    public boolean isFocusEditText(View view, int... ids) {
        if (view instanceof EditText) {
            for (int i : ids) {
                if (((EditText) view).getId() == i) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Bounds are exclusive: a view at left 100 with width 50 matches x only strictly between 100
     * and 150. The first hit returns true, and the location array is reused for each view.
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }
        int length = views.length;
        int[] location = new int[2];
        for (int i = 0; i < length; i++) {
            views[i].getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (ev.getX() > left && ev.getX() < left + views[i].getWidth() && ev.getY() > top && ev.getY() < top + views[i].getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same bounds test, but views are found by id, and ids with no view in the layout are skipped.
     * ids must not be null.
     */
    public boolean isTouchView(int[] ids, MotionEvent ev) {
        int[] location = new int[2];
        for (int i : ids) {
            View view = findViewById(i);
            if (view != null) {
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                if (ev.getX() > left && ev.getX() < left + view.getWidth() && ev.getY() > top && ev.getY() < top + view.getHeight()) {
                    return true;
                }
            }
        }
        return false;
    }
}
