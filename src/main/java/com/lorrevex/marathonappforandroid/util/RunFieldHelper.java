/*
 * Process-wide helper for running fields. It fetches the fields for a run and the detail of a
 * single field from the API, and builds map markers for fields. Each fetch is wrapped in a cold
 * `Observable`: the request runs on the io scheduler, its result arrives on the main thread, and
 * it is forwarded to the emitter as exactly one item followed by completion, or as an error. Field
 * details are stored by id, so a later failed request for the same field can still emit the last
 * successful response. The marker builders inflate a layout, style it from the field's title,
 * bitmap and `canRun`, and pass the view to `MaraMap.drawMarker`.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldsForRunResponse;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.map.MaraMarker;
import com.lorrevex.marathonappforandroid.network.ApiService;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * the helper class for fields
 */
public class RunFieldHelper {

    /**
     * Created eagerly when the class loads; `getInstance` returns this same object.
     */
    public static final RunFieldHelper instance = new RunFieldHelper();

    /**
     * Keyed by field id. It is written only after a successful detail response and has no
     * eviction, so it grows with every distinct field loaded. Writes happen in main-thread
     * callbacks.
     */
    public Map<String, RunFieldDetailResponse> fieldDetailCache = new HashMap<>();

    public ApiService apiService = HttpUtils.createService();

    public static RunFieldHelper getInstance() {
        return instance;
    }

    /**
     * Nothing is requested until someone subscribes. Each subscription issues a new
     * `getFieldsForRun` request.
     */
    public Observable<List<RunField>> checkFieldsForRun(final String runId) {

        return Observable.create(observer -> {
            loadFieldsForRun(runId, observer);
        });
    }

