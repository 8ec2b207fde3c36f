/*
 * Screen that only sets the activity_pb layout on top of MarathonBaseActivity, with no views bound
 * and no other behaviour.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class PBActivity extends MarathonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb);

    }
}
