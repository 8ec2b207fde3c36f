/*
 * Hosts a follow feed whose logic lives in FollowViewModel. initView creates and binds the view
 * model, registers the fragment on the default EventBus, and registers a LoginStatusReceiver on
 * the host activity. onDestroyView undoes both. While registered, bus events and login broadcasts
 * are forwarded to the view model, results from launched screens reload the feed or update one
 * item, and the first resume that finds a view model calls firstInit once.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentFollowBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseFragment<FragmentFollowBinding> {

    public FollowViewModel mFollowViewModel;

    public boolean mHasLoadedOnce;

    /**
     * Static, shared by all instances: it holds the key of the last instance getInstance built.
     */
    public static String isSetScrollListen;

    /**
     * The scroll key goes both into the arguments, which scrollToTop reads, and into the shared
     * static field.
     */
    public static FollowFragment getInstance(String id, String setScrollListen) {
        FollowFragment fragment = new FollowFragment();
        Bundle bundle = new Bundle();
        isSetScrollListen = setScrollListen;
        bundle.putString("id", id);
        bundle.putString("setScrollListen", setScrollListen);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Bus registration happens even without a binding, but the receiver is created and
        // registered only with one. onDestroyView therefore unregisters the bus unconditionally
        // and the receiver only when it exists.
        EventBus.getDefault().register(this);

        if (getViewBinding() != null) {
            mFollowViewModel = new FollowViewModel(this, getViewBinding());
            getViewBinding().setVm(mFollowViewModel);

            loginReceiver = new LoginStatusReceiver();
            // Registered on the activity, so broadcasts with the action account_login_status reach
            // onReceive until onDestroyView.
            getBaseActivity().registerReceiver(loginReceiver,new IntentFilter("account_login_status"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and only once the view model exists.
        if (resultCode == Activity.RESULT_OK) {
            if (mFollowViewModel != null) {
                if (requestCode == 1000) {
                    // For request 1000 the feed is reloaded when the relation extra is present and
                    // differs from "1". For example, "0" reloads, while "1" or a missing extra
                    // leaves the feed as it is.
                    if (data.getStringExtra("relation") != null && !"1".equals(data.getStringExtra("relation"))) {
                        mFollowViewModel.requestFriendMomentsData();
                    }
                } else if (requestCode == 1001) {
                    // For request 1001 the whole returned intent is passed on so the view model
                    // can update a single item.
                    mFollowViewModel.refreshItemData(data);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only together with firstInit, so a resume before the view model exists
        // does not use up the one-time init.
        if (!mHasLoadedOnce) {
            if (mFollowViewModel != null) {
                mFollowViewModel.firstInit();
                mHasLoadedOnce = true;
            }
        }
        // Runs on every resume, after the one-time init.
        KeyboardUtils.showKeyboard(getActivity(),false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if(loginReceiver != null){
            getBaseActivity().unregisterReceiver(loginReceiver);
        }

    }

    /**
     * 发布成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicationSuccess(PublishBean bean) {
        if (mFollowViewModel != null) {
            // The share dialog appears only when both isH5 and isRouter are false.
            if (!bean.isH5() && !bean.isRouter()) {
                mFollowViewModel.showShareDialog(bean);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToTop(String id) {
        // Without arguments the key is null, and id.equals(null) is false, so no String matches.
        String scrollListen = getArguments() != null ? getArguments().getString("setScrollListen") : null;
        if (id.equals(scrollListen)) {
            if (mFollowViewModel != null) {
                mFollowViewModel.scrollToTop();
            }
        }
    }

    /**
     * 前端h5删除动态广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        if (webMomentDelete != null) {
            if (mFollowViewModel != null) {
                mFollowViewModel.webMomentDelete(webMomentDelete);
            }
        }
    }

    /**
     * 点赞好友圈ByH5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webPraiseClick(WebLikeClick webLikeClick) {
        if (webLikeClick != null) {
            if (mFollowViewModel != null) {
                mFollowViewModel.webPraiseClick(webLikeClick);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentCollect(MomentCollectEventBean momentCollectEventBean) {
        // Collect events reach the view model only when both the event and the view model are
        // non-null.
        if (momentCollectEventBean != null) {
            if (mFollowViewModel != null) {
                mFollowViewModel.momentCollect(momentCollectEventBean);
            }
        }
    }



    /**
     * Used by the inner receiver. The result is null before initView, or when there was no
     * binding.
     */
    public static FollowViewModel getFollowViewModel(FollowFragment followFragment){
        return followFragment.mFollowViewModel;
    }
    /**
     * Stays null when initView had no binding, and onDestroyView relies on that to skip
     * unregistering.
     */
    public LoginStatusReceiver loginReceiver;
    public class LoginStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The int extra "event" picks the state: 100 reports logged in and 101 logged out. A
            // missing extra reads as 0 and is ignored, like any other value.
            switch (intent.getIntExtra("event", 0)){
                case 100:
                    if (getFollowViewModel(FollowFragment.this) != null) {
                        getFollowViewModel(FollowFragment.this).notifyLoginStatus(true);
                    }
                    break;
                case 101:
                    if (getFollowViewModel(FollowFragment.this) != null) {
                        getFollowViewModel(FollowFragment.this).notifyLoginStatus(false);
                    }
                    break;
                default:
                    break;
            }

        }

    }

}
