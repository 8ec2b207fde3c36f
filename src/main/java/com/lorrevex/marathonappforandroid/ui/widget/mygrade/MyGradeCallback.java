package com.lorrevex.marathonappforandroid.ui.widget.mygrade;

/**
 * What the grade scale tells its screen: where to scroll, and the text to show under it.
 */
public interface MyGradeCallback {

    void scrollToPosition(int position);

    void showMessage(String message);

    void setExplainText(String text);

    /** A hint about the grade the scale points at, shown as the explanation. */
    default void showTip(String tip) {
        setExplainText(tip);
    }

    /** The user's total points; screens that show them on their own need nothing more. */
    default void showScore(String score) {
    }
}
