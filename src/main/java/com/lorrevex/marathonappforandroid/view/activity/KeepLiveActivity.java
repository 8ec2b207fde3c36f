/*
 * Hosts a screen whose layout is bound to a KeepLiveViewModel built in initView. It also passes
 * the results of two activity requests back to that model, so the model can re-check one
 * permission status. The request code decides which check runs. A lazily built map from view id to
 * view caches findViewById lookups for callers of the cache helpers.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityKeepLiveBinding;
import com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel;

import java.util.HashMap;

public final class KeepLiveActivity extends BaseActivity<ActivityKeepLiveBinding> {
    /**
     * Null until initView runs, so the result handler checks it and ignores a result that arrives
     * before setup.
     */
    public KeepLiveViewModel keepLiveViewModel;
    public HashMap viewCache;
    /**
     * Request codes matched by onActivityResult: 1111 routes to the battery status check and 2222
     * routes to the overlay status check.
     */
    public static final int BATTERY_PERMISSION_CODE = 1111;
    public static final int OVERLAY_PERMISSION_CODE = 2222;
    /**
     * Empty holder with no members or state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_keep_live;
    }

    @Override
    public void initView(Bundle bundle) {
        ActivityKeepLiveBinding viewBinding = getViewBinding();
        this.keepLiveViewModel = new KeepLiveViewModel(this, viewBinding);
        ActivityKeepLiveBinding binding = getViewBinding();
        binding.setVm(this.keepLiveViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns after the battery branch, so one result triggers at most one status check.
        if (requestCode == BATTERY_PERMISSION_CODE && this.keepLiveViewModel != null) {
            this.keepLiveViewModel.batteryPermissionStatus();
            return;
        }
        if (requestCode == OVERLAY_PERMISSION_CODE && this.keepLiveViewModel != null) {
            this.keepLiveViewModel.overlayPermissionStatus();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates the map on first use and looks the id up in it. On a miss it calls findViewById and
     * stores the result, so a second call for the same id skips the lookup. A null result is also
     * stored, but a null entry reads back as a miss, so that id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
