/*
 * Keeps a first-display flag and the grade, score and event score last stored in the app's private
 * shared preferences. The constructor loads the four values once. The setters change only this
 * object. setShouldDisplay writes a new snapshot to preferences without updating the loaded
 * fields, so only a new instance sees the stored values.
 */
package com.lorrevex.marathonappforandroid.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrevex.marathonappforandroid.util.AppConstants;

public class LastDisplayGrade {

    private static final String FIRST_DISPLAYED_MY_GRADE = "first_display_my_grade";
    private static final String LAST_TIME_GRADE = "last_time_grade";
    private static final String LAST_TIME_SCROE = "last_time_score";
    private static final String LAST_TIME_EVENT_SCORE = "last_time_event_score";

    private boolean firstDisplay; // 第一次显示给用户？
    private int lastTimeGrade; // 上次显示的grade
    private float lastTimeScore;
    private float lastTimeEventScore;

    private SharedPreferences sp;

    public LastDisplayGrade(Context context) {
        sp = context.getSharedPreferences(AppConstants.getPrefsName(), Context.MODE_PRIVATE);
        shouldDisplay();
    }

    public boolean isFirstDisplay() {
        return firstDisplay;
    }

    public void setFirstDisplay(boolean firstDisplay) {
        this.firstDisplay = firstDisplay;
    }

    public int getLastTimeGrade() {
        return lastTimeGrade;
    }

    public void setLastTimeGrade(int lastTimeGrade) {
        this.lastTimeGrade = lastTimeGrade;
    }

    public float getLastTimeScore() {
        return lastTimeScore;
    }

    public float getLastTimeEventScore() {
        return lastTimeEventScore;
    }

    public void setLastTimeEventScore(float lastTimeEventScore) {
        this.lastTimeEventScore = lastTimeEventScore;
    }

    public void setLastTimeScore(float lastTimeScore) {
        this.lastTimeScore = lastTimeScore;
    }

    /**
     * Defaults apply when a key is absent: firstDisplay is true and every number is 0, as on a
     * fresh install.
     */
    private void shouldDisplay() {
        firstDisplay = sp.getBoolean(FIRST_DISPLAYED_MY_GRADE, true);
        lastTimeGrade = sp.getInt(LAST_TIME_GRADE, 0);
        // Scores are stored as longs, so they hold whole numbers only, and each long is widened to
        // float when read back.
        lastTimeScore = sp.getLong(LAST_TIME_SCROE, 0);
        lastTimeEventScore = sp.getLong(LAST_TIME_EVENT_SCORE, 0);
    }

    /**
     * apply queues the write asynchronously, and the same edit also clears the first-display flag.
     */
    public void setShouldDisplay(GradeModel model) {
        sp.edit()
                .putBoolean(FIRST_DISPLAYED_MY_GRADE, false)
                .putInt(LAST_TIME_GRADE, model.getGrade())
                .putLong(LAST_TIME_SCROE, model.getScore())
                .putLong(LAST_TIME_EVENT_SCORE, model.getEventScore())
                .apply();
    }
}
