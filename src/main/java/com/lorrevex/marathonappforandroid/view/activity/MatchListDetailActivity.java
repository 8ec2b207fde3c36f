/*
 * Shows a match list detail screen whose content comes from MatchListDetailViewModel. It also
 * publishes the intent extra keys and type values callers use, and a @CheckParam check that
 * rejects intents without a category type. The view model is created in initView and released in
 * onDestroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchListDetailBinding;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.viewmodel.MatchListDetailViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The _$_findViewCache map remembers views looked up by id.
 */
public final class MatchListDetailActivity extends BaseActivity<ActivityMatchListDetailBinding> {

    public HashMap _$_findViewCache;

    public MatchListDetailViewModel viewModel;

    public static final Companion Companion = new Companion(null);

    public static final String CATE_ID = "cateID";
    public static final String AREA_TYPE = "areaType";
    public static final String NAME = "name";
    public static final String CATE_TYPE = "cateType";
    public static final String FILTER_DATA = "filterData";

    /**
     * Type values that callers can put in the extras; this class itself never reads them.
     */
    public static final String TYPE_MATCH = "1";
    public static final String TYPE_LEISURE = "2";



    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_match_list_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewModel = new MatchListDetailViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    /**
     * Returns true only when the CATE_TYPE extra is non-empty. For example, null or "" give false
     * and "1" gives true.
     */
    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        String cateType = intent.getStringExtra(CATE_TYPE);
        boolean isEmpty;
        if (cateType != null && cateType.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        return !isEmpty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView having assigned viewModel before the activity is destroyed.
        viewModel.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }

    }

    /**
     * Creates the cache the first time it is used, then looks up each id once and stores the
     * result. An id whose lookup found nothing is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Has no members; the constructor that takes a marker simply calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
