/*
 * Backs one page of the watermark picker. The run id and the type array are read from the fragment
 * arguments, then the run brief and the watermarks of those types are loaded on IO into a
 * horizontal list. Clicking an item that is not downloaded starts its download. Clicking a
 * downloaded item renders it against the run brief and toggles its checked state, telling the
 * selection listener to add or delete the frame under the tag name + file.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.WaterMarkAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.databinding.FragmentWaterMarkVpItemBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.view.fragment.WaterMarkVPFragment;
import com.lorrevex.marathonappforandroid.watermark.Watermark;
import com.lorrevex.marathonappforandroid.watermark.WatermarkManager;
import com.lorrevex.marathonappforandroid.watermark.WatermarkSelectionListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

public class WaterMarkViewPagerViewModel extends BaseViewModel implements View.OnClickListener {

    public WaterMarkVPFragment fragment;
    /**
     * Each onNext appends to this list rather than replacing it, so several emissions accumulate.
     */
    public List<Watermark> watermarks = new ArrayList<>();
    public WaterMarkAdapter adapter;
    public WatermarkSelectionListener selectionListener;
    public RunRecordBriefBean runBrief;
    private Disposable loadDisposable;

    /**
     * The fragment must carry arguments with "extra_run_brief_id" and "type", or reading them
     * fails.
     */
    public WaterMarkViewPagerViewModel(WaterMarkVPFragment fragment, FragmentWaterMarkVpItemBinding binding, WatermarkSelectionListener selectionListener) {
        this.fragment = fragment;
        this.selectionListener = selectionListener;
        long recId = fragment.getArguments().getLong("extra_run_brief_id");
        runBrief = RunDataManager.getInstance().getLatestRunBrief(recId);
        adapter = new WaterMarkAdapter(fragment.getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvWaterMark.setLayoutManager(layoutManager);
        binding.rvWaterMark.setAdapter(adapter);

        int[] type = fragment.getArguments().getIntArray("type");
        // A missing or empty type array shows the empty label and loads nothing.
        if (type != null && type.length > 0) {
            binding.tvEmpty.setVisibility(View.GONE);
            WatermarkManager.loadByType(fragment.getActivity(), type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Watermark>>() {
                        @Override
                        public void onNext(List<Watermark> watermarkList) {
                            // If the result arrives after the fragment is detached, the
                            // subscription is cancelled and the list is dropped.
                            if (!fragment.isAdded()) {
                                loadDisposable.dispose();
                                return;
                            }
                            watermarks.addAll(watermarkList);
                            adapter.setData(watermarks);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log("WatermarkManager", e);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            loadDisposable = d;
                        }
                    });
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views whose tag is not a Watermark are ignored.
        if (v == null || v.getTag() == null || !(v.getTag() instanceof Watermark)) {
            return;
        }
        Watermark watermark = (Watermark) v.getTag();
        // A click on an item that is already downloading does nothing. Otherwise the list is
        // refreshed when the download starts and again on each emitted result.
        if (watermark.isNotDownloaded()) {
            if (!watermark.isDownloading()) {
                adapter.notifyDataSetChanged();
                WatermarkManager.downloadWatermark(NortaRixApplication.getAppContext(), watermark)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log("watermark pager", e);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });
            }
        } else {
            watermark.createImage(fragment.getActivity(), runBrief, createdBitmap -> onWatermarkBitmapReady(watermark, createdBitmap));
        }
    }

    /**
     * A null bitmap is ignored, and with no listener the checked state stays as it is. The tag is
     * built the same way for select and delete; for example, name "a" and file "b.png" give
     * "ab.png", which must match the frame that was added.
     */
    private void onWatermarkBitmapReady(Watermark watermark, Bitmap createdBitmap) {
        if (createdBitmap != null) {
            Logger.log("WatermarkBmpSize " + createdBitmap.getWidth() + " " + createdBitmap.getHeight());
            if (selectionListener != null) {
                if (watermark.ismChecked()) {

                    watermark.setmChecked(false);
                    selectionListener.onWaterMarkDeleted(watermark.getName() + watermark.getFile());
                } else {

                    watermark.setmChecked(true);
                    selectionListener.onWaterMarkSelected(createdBitmap, watermark.getName() + watermark.getFile());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
