/*
 * Shows moment search results through a SearchMomentViewModel and keeps them in step with changes
 * made elsewhere. The fragment registers on the default EventBus in initView and unregisters in
 * onDestroy. In between, WebMomentDelete and WebLikeClick events are relayed to the view model on
 * the main thread, and search forwards keywords once the view model exists.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMomentBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SearchMomentViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态
 */
public class SearchMomentFragment extends BaseFragment<FragmentSearchMomentBinding> {

    public SearchMomentViewModel viewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_moment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens before the binding check, so events still arrive when no view model
        // was built; the handlers then skip them.
        EventBus.getDefault().register(this);
        if (getViewBinding() != null) {
            viewModel = new SearchMomentViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in initView; without it the bus would keep this destroyed
        // fragment reachable and keep delivering to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void search(String keywords) {
        if (viewModel != null) {
            viewModel.doSearch(keywords);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        if (webMomentDelete != null) {
            if (viewModel != null) {
                viewModel.webMomentDelete(webMomentDelete);
            }
        }
    }

    /**
     * 点赞
     *
     * @param webLikeClick
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webPraiseClick(WebLikeClick webLikeClick) {
        if (webLikeClick != null) {
            if (viewModel != null) {
                viewModel.webPraiseClick(webLikeClick);
            }
        }
    }

}
