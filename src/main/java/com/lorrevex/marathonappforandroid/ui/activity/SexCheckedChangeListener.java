/*
 * Records the sex picked in ChoiceSexActivity's radio group as a code in the activity's
 * selectedSex.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.widget.RadioGroup;

import com.lorrevex.marathonappforandroid.R;

/**
 * The gender chosen on the sex screen: 1 male, 2 female.
 */
class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final ChoiceSexActivity activity;

    SexCheckedChangeListener(ChoiceSexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only radioFemale gives 2. Any other checked id, including -1 when the group is cleared,
        // gives 1.
        activity.selectedSex = checkedId == R.id.radioFemale ? 2 : 1;
    }
}
