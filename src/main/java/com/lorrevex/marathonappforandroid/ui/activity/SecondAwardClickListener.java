package com.lorrevex.marathonappforandroid.ui.activity;

import com.lorrevex.marathonappforandroid.model.GradeModel;

import java.util.List;

/**
 * A tap on the second award shows its name as the grade explanation.
 */
class SecondAwardClickListener extends FirstAwardClickListener {

    private final List<GradeModel.Award> awards;

    SecondAwardClickListener(MyGradeActivity activity, List<GradeModel.Award> awards) {
        super(activity, awards);
        this.awards = awards;
    }

    @Override
    GradeModel.Award award() {
        return awards.get(1);
    }
}
