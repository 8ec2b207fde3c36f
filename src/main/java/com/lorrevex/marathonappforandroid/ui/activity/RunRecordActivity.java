/*
 * Shows the run record screen by setting its layout, with no other behaviour of its own.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class RunRecordActivity extends MarathonBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_record);
    }
}
