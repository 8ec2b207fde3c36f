/*
 * Entry-form list screen that binds a toolbar and an EntryFormViewModel, and reloads the latest
 * entry forms on every resume except the first.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityEntryFormBinding;
import com.lorrevex.marathonappforandroid.viewmodel.EntryFormViewModel;
import com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel;

public class EntryFormListActivity extends BaseActivity<ActivityEntryFormBinding> {
  /**
   * True until the first onResume finishes, so the resume right after creation does not trigger a
   * reload.
   */
  public boolean isFirstResume = true;
  public EntryFormViewModel viewModel;
  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_entry_form;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ToolbarViewModel barViewModel = new ToolbarViewModel(this, R.string.mine_entry_forms);
    getViewBinding().setBarViewModel(barViewModel);
    viewModel = new EntryFormViewModel(getViewBinding(), this);
    getViewBinding().setEntryFormModel(viewModel);
  }

  @Override
  public void onResume() {
    super.onResume();
    // For example, coming back from another screen calls getLatestEntryForms, while the first
    // resume after initView does not.
    if(null != viewModel && !isFirstResume) {
      viewModel.getLatestEntryForms();
    }
    isFirstResume = false;
  }
}
