/*
 * Community home screen for moving images. initView runs CommonUtils.deleteLonglyVideo, creates a
 * CommunityVideoListViewModel and binds it as the layout's vm. The activity then forwards activity
 * results, back presses and the pause, resume, stop and destroy callbacks to it. deleteLonglyVideo
 * runs again when the screen is destroyed.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityVideoListBinding;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.viewmodel.CommunityVideoListViewModel;

/**
 * @desc ${通过动态图片首页}
 */
public class CommunityVideoListActivity extends BaseActivity<ActivityCommunityVideoListBinding> {
  public CommunityVideoListViewModel viewModel;

  /*****************************************  界面状态  ************************************************************************/

  @Override
  public void initView(final Bundle savedInstanceState) {
    //状态栏黑色字体
    setSystemBarTheme(true);
    //删除过期视频
    CommonUtils.deleteLonglyVideo();
    viewModel = new CommunityVideoListViewModel(this, getViewBinding());
    getViewBinding().setVm(viewModel);
  }

  /*****************************************  重写方法  ************************************************************************/

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request 1001 refreshes an item; data may still be null here and
    // is passed on unchanged.
    if (resultCode == RESULT_OK && requestCode == 1001) {
      if (viewModel != null) {
        viewModel.refreshItemData(data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // When no view model exists, this falls back to the default back behaviour.
    if (viewModel != null) {
      viewModel.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_community_video_list;
  }

  @Override
  public void onDestroy() {
    CommonUtils.deleteLonglyVideo();
    // No null check here, so this relies on initView having created the view model; it is torn
    // down before super.onDestroy.
    viewModel.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (viewModel != null) {
      viewModel.onPause();
    }
  }

  @Override
  public void onResume() {
    // The view model resumes before super.onResume, whereas pause and stop reach it after their
    // super calls.
    if (viewModel != null) {
      viewModel.onResume();
    }
    super.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (viewModel != null) {
      viewModel.onStop();
    }
  }
}
