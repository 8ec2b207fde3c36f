package com.lorrevex.marathonappforandroid.marathon;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.marathon.dao.EquipDao;
import com.lorrevex.marathonappforandroid.model.Account;

import java.util.Locale;

/**
 * The signed-in runner's training-plan state before a run: the plan level started or declined
 * (kept per user on the phone) and, without a plan, the distance run so far.
 */
public class MarathonSession {

    private final Context context;
    private final SharedPreferences prefs;

    public MarathonSession(Context context, Account account) {
        this.context = context;
        prefs = context.getSharedPreferences("marathon_session_" + account.id, Context.MODE_PRIVATE);
    }

    /** The text shown before the plan answers: the started level, else the recommendation to start one. */
    public String getPlanContent() {
        String level = prefs.getString("plan_level", null);
        return level == null ? context.getString(R.string.training_program_mileage_recommendation_before) : level;
    }

    /** Without a plan: the kilometres kept on the phone. */
    public String getNoPlanMileage() {
        return String.format(Locale.US, "%.2f km", EquipDao.getInstance(context).getTotalDistance());
    }

    public void startPlan(String level) {
        prefs.edit().putString("plan_level", level).remove("declined_level").apply();
    }

    public void declinePlan(String level) {
        prefs.edit().putString("declined_level", level).apply();
    }
}
