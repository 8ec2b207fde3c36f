/*
 * Wraps the input method service to show or hide the soft keyboard for one EditText and sets the
 * window's soft input state. It also keeps a full-screen layout's first content child as tall as
 * the visible window while the keyboard is up. fixAndroidBug5497 does this on each global layout
 * pass of that child and remembers the last height it applied.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * The system service is cast without a check, so each caller tests the result for null.
     */
    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * show false keeps the keyboard hidden when the window opens; true lets it show.
     */
    public static void showKeyboard(Activity activity, boolean show) {
        activity.getWindow().setSoftInputMode(show
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static void hideInputMethod(EditText editText) {
        InputMethodManager manager = imm(editText.getContext());
        if (null != manager) {
            // Hiding needs only the window token, so the EditText does not have to hold focus.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void openInputMethod(EditText editText) {
        // The view is made focusable and given focus first, because showSoftInput acts on the view
        // that currently has input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager manager = imm(editText.getContext());
        if (null != manager) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A full-screen window does not resize for the keyboard (Android issue 5497): the content
     * height is set to the visible height whenever that changes.
     */
    public static void fixAndroidBug5497(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // With no content frame, or an empty one, there is nothing to resize.
        if (null == content || content.getChildCount() == 0) {
            return;
        }
        View child = content.getChildAt(0);
        int[] lastHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            child.getWindowVisibleDisplayFrame(rect);
            // The bottom edge of the visible frame is used, not its height. For example, a
            // keyboard that covers the lowest 800 pixels of a 2000-pixel screen gives a bottom of
            // 1200, so the child is set to 1200 tall.
            int visibleHeight = rect.bottom;
            // Only a changed height is applied. requestLayout causes another global layout pass,
            // and the unchanged height then stops the loop.
            if (visibleHeight != lastHeight[0]) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = visibleHeight;
                child.requestLayout();
                lastHeight[0] = visibleHeight;
            }
        });
    }
}
