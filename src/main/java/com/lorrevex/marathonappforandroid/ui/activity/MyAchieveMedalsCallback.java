package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.MedalModle;

import java.util.List;

/**
 * The user's medals fill the medal wall and are kept on the phone for offline use.
 */
class MyAchieveMedalsCallback extends LoadingCallback<List<MedalModle>> {

    private final MyAchieveActivity activity;

    MyAchieveMedalsCallback(Context context, MyAchieveActivity activity, boolean showErrors) {
        super(context, activity, showErrors);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MedalModle> medals) {
        if (medals != null) {
            EquipDao.getInstance(activity).saveMedals(medals);
            activity.showMedals(medals);
        }
    }
}
