/*
 * Embeds the notice list layout and NoticeListViewModel in a fragment. initView creates the view
 * model, marks it as embedded and binds it; the first onResume loads the notices, and onDestroy
 * calls destroy on the view model.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel;

public class GeneralNoticesFragment extends BaseFragment<ActivityNoticeListBinding> {

    public NoticeListViewModel noticeListViewModel;
    public boolean mHasLoadedOnce;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initView(Bundle bundle) {
        if (getViewBinding() != null) {
            // 初始化VM
            noticeListViewModel = new NoticeListViewModel(getActivity(), getViewBinding());
            noticeListViewModel.isEmbedded.set(true);
            getViewBinding().setVm(noticeListViewModel);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (null != noticeListViewModel) {
            noticeListViewModel.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before loading, so later resumes never reload, even if this first load
        // fails.
        if (!mHasLoadedOnce) {
            mHasLoadedOnce = true;
            noticeListViewModel.refreshNotices();
        }
    }

}
