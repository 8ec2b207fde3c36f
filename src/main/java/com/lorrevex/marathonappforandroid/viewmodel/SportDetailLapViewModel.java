/*
 * Shows a run record's laps as a vertical list in the lap tab of a sport detail screen.
 * setRunRecord builds the list adapter from the fragment's activity and attaches it with a linear
 * layout manager, then hands it the lap rows. setTopBottomHeight pads the root view, and
 * setRunBrief has no effect here.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.sport.SportDetailLapAdapter;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailLapBinding;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

public class SportDetailLapViewModel extends SportDetailBaseViewModel {

    public BaseFragment fragment;
    public FragmentSportDetailLapBinding binding;

    public SportDetailLapViewModel(BaseFragment fragment, FragmentSportDetailLapBinding binding) {

        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void setTopBottomHeight(int top, int bottom) {
        // Only top and bottom padding are applied; the left and right padding are reset to zero.
        binding.rlRoot.setPadding(0, top, 0, bottom);
    }

    @Override
    public void setRunBrief(RunRecordBriefBean runRecordBriefBean) {

    }

    @Override
    public void setRunRecord(RunRecordBean runRecordBean) {
        // Each call builds a fresh adapter, so calling this again replaces whatever adapter the
        // list already held.
        SportDetailLapAdapter sportDetailLapAdapter = new SportDetailLapAdapter(fragment.getActivity(), runRecordBean);
        binding.lstLaps.setAdapter(sportDetailLapAdapter);
        binding.lstLaps.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        // The lap rows come from getLapinfo().getLapDetail(); a record without lap info shows no rows.
        if (runRecordBean.getLapinfo() != null) {
            sportDetailLapAdapter.setData(runRecordBean.getLapinfo().getLapDetail());
        }
    }
}
