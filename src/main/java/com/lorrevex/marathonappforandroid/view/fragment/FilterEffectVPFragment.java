/*
 * Shows one page of the filter-effect pager by building a FilterEffectViewPagerViewModel from the
 * inflated binding, a preview bitmap and a selection listener, then binding it to the layout.
 * newInstance fills the bitmap and listener before any view exists, and initView reads them when
 * it builds the view model. setPreviewBitmap can be called before or after that point.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentWaterMarkVpItemBinding;
import com.lorrevex.marathonappforandroid.view.activity.WaterMarkActivity;
import com.lorrevex.marathonappforandroid.viewmodel.FilterEffectViewPagerViewModel;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectSelectionListener;

/**
 * 滤镜vp的fragment
 */
public class FilterEffectVPFragment extends BaseFragment<FragmentWaterMarkVpItemBinding> {

    public Bitmap previewBitmap;
    public FilterEffectViewPagerViewModel viewModel;
    public FilterEffectSelectionListener selectionListener;

    public FilterEffectVPFragment() {
    }

    /**
     * The bitmap and listener are stored as fields, not in the arguments bundle, so they exist
     * only on the instance built here; a page the system recreated takes the host screen's view
     * model as listener in initView.
     */
    public static FilterEffectVPFragment newInstance(Bitmap previewBitmap,
                                                     FilterEffectSelectionListener listener){
        FilterEffectVPFragment fragment = new FilterEffectVPFragment();
        fragment.selectionListener = listener;
        fragment.previewBitmap = previewBitmap;
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_water_mark_vp_item;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A listener passed to newInstance wins. Without one, the host's view model is used only
        // when the host is a WaterMarkActivity; any other host leaves the listener null, and it is
        // handed on as null.
        if (selectionListener == null && getActivity() instanceof WaterMarkActivity) {
            selectionListener = ((WaterMarkActivity) getActivity()).viewModel;
        }
        viewModel = new FilterEffectViewPagerViewModel(this,
                getViewBinding(),
                previewBitmap,
                selectionListener);
        getViewBinding().setFilterEffectViewModel(viewModel);
    }


    /**
     * Always keeps the bitmap so a later initView builds with it. When the view model already
     * exists, the bitmap is also pushed to it at once, so either call order ends with the view
     * model holding the latest bitmap.
     */
    public void setPreviewBitmap(Bitmap previewBitmap) {
        this.previewBitmap = previewBitmap;
        if (viewModel != null){
            viewModel.applyPreview(previewBitmap);
        }
    }
}
