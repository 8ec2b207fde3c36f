/*
 * Hosts a statistics chart tab whose view model reports bar clicks to the host. newInstance stores
 * the given type under the "type" argument. onAttach keeps the host as the bar click listener, and
 * initView, which runs later, hands it to the view model. onDestroyView replaces two static job
 * pools of the charting library through reflection. setDataChange forwards a tab change once the
 * view model exists.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.Context;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.jobs.ZoomJob;
import com.github.mikephil.charting.utils.ObjectPool;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportListChartBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel;

import java.lang.reflect.Field;

public class SportStatisticsFragment extends BaseFragment<FragmentSportListChartBinding> {
    public SportStatisticsViewModel.OnBarClickListener barClickListener;
    public SportStatisticsViewModel statisticsViewModel;
    public static SportStatisticsFragment newInstance(String type) {
        SportStatisticsFragment fragment = new SportStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_sport_list_chart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statisticsViewModel = new SportStatisticsViewModel(this, getViewBinding());
        getViewBinding().setVm(statisticsViewModel);
        statisticsViewModel.setOnBarClickListener(barClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement OnBarClickListener makes attaching throw a
        // RuntimeException.
        if (context instanceof SportStatisticsViewModel.OnBarClickListener) {
             barClickListener = (SportStatisticsViewModel.OnBarClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Reflection failures such as NoSuchFieldException or IllegalAccessException are
            // caught and printed, so view destruction still completes.
            resetChartJobPools();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the static job pools of MoveViewJob and ZoomJob with fresh ones via reflection.
     */
    public final void resetChartJobPools() throws Exception {
        Field fieldMove = MoveViewJob.class.getDeclaredField("b");
        fieldMove.setAccessible(true);
        fieldMove.set(null, ObjectPool.create(2, MoveViewJob.getInstance(null, 0, 0, null, null)));

        Field fieldZoom = ZoomJob.class.getDeclaredField("b");
        fieldZoom.setAccessible(true);
        fieldZoom.set(null, ObjectPool.create(2, ZoomJob.getInstance(null, 0, 0, 0, 0, null, null, null)));
    }

    public void setDataChange(String tab) {
        // Calls made before initView are ignored.
        if(statisticsViewModel != null){
            statisticsViewModel.onDataChange(tab);
        }
    }
}
