/*
 * Shows the notice list through a NoticeListViewModel bound to the layout.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.NoticeListViewModel;

// 消息列表
public class NoticeListActivity extends BaseActivity<ActivityNoticeListBinding> {
    public NoticeListViewModel viewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new NoticeListViewModel(mActivity, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    /**
     * Tells the view model to release its resources after the base teardown. The null check covers
     * a destroy that happens before initView assigned it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_notice_list;
    }
}
