/*
 * Sorts the fetched medals with MyAchieveDetailActivity.compareMedals and passes them to the
 * detail screen. This callback has no loading dialog to end, and showErrors decides whether a
 * failure is told.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.ui.fragment.QuietCallback;

import java.util.Collections;
import java.util.List;

/**
 * The user's medals, in their order on the wall, fill the medal pages.
 */
class MyAchieveDetailMedalsCallback extends QuietCallback<List<MedalModle>> {

    private final MyAchieveDetailActivity activity;

    MyAchieveDetailMedalsCallback(Context context, MyAchieveDetailActivity activity, boolean showErrors) {
        super(context, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MedalModle> medals) {
        // Nothing happens when the list is null or the screen is finishing, so a late answer never
        // reaches a closing screen.
        if (medals != null && !activity.isFinishing()) {
            // Sorts the received list in place.
            Collections.sort(medals, MyAchieveDetailActivity::compareMedals);
            activity.onMedalsLoaded(medals);
        }
    }
}
