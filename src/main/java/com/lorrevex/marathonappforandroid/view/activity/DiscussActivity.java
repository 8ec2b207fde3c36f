/*
 * Discussion screen that binds a DiscussActivityViewModel. On every resume it calls init and then
 * loads the left and right data on a new background thread after a 500 ms pause.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityDiscussBinding;
import com.lorrevex.marathonappforandroid.viewmodel.DiscussActivityViewModel;

public class DiscussActivity extends BaseActivity<ActivityDiscussBinding> {
  public DiscussActivityViewModel viewModel;

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_discuss;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    viewModel = new DiscussActivityViewModel(this, getViewBinding());
    getViewBinding().setVm(viewModel);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != viewModel) {
      viewModel.init();
      // A new thread is started on each resume, and the loads run off the main thread. If the
      // sleep is interrupted, the catch block skips both loads.
      new Thread() {
        @Override
        public void run() {
          super.run();
          try {
            Thread.sleep(500);
            getViewModel().initLeftData();
            getViewModel().initRightData();
          } catch (InterruptedException e) {

          }
        }
      }.start();
    }
  }

  private DiscussActivityViewModel getViewModel() {
    return viewModel;
  }
}
