/*
 * Hosts a finding list whose logic lives in FindingViewModel, which initView creates and binds.
 * The fragment registers on the default EventBus in initView and unregisters in onDestroy. While
 * registered, main-thread events go to the view model: a posted String equal to this page's scroll
 * key scrolls to the top, and the web delete and like events update the list. Each forward is
 * skipped while the view model is null, for example when no binding was available.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentFindingBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FindingViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindingFragment extends BaseFragment<FragmentFindingBinding> {

    public FindingViewModel mFindingViewModel;
    public boolean mHasLoadedOnce;

    /**
     * Static, so every instance shares it: it holds the key of whichever instance getInstance
     * built last, not necessarily this one's.
     */
    public static String isSetScrollListen;



    /**
     * refresh, title and setScrollListen go into the arguments. setScrollListen is also written
     * to the shared static field.
     */
    public static FindingFragment getInstance(boolean refresh, String setScrollListen, String title) {
        FindingFragment fragment = new FindingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh", refresh);
        // The title is stored under the key "id".
        bundle.putString("id", title);
        bundle.putString("setScrollListen", setScrollListen);
        isSetScrollListen = setScrollListen;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_finding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy rather than with a view callback.
        EventBus.getDefault().register(this);

        // Without a binding the view model stays null, and every handler below and onResume then
        // do nothing.
        if (getViewBinding() != null) {
            mFindingViewModel = new FindingViewModel(this, getViewBinding());
            getViewBinding().setVm(mFindingViewModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only marks the first resume that finds a view model; no data is requested here.
        if (!mHasLoadedOnce && mFindingViewModel != null) {
            mHasLoadedOnce = true;
        }
    }

    /**
     * Every String posted on the bus arrives here. Only the one equal to this fragment's own id
     * scrolls the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToTop(String id) {
        Bundle args = getArguments();
        // Matches against this instance's own arguments rather than the shared static field, so
        // each page reacts only to its own key. Without arguments nothing happens.
        if (args != null && id.equals(args.getString("setScrollListen"))) {
            if (mFindingViewModel != null) {
                mFindingViewModel.scrollToTop();
            }
        }
    }

    /**
     * 前端h5删除动态广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        if (webMomentDelete != null) {
            if (mFindingViewModel != null) {
                mFindingViewModel.webMomentDelete(webMomentDelete);
            }
        }
    }

    /**
     * 点赞好友圈ByH5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webPraiseClick(WebLikeClick webLikeClick) {
        if (webLikeClick != null) {
            if (mFindingViewModel != null) {
                mFindingViewModel.webPraiseClick(webLikeClick);
            }
        }
    }
}
