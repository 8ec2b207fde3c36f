/*
 * Shows one moments post, identified by the "postID" intent extra, and returns the ids of the
 * content input and send view through the base class's hideSoftByEditViewIds hook. Its
 * MomentsDetailViewModel receives resume and back signals, plus the results of screens this one
 * launched, routed by request code. Code 1000 updates follow status from the "heroID" and
 * "relation" extras, 1001 updates the post data, 1002 the reply data, and 1203 delivers an image
 * result.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMomentsDetailBinding;
import com.lorrevex.marathonappforandroid.viewmodel.MomentsDetailViewModel;

public class MomentsDetailActivity extends KeyboardHandleActivity<ActivityMomentsDetailBinding> {
    public MomentsDetailViewModel momentsDetailViewModel;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_moments_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a binding nothing is built, the view model stays null, and every later callback
        // takes its null branch.
        if (getViewBinding() == null) {
            return;
        }
        momentsDetailViewModel = new MomentsDetailViewModel(this, getViewBinding(), getIntent().getStringExtra("postID"));
        getViewBinding().setVm(momentsDetailViewModel);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_content, R.id.tv_send};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, and request codes other than the four below
        // have no effect.
        if (RESULT_OK == resultCode && momentsDetailViewModel != null) {
            if (requestCode == 1000) {
                // 更新关注状态
                momentsDetailViewModel.refreshFollowStatus(data.getStringExtra("heroID"), data.getStringExtra("relation"));
            } else if (requestCode == 1001) {
                // 更新帖子数据
                momentsDetailViewModel.refreshItemData(data);
            } else if (requestCode == 1002) {
                // 更新回复数据
                momentsDetailViewModel.refreshReplyData(data);
            } else if (requestCode == 1203) {
                momentsDetailViewModel.onCommunityImage(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (null != momentsDetailViewModel) {
            momentsDetailViewModel.onBackPressed();
        } else {
            // Default back handling runs only when initView returned early and left the model
            // null.
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (momentsDetailViewModel != null) {
            momentsDetailViewModel.onResume();
        }
    }
}
