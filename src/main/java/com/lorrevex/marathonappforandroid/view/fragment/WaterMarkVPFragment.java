/*
 * A single view pager page that binds a WaterMarkViewPagerViewModel and gives it a
 * WatermarkSelectionListener. newInstance puts the run id and the int array into the arguments.
 * The listener is kept in a plain field because it cannot travel in the Bundle. When that field is
 * empty, initView falls back to the host activity's view model.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentWaterMarkVpItemBinding;
import com.lorrevex.marathonappforandroid.view.activity.WaterMarkActivity;
import com.lorrevex.marathonappforandroid.viewmodel.WaterMarkViewPagerViewModel;
import com.lorrevex.marathonappforandroid.watermark.WatermarkSelectionListener;

public class WaterMarkVPFragment extends BaseFragment<FragmentWaterMarkVpItemBinding> {

    public WatermarkSelectionListener listener;

    public static WaterMarkVPFragment newInstance(long runId, int[] type, WatermarkSelectionListener listener) {
        WaterMarkVPFragment fragment = new WaterMarkVPFragment();
        Bundle bundle = new Bundle();
        // This class never reads these two keys back itself; it only stores them with the
        // fragment.
        bundle.putLong("extra_run_brief_id", runId);
        bundle.putIntArray("type", type);

        // The listener is set straight on the instance, so it survives only as long as this object
        // does.
        fragment.listener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_water_mark_vp_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passes the listener from newInstance to the view model; a fragment the system recreated
        // has none, and takes the host screen's view model.
        if (listener == null && getActivity() instanceof WaterMarkActivity) {
            listener = ((WaterMarkActivity) getActivity()).viewModel;
        }
        // If the host is not a WaterMarkActivity and no listener was given, the view model is
        // built with a null listener.
        WaterMarkViewPagerViewModel viewModel = new WaterMarkViewPagerViewModel(this, getViewBinding(), listener);

        getViewBinding().setWaterMarkViewModel(viewModel);
    }

}
