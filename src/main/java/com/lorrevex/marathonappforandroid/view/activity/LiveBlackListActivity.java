/*
 * Creates a LiveBlackListViewModel from the activity and its binding in initView and binds it to
 * the layout. onDestroy only calls the superclass.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBlackListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.LiveBlackListViewModel;

public class LiveBlackListActivity extends BaseActivity<ActivityLiveBlackListBinding> {
    public LiveBlackListViewModel liveBlackListViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_live_black_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        liveBlackListViewModel = new LiveBlackListViewModel(this, getViewBinding());
        getViewBinding().setVm(liveBlackListViewModel);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
