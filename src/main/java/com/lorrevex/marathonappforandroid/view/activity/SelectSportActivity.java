/*
 * Lets the user pick a sport through a SelectSportViewModel. Every way of closing the screen plays
 * a slide-out-to-top exit animation.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectSportBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SelectSportViewModel;

public class SelectSportActivity extends BaseActivity<ActivitySelectSportBinding> {

    /**
     * The transition is overridden after finishing, so every close path uses it. An enter value of
     * 0 gives the screen underneath no animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SelectSportViewModel selectSportViewModel = new SelectSportViewModel(this,getViewBinding());
        getViewBinding().setSelectSportViewModel(selectSportViewModel);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_select_sport;
    }

}
