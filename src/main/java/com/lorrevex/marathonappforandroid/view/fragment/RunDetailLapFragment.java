/*
 * Lap tab of the run detail screen: it creates a RunDetailLapViewModel for the lap layout's
 * binding the first time initViewModel finds no model.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailLapBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunDetailLapViewModel;
import com.nortarix.runservice.util.MaraLogger;

public class RunDetailLapFragment extends RunDetailBaseFragment<FragmentRunDetailLapBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_run_detail_lap;
	}

	@Override
	protected void initViewModel() {
		if (detailViewModel == null) {
			// A failure is only logged; detailViewModel stays null, so reloadRecord skips the
			// record and the next call retries.
			try {
				RunDetailLapViewModel viewModel = new RunDetailLapViewModel(this, getBinding());
				getBinding().setViewModel(viewModel);
				detailViewModel = viewModel;
			} catch (Exception e) {
				MaraLogger.e("run detail lap", e);
			}
		}
	}
}
