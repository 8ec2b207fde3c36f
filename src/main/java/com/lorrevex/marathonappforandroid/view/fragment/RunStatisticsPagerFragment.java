/*
 * One page of a run-statistics pager. newInstance stores a serializable RunStatsItem under "data"
 * and a type string under "type" in the arguments. initView binds a
 * RunStatisticsPagerItemViewModel, built from this fragment and its binding, to the
 * item_run_stats_pager layout.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunStatsItem;
import com.lorrevex.marathonappforandroid.databinding.ItemRunStatsPagerBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RunStatisticsPagerItemViewModel;

public class RunStatisticsPagerFragment extends BaseFragment<ItemRunStatsPagerBinding> {

    public static RunStatisticsPagerFragment newInstance(RunStatsItem item,String type) {
        RunStatisticsPagerFragment fragment = new RunStatisticsPagerFragment();
        Bundle bun = new Bundle();
        bun.putSerializable("data", item);
        bun.putString("type",type);
        fragment.setArguments(bun);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is held only through the binding; the fragment keeps no field for it.
        RunStatisticsPagerItemViewModel model = new RunStatisticsPagerItemViewModel(this, getViewBinding());
        getViewBinding().setRunStatisticsPagerItemViewModel(model);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.item_run_stats_pager;
    }
}
