/*
 * Builds the fixed lists of filter effects offered for run images and for community posts, and
 * delivers them through RxJava observables. Each list is created on an IO thread by the matching
 * emit method, which pushes it as a single item and completes, and the result arrives on the
 * Android main thread. The first entry of each list is the unfiltered default, already marked
 * selected. resetFilter puts a view back to the default filter without touching any list.
 */
package com.lorrevex.marathonappforandroid.watermark;

import android.content.Context;

import com.lorrevex.marathonappforandroid.filter.GPUImageFilterTools;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FilterEffectManager {

    /**
     * 恢复
     */
    public static void resetFilter(GPUImageView imageView) {

        if (imageView == null) return;

        // A new DEFAULT filter is created on each call rather than reusing a FilterEffect from one
        // of the lists.
        imageView.setFilter(GPUImageFilterTools.createFilterForType(imageView.getContext(), GPUImageFilterTools.FilterType.DEFAULT));
        imageView.requestRender();
    }

    /**
     * 获取跑步的全部的滤镜
     */
    public static List<FilterEffect> getRunFilters(Context context) {

        List<FilterEffect> list = new ArrayList<>();

        // The default entry is marked selected so a fresh list starts with the original image
        // chosen; entries are returned in the order they are added here.
        FilterEffect defaultFilter = new FilterEffect(context, "原图", GPUImageFilterTools.FilterType.DEFAULT);
        defaultFilter.setSelected(true);
        list.add(defaultFilter);
        // Each FilterEffect constructor builds its GPU filter at once, so this method creates all
        // 23 filters (the default plus 22 styles) in one pass.
        list.add(new FilterEffect(context, "复古", GPUImageFilterTools.FilterType.I_1977));
        list.add(new FilterEffect(context, "淡紫", GPUImageFilterTools.FilterType.I_AMARO));
        list.add(new FilterEffect(context, "洛可可", GPUImageFilterTools.FilterType.I_BRANNAN));
        list.add(new FilterEffect(context, "温柔", GPUImageFilterTools.FilterType.I_EARLYBIRD));
        list.add(new FilterEffect(context, "微醺", GPUImageFilterTools.FilterType.I_HEFE));
        list.add(new FilterEffect(context, "星夜", GPUImageFilterTools.FilterType.I_HUDSON));
        list.add(new FilterEffect(context, "黑白", GPUImageFilterTools.FilterType.I_INKWELL));
        list.add(new FilterEffect(context, "LOMO", GPUImageFilterTools.FilterType.I_LOMO));
        list.add(new FilterEffect(context, "深思", GPUImageFilterTools.FilterType.I_LORDKELVIN));
        list.add(new FilterEffect(context, "魅力", GPUImageFilterTools.FilterType.I_NASHVILLE));
        list.add(new FilterEffect(context, "记忆", GPUImageFilterTools.FilterType.I_RISE));
        list.add(new FilterEffect(context, "甜美", GPUImageFilterTools.FilterType.I_SIERRA));
        list.add(new FilterEffect(context, "历史", GPUImageFilterTools.FilterType.I_SUTRO));
        list.add(new FilterEffect(context, "浪漫", GPUImageFilterTools.FilterType.I_TOASTER));
        list.add(new FilterEffect(context, "宝丽来", GPUImageFilterTools.FilterType.I_VALENCIA));
        list.add(new FilterEffect(context, "斑驳", GPUImageFilterTools.FilterType.I_WALDEN));
        list.add(new FilterEffect(context, "激情", GPUImageFilterTools.FilterType.I_XPROII));

        list.add(new FilterEffect(context, "高对比", GPUImageFilterTools.FilterType.CONTRAST));
        list.add(new FilterEffect(context, "老照片", GPUImageFilterTools.FilterType.SEPIA));
        list.add(new FilterEffect(context, "镜头", GPUImageFilterTools.FilterType.VIGNETTE));
        list.add(new FilterEffect(context, "红粉", GPUImageFilterTools.FilterType.TONE_CURVE));
        list.add(new FilterEffect(context, "热情", GPUImageFilterTools.FilterType.LOOKUP_AMATORKA));

        return list;
    }

    /**
     * 发送社交滤镜并结束
     */
    public static void emitCommunityFilters(Context context, ObservableEmitter emitter) throws Exception {
        // Emits exactly one list and then completes, so subscribers get a single onNext followed
        // by onComplete.
        emitter.onNext(generateCommunityFilters(context));
        emitter.onComplete();
    }

    /**
     * 发送跑步滤镜并结束
     */
    public static void emitRunFilters(Context context, ObservableEmitter emitter) throws Exception {
        emitter.onNext(getRunFilters(context));
        emitter.onComplete();
    }


    /**
     * 生成社交的全量的滤镜
     */
    public static List<FilterEffect> generateCommunityFilters(Context context) {

        List<FilterEffect> list = new ArrayList<>();

        // Same pattern as the run list: the default comes first and selected, followed by six
        // further filter types.
        FilterEffect defaultFilter = new FilterEffect(context, "原图", GPUImageFilterTools.FilterType.DEFAULT);
        defaultFilter.setSelected(true);

        list.add(defaultFilter);
        list.add(new FilterEffect(context, "C1", GPUImageFilterTools.FilterType.I_C1));
        list.add(new FilterEffect(context, "C2", GPUImageFilterTools.FilterType.I_C2));
        list.add(new FilterEffect(context, "C3", GPUImageFilterTools.FilterType.I_C3));
        list.add(new FilterEffect(context, "C4", GPUImageFilterTools.FilterType.I_C4));
        list.add(new FilterEffect(context, "C5", GPUImageFilterTools.FilterType.I_C5));
        list.add(new FilterEffect(context, "C6", GPUImageFilterTools.FilterType.I_C6));

        return list;
    }

    /**
     * 得到所有可用的滤镜
     */
    public static Observable<List<FilterEffect>> getAllCommunityFilter(Context context) {

        // create runs its lambda once per subscription, so every subscriber triggers a freshly
        // built list; subscribeOn moves that work to the IO scheduler and observeOn hands the list
        // to the main thread. An exception thrown by the emit method reaches the subscriber as
        // onError.
        return Observable.<List<FilterEffect>>create(emitter -> emitCommunityFilters(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 得到跑步滤镜的结果
     */
    public static Observable<List<FilterEffect>> getAllRunFilter(Context context) {

        // Same threading as getAllCommunityFilter, but the lambda emits the run filter list.
        return Observable.<List<FilterEffect>>create(emitter -> emitRunFilters(context, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


}
