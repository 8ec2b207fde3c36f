package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.RunDetail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checks a run's medals on the phone, while there is no network: the medals the run holds that the
 * phone's medal wall lacks are new, and are added to the wall.
 */
public class MedalChecker {

    private final Context context;
    private final RunDetail run;

    public MedalChecker(Context context, RunDetail run) {
        this.context = context;
        this.run = run;
    }

    public List<MedalModle> check() {
        List<MedalModle> wall = EquipDao.getInstance(context).getMedals();
        Set<String> known = new HashSet<>();
        for (MedalModle medal : wall) {
            known.add(medal.getId());
        }
        List<MedalModle> earned = new ArrayList<>();
        if (run.list != null) {
            for (MedalModle medal : run.list) {
                if (known.add(medal.getId())) {
                    earned.add(medal);
                }
            }
        }
        if (!earned.isEmpty()) {
            wall.addAll(earned);
            EquipDao.getInstance(context).saveMedals(wall);
        }
        return earned;
    }
}
