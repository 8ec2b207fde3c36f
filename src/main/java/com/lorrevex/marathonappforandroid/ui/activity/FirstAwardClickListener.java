package com.lorrevex.marathonappforandroid.ui.activity;

import android.view.View;

import com.lorrevex.marathonappforandroid.model.GradeModel;

import java.util.List;

/**
 * A tap on the first award shows its name as the grade explanation.
 */
class FirstAwardClickListener implements View.OnClickListener {

    private final MyGradeActivity activity;
    private final List<GradeModel.Award> awards;

    FirstAwardClickListener(MyGradeActivity activity, List<GradeModel.Award> awards) {
        this.activity = activity;
        this.awards = awards;
    }

    /** The award this listener stands for. */
    GradeModel.Award award() {
        return awards.get(0);
    }

    @Override
    public void onClick(View view) {
        activity.setExplainText(award().name);
    }
}
