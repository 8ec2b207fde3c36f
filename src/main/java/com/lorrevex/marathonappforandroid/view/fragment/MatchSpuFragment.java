/*
 * Shows a refreshable list for one tab, known by an id and a title, and hands all data work to
 * MatchSpuViewModel. getInstance puts the title and id into the arguments. initView registers on
 * the default EventBus and builds the view model, and onDestroyView unregisters, so the
 * subscribers below only fire between those two points. Each subscriber checks that the view model
 * exists before passing the event on. The first onResume that finds a view model starts one
 * automatic pull-to-refresh.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchSpuBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.util.KeyboardUtils;
import com.lorrevex.marathonappforandroid.viewmodel.MatchSpuViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchSpuFragment extends BaseFragment<FragmentMatchSpuBinding> {

    private MatchSpuViewModel viewModel;
    /**
     * Static, so every instance shares one value; each getInstance call replaces it, so
     * scrollToTop prefers the title in this instance's arguments.
     */
    private static String title;
    private boolean refreshed = false;//只在第一次onResume的时候刷新一次

    /**
     * The keys "extra_title" and "id" must match the lookups elsewhere; scrollToTop reads
     * "extra_title" back from the arguments.
     */
    public static MatchSpuFragment getInstance(String id, String title) {
        MatchSpuFragment fragment = new MatchSpuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putString("id", id);
        MatchSpuFragment.title = title;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        viewModel = new MatchSpuViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    /*收藏状态变化时更新对应的数据源*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentCollect(MomentCollectEventBean eventBean) {
        // Events that arrive before initView has built the view model are dropped, not queued.
        if (eventBean != null&&viewModel!=null) {
            viewModel.momentCollect(eventBean);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with request code 1001 refreshes the item from the returned intent;
        // cancelled results and other request codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (viewModel!=null&&requestCode == 1001) {
                    viewModel.refreshItemData(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!refreshed&&viewModel!=null){
            // Setting refreshed afterwards stops later resumes, such as coming back from another
            // screen, from reloading the list. A resume that happens before the view model exists
            // leaves refreshed false, so the next resume still refreshes.
            getViewBinding().swipeRefresh.autoRefresh();//刷新数据
            refreshed=true;
        }
        KeyboardUtils.showKeyboard(getActivity(),false);

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_match_spu;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /*滚动回顶部*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollToTop(String scrollTitle) {
        // Every String posted on the bus arrives here; only one equal to this tab's title scrolls.
        String ownTitle = getArguments() != null ? getArguments().getString("extra_title") : title;
        // equals is called on the posted string, so ownTitle may be null without error; in that
        // case it simply never matches.
        if (scrollTitle.equals(ownTitle)) {
            if (viewModel!=null){
                viewModel.scrollToTop();
            }
        }
    }

    /*点赞返回*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webPraiseClick(WebLikeClick webLikeClick) {
        if (webLikeClick != null) {
            if (viewModel!=null)
            viewModel.webPraiseClick(webLikeClick);
        }
    }

    /*删除信息返回*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webMomentDelete(WebMomentDelete webMomentDelete) {
        if (webMomentDelete != null) {
            if (viewModel!=null){
                viewModel.webMomentDelete(webMomentDelete);
            }
        }
    }
}
