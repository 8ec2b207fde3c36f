/*
 * Shows a splash screen from a SplashScreenBean passed in the intent. It goes fullscreen and
 * forwards resume and destroy to its view model. The back key and the base class's default status
 * bar colouring are both turned off.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.databinding.ActivitySplashScreenBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SplashScreenViewModel;

public class SplashScreenActivity extends BaseActivity<ActivitySplashScreenBinding> {

    public SplashScreenViewModel viewModel;

    /**
     * The intent extra key under which the caller must put the SplashScreenBean.
     */
    public static final String SPLASHSCREENBEAN = "splashScreenBean";

    /**
     * fullScreen() runs as a side effect each time the layout ID is requested, not in initView.
     */
    @Override
    public int getContentViewLayoutId() {
        fullScreen();
        return R.layout.activity_splash_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If the extra is missing, a null bean is passed to the view model.
        SplashScreenBean splashScreenBean = (SplashScreenBean) getIntent().getSerializableExtra(SPLASHSCREENBEAN);
        viewModel = new SplashScreenViewModel(getViewBinding(),this,splashScreenBean);
        getViewBinding().setSplashScreenViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * The view model is told after every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    /**
     * 禁止返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * An empty body means whatever the base class does here is skipped for this screen.
     */
    @Override
    public void setDefaultStatusBarColor() {
    }
}
