/*
 * Chart tab of the run detail screen: it builds a RunDetailChartViewModel on the chart layout's
 * binding and registers it as the shared detail model, only once.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailChartBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunDetailChartViewModel;
import com.nortarix.runservice.util.MaraLogger;

public class RunDetailChartFragment extends RunDetailBaseFragment<FragmentRunDetailChartBinding> {

	@Override
	public int getLayoutId() {
		return R.layout.fragment_run_detail_chart;
	}

	@Override
	protected void initViewModel() {
		if (detailViewModel == null) {
			// Any exception during creation is logged and leaves detailViewModel null, so a later
			// call tries again.
			try {
				RunDetailChartViewModel viewModel = new RunDetailChartViewModel(this, getBinding());
				getBinding().setViewModel(viewModel);
				detailViewModel = viewModel;
			} catch (Exception e) {
				MaraLogger.e("run detail chart", e);
			}
		}
	}
}
