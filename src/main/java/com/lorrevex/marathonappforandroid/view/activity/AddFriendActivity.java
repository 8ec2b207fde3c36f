/*
 * Add-friend screen that hands nearly all work to AddFriendViewModel. It registers on EventBus in
 * initView and forwards moment-collect and web like events to the view model on the main thread.
 * It passes results from other screens back for refresh and lets the view model handle the back
 * key. Every forward checks the view model for null first.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.databinding.ActivityAddFriendBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加好友。
 */
public final class AddFriendActivity extends BaseActivity<ActivityAddFriendBinding> {

    /**
     * Created lazily by _$_findCachedViewById; maps view ids to the views found for them.
     */
    public HashMap _$_findViewCache;

    public AddFriendViewModel addFriendViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ActivityAddFriendBinding viewBinding = getViewBinding();
        addFriendViewModel = new AddFriendViewModel(AddFriendActivity.this, viewBinding);
        viewBinding = getViewBinding();
        viewBinding.setVm(addFriendViewModel);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void momentCollect(MomentCollectEventBean momentCollectEvent) {
        if(momentCollectEvent != null) {
            if(addFriendViewModel != null) {
                addFriendViewModel.momentCollect(momentCollectEvent);
            }
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void webPraiseClick(WebLikeClick webClickEvent) {
        if(webClickEvent != null) {
            if(addFriendViewModel != null) {
                addFriendViewModel.webPraiseClick(webClickEvent);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored for every request code, and resultCode is never checked.
        if(data != null) {
            switch(requestCode) {
                case Navigator.REQUEST_USERINFO_CODE:
                    if(addFriendViewModel != null) {
                        // The returning screen supplies the hero id and relation under the keys
                        // heroID and relation.
                        String heroId = data.getStringExtra("heroID");
                        String relation = data.getStringExtra("relation");
                        addFriendViewModel.refreshData(heroId, relation);
                    }
                    break;
                case 1001:
                    if(addFriendViewModel != null) {
                        // After this call control runs into the empty default, so nothing more
                        // happens.
                        addFriendViewModel.refreshItemData(data);
                    }
                default:
            }
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run here and only the view
        // model reacts.
        if(addFriendViewModel != null) {
            addFriendViewModel.onBackPressed();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters ahead of super.onDestroy, pairing the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
        if(_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if(_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id absent from the layout is looked up again and
        // stored as null on every call.
        View view = (View)_$_findViewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }
}
