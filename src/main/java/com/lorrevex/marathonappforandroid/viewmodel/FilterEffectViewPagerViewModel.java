/*
 * Shows a horizontal strip of filter effects over a preview bitmap and reports taps to a selection
 * listener. The constructor wires the RecyclerView, hands the bitmap to the adapter and subscribes
 * to the effect loader. A loaded list replaces the adapter data and hides the empty label, while a
 * load error is logged and shows that label. A tap only moves the adapter's selection when the
 * listener accepts the effect.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.FilterEffectAdapter;
import com.lorrevex.marathonappforandroid.databinding.FragmentWaterMarkVpItemBinding;
import com.lorrevex.marathonappforandroid.view.fragment.FilterEffectVPFragment;
import com.lorrevex.marathonappforandroid.watermark.FilterEffect;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectManager;
import com.lorrevex.marathonappforandroid.watermark.FilterEffectSelectionListener;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

public class FilterEffectViewPagerViewModel extends BaseViewModel implements View.OnClickListener {

    public FilterEffectVPFragment fragment;
    public FragmentWaterMarkVpItemBinding binding;
    public FilterEffectAdapter mAdapter;
    public List<FilterEffect> effects;

    public FilterEffectSelectionListener listener;

    public FilterEffectViewPagerViewModel(FilterEffectVPFragment fragment, FragmentWaterMarkVpItemBinding binding, Bitmap bitmap, FilterEffectSelectionListener l){
        this.fragment = fragment;
        this.binding = binding;
        this.listener = l;
        mAdapter =  new FilterEffectAdapter(fragment.getActivity(),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A pool limit of zero for view type 0 means recycled views of that type are not kept for
        // reuse, so such items are inflated afresh.
        binding.rvWaterMark.getRecycledViewPool().setMaxRecycledViews(0,0);
        binding.rvWaterMark.setLayoutManager(layoutManager);
        binding.rvWaterMark.setAdapter(mAdapter);

        // The preview is applied before the effect list arrives, so the adapter gets the bitmap
        // and a selection at index 0 before it has any data.
        applyPreview(bitmap);

        // No scheduler is chosen here, so these callbacks run on whatever thread the returned
        // observable emits on.
        FilterEffectManager.getAllRunFilter(fragment.getActivity()).subscribe(new Observer<List<FilterEffect>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<FilterEffect> stringListMap) {
                FilterEffectViewPagerViewModel.this.effects = stringListMap;
                binding.tvEmpty.setVisibility(View.GONE);
                mAdapter.setData(effects);
            }

            @Override
            public void onError(Throwable e) {
                Logger.b("filter effect load",e);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Can be called again with a new bitmap; each call also resets the selection to the first
     * item.
     */
    public void applyPreview(Bitmap bitmap){
        mAdapter.setPreview(bitmap);
        mAdapter.selectAt(0);
    }

    @Override
    public void onClick(View v) {
        // Item views carry their effect as the tag; clicks from views with no tag or a tag of
        // another type are ignored.
        if(null!=v && null!=v.getTag() && v.getTag() instanceof  FilterEffect ) {
            FilterEffect effect = (FilterEffect) v.getTag();
            // When the listener is null or returns false, the highlighted item stays as it was.
            if(null != this.listener && null != effect && this.listener.onFilterEffectSelected(effect)){
                mAdapter.select(effect);
            }
        }
    }

}
