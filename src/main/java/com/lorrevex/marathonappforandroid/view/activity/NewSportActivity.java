/*
 * Hosts the sport screen and hands its lifecycle to NewSportViewModel. Create, start, resume,
 * pause, stop, destroy, low memory and new intents each map to a matching view model call, guarded
 * against a null model. Before the view model is built, initView clears Glide's in-memory image
 * cache and cached video files. The window may show over the lock screen, closing uses a fade
 * animation, and back presses go only to the view model.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.nortarix.runservice.util.MaraLogger;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityNewSportBinding;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.util.glide.GlideCacheUtils;
import com.lorrevex.marathonappforandroid.viewmodel.NewSportViewModel;

public class NewSportActivity extends BaseActivity<ActivityNewSportBinding> {
    public NewSportViewModel newSportViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_new_sport;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 清理内存图片缓存
        GlideCacheUtils.clearImageMemoryCache(this);
        // 清理缓存中的视频文件
        CommonUtils.clearCacheVideoFiles();
        newSportViewModel = new NewSportViewModel(this, getViewBinding());
        getViewBinding().setVm(newSportViewModel);
        // savedInstanceState, null on a fresh start, is handed on to the view model's
        // onViewCreate.
        if (null != newSportViewModel) {
            newSportViewModel.onViewCreate(savedInstanceState);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish() so the closing transition fades instead of using the
        // default animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added once the window is attached, letting this screen appear above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not close by default; leaving is up to the
        // view model.
        if (null != newSportViewModel) {
            newSportViewModel.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MaraLogger.i("run ui onDestroy!!");
        if (null != newSportViewModel) {
            newSportViewModel.onViewDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MaraLogger.i("run ui low mem!!");
        if (null != newSportViewModel) {
            newSportViewModel.onViewLowMemory();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the one that
        // first started the activity.
        setIntent(intent);

        if (null != newSportViewModel) {
            newSportViewModel.onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != newSportViewModel) {
            newSportViewModel.onViewPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != newSportViewModel) {
            newSportViewModel.onViewResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != newSportViewModel) {
            newSportViewModel.onViewStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != newSportViewModel) {
            newSportViewModel.onViewStop();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the level is logged; the view model is not told about trim events.
        MaraLogger.i("run ui trim mem!! level=" + level);
    }
}