    /**
     * Declared `throws Exception` to fit the lambda passed to `Observable.create`.
     */
    private void loadFieldsForRun(final String runId, final ObservableEmitter<List<RunField>> observer) throws Exception {
        apiService.getFieldsForRun(runId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunFieldsForRunResponse>() {
                    @Override
                    public void onNext(final RunFieldsForRunResponse response) {
                        // The list can be null; the log below then reports 0.
                        List<RunField> fields = response.getGrounds();
                        Logger.logFormat("field, fields for run found " + (fields != null ? fields.size() : 0));
                        observer.onNext(fields);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(final Throwable ex) {
                        Logger.log("field, fields for run ex " + ex.getMessage());
                        observer.onError(ex);
                    }

                    // Completion is already signalled to the emitter from `onNext`, so the inner
                    // completion needs no handling.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Three looks are possible. With neither a short title nor a bitmap, it shows the plain field
     * icon with no padding and both children hidden. Otherwise the background and pointer are
     * picked by `canRun` (ground vs biz style), each child is shown only if its data exists, and
     * padding is 3dp all round for icon-only markers or 7/8/10/8dp (left/top/right/bottom) when a
     * title is shown.
     */
    public MaraMarker createFieldMarker(Context appContext, MaraMap amap, RunField field, Bitmap bitmap, float position) {
        View view = View.inflate(appContext, R.layout.item_field_map_marker, null);
        View vType = view.findViewById(R.id.v_type);
        TextView tvType = view.findViewById(R.id.tv_type);
        ImageView imgType = view.findViewById(R.id.img_type);
        ImageView imgHandle = view.findViewById(R.id.img_handle);
        // Title visibility is decided by getSmallTitle(), which is also the text shown.
        boolean hasTitle = !TextUtils.isEmpty(field.getSmallTitle());
        boolean hasBitmap = bitmap != null;
        if (!hasTitle && !hasBitmap) {
            vType.setBackgroundResource(R.drawable.ic_field);
            imgHandle.setImageResource(R.drawable.ic_field_map_marker_pointer);
            vType.setPadding(0, 0, 0, 0);
            tvType.setVisibility(View.GONE);
            imgType.setVisibility(View.GONE);
        } else {
            boolean canRun = field.canRun();
            vType.setBackgroundResource(canRun ?
                    R.drawable.bg_field_map_marker_ground :
                    R.drawable.bg_field_map_marker_biz);
            imgHandle.setImageResource(canRun ? R.drawable.ic_field_map_marker_pointer : R.drawable.ic_field_map_marker_pointer_biz);
            if (hasTitle) {
                tvType.setText(field.getSmallTitle());
                tvType.setVisibility(View.VISIBLE);
            } else {
                tvType.setVisibility(View.GONE);
            }
            if (hasBitmap) {
                imgType.setImageBitmap(bitmap);
                imgType.setVisibility(View.VISIBLE);
            } else {
                imgType.setVisibility(View.GONE);
            }
            if (!hasTitle) {
                int padding = DensityUtils.dip2px(3);
                vType.setPadding(padding, padding, padding, padding);
            } else {
                vType.setPadding(DensityUtils.dip2px(7), DensityUtils.dip2px(8), DensityUtils.dip2px(10), DensityUtils.dip2px(8));
            }
        }

        // Uses the overload without anchor values, so the anchor is whatever `MaraMap` applies by
        // default.
        MaraMarker marker = amap.drawMarker(field.getLat(), field.getLng(),
                view, position);
        return marker;
    }

    /**
     * Skips layout inflation and draws the ready-made bitmap directly, passing 0f for both
     * trailing float arguments.
     */
    public MaraMarker createFieldMarkerByBitmap(Context appContext, MaraMap unityMap, RunField field, Bitmap bitmap, float position) {
        MaraMarker marker = unityMap.drawMarker(
                appContext, field.getLat(), field.getLng(),
                bitmap, position, 0f, 0f);
        return marker;
    }

    /**
     * The selected marker always shows the full `getTitle()` rather than the short title, ignores
     * `canRun`, and anchors at (0.5, 1), the horizontal center of the bottom edge.
     */
    public MaraMarker createFieldMarkerForSelected(Context appContext, MaraMap amap, RunField field, float position) {
        View view = View.inflate(appContext, R.layout.item_field_map_marker_selected, null);
        View vType = view.findViewById(R.id.v_type);
        TextView tvType = view.findViewById(R.id.tv_type);

        vType.setBackgroundResource(R.drawable.bg_field_map_marker_selected);

        tvType.setText(field.getTitle());
        tvType.setVisibility(View.VISIBLE);

        vType.setPadding(DensityUtils.dip2px(7), DensityUtils.dip2px(8), DensityUtils.dip2px(10), DensityUtils.dip2px(8));

        MaraMarker marker = amap.drawMarker(field.getLat(), field.getLng(),
                view, position, 0.5f, 1f);
        return marker;
    }

    /**
     * Cold like `checkFieldsForRun`: each subscription sends a new detail request.
     */
    public Observable<RunFieldDetailResponse> getFieldDetail(RunField field) {
        return Observable.create(observer -> {
            loadFieldDetail(field, observer);
        });
    }

    private void loadFieldDetail(RunField field, ObservableEmitter<RunFieldDetailResponse> observer) throws Exception {
        // Captured so the log lines and the cache lookup in `onError` use the same key that is
        // written on success.
        final String fieldId = field.getId();

        // The field's flag is sent together with its id; the cache key uses only the id.
        apiService.getFieldDetail(fieldId, field.getFlag()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RunFieldDetailResponse>() {
                    @Override
                    public void onNext(final RunFieldDetailResponse response) {
                        if (response == null) {
                            // A null body is turned into an error here, which also keeps null out
                            // of the cache, so a cached entry is always a real response.
                            observer.onError(new NullPointerException());
                            return;
                        }
                        Logger.log("field, load field detail new " + fieldId);
                        fieldDetailCache.put(field.getId(), response);
                        observer.onNext(response);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(final Throwable ex) {
                        // fall back to the cached detail when the request fails
                        if (fieldDetailCache.containsKey(fieldId) && fieldDetailCache.get(fieldId) != null) {
                            Logger.log("field, load field detail cached " + fieldId);
                            observer.onNext(fieldDetailCache.get(fieldId));
                            observer.onComplete();
                        } else {
                            Logger.log("field, load field detail " + ex.getMessage());
                            observer.onError(ex);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }
}
