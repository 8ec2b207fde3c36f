/*
 * Shows the total distance layout and does nothing else; no view binding or title is set up here.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class TotalDistanceActivity extends MarathonBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_distance);
    }
}
