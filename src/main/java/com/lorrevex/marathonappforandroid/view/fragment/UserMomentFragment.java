/*
 * Shows one user's moments through a data-bound UserMomentsViewModel. newInstance stores the user
 * id in the arguments, and initView reads it back to build the view model. Like, collect and
 * delete events from EventBus, plus one activity result, are passed on to that view model on the
 * main thread. The fragment registers with EventBus in initView and unregisters in onDestroyView,
 * so the handlers fire only while the view exists. Each handler ignores null events and events
 * that arrive before the view model has been created.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.community.WebMomentDelete;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserMomentBinding;
import com.lorrevex.marathonappforandroid.eventbus.MomentCollectEventBean;
import com.lorrevex.marathonappforandroid.viewmodel.UserMomentsViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class UserMomentFragment extends BaseFragment<FragmentUserMomentBinding> {

    public UserMomentsViewModel viewModel;

    public static UserMomentFragment newInstance(String heroId) {
        UserMomentFragment f = new UserMomentFragment();
        //传递参数
        Bundle b = new Bundle();
        // The key "heroID" must match the one read in initView, which assumes the fragment was
        // built through this factory.
        b.putString("heroID", heroId);
        f.setArguments(b);

        return f;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_user_moment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration comes before the binding check, so events can arrive while viewModel is
        // still null; that is why every handler tests it.
        EventBus.getDefault().register(this);
        if (getViewBinding() != null) {
            viewModel = new UserMomentsViewModel(this, getViewBinding(), getArguments().getString("heroID"));
            getViewBinding().setVm(viewModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webPraiseClick(WebLikeClick likeClick) {
        if (likeClick != null && viewModel != null) {
            viewModel.webPraiseClick(likeClick);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void momentCollect(MomentCollectEventBean bean) {
        //收藏
        if (bean != null && viewModel != null) {
            viewModel.momentCollect(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void webMomentDelete(WebMomentDelete delete) {
        if (delete != null && viewModel != null) {
            viewModel.webMomentDelete(delete);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or with a non-OK result, are ignored.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            if (viewModel != null) {
                viewModel.refreshItemData(data);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in initView. EventBus throws if the same subscriber
        // registers twice, so a recreated view needs this call first.
        EventBus.getDefault().unregister(this);
    }
}
