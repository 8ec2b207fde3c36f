/*
 * Activity base that reports each resume and pause to the analytics agent after the parent's own
 * handling runs.
 */
package com.lorrevex.marathonappforandroid;

public class BaseActivity extends com.ralmebex.ui.BaseActivity {
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
