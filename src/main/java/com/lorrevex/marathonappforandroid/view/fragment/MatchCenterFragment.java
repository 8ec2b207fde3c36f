/*
 * Hosts the match center, whose view model is created in initView and bound to the layout.
 * onStart, onStop and onDestroy are forwarded to the view model. The fragment is registered on the
 * default EventBus only between onStart and onStop, so tab-switch events reach it only while it is
 * started. A result for request 10010 with locationChange true makes the view model change city.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterBinding;
import com.lorrevex.marathonappforandroid.eventbus.MatchCenterSwitchTabEvent;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchCenterFragment extends BaseFragment<FragmentMatchCenterBinding> {

    public MatchCenterViewModel matchViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_match_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            matchViewModel = new MatchCenterViewModel(getViewBinding(), this);
            getViewBinding().setMatchViewModel(matchViewModel);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is handled, as long as an intent came back; a missing locationChange
        // extra reads as false.
        if (data != null) {
            if (requestCode == 10010) {
                boolean changeFlag = data.getBooleanExtra("locationChange", false);
                if (changeFlag && matchViewModel != null) {
                    matchViewModel.changeCity();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        matchViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The view model is called before super.onStart and before registration, with no null
        // check, so initView must already have created it.
        matchViewModel.onStart();
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        matchViewModel.onStop();
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onSwitchTab(MatchCenterSwitchTabEvent switchTabEvent) {
        // Events with a null or empty tab id are ignored.
        if (matchViewModel != null && !TextUtils.isEmpty(switchTabEvent.getTabId())) {
            matchViewModel.switchTab(switchTabEvent.getTabId());
        }
    }
}
