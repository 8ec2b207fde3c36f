/*
 * Shows a screen built entirely from its layout, with no code of its own.
 */
package com.lanvarex.activity;

import com.lorrevex.marathonappforandroid.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_show_picture)
public class ActivityShowPicture extends BaseActivity {

}
