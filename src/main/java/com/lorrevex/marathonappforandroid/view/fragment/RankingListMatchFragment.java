/*
 * Shows the match ranking list through RankingListMatchViewModel bound to
 * fragment_ranking_list_match. It also keeps a lazily created cache of views found by id, filled
 * by _$_findCachedViewById. onDestroyView clears the cache so views from a destroyed hierarchy are
 * not returned after the view is recreated.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListMatchBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel;

import java.util.HashMap;

/**
 * 排行榜-赛事模块
 */
public final class RankingListMatchFragment extends BaseFragment<FragmentRankingListMatchBinding> {

    private RankingListMatchViewModel viewModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel = new RankingListMatchViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_ranking_list_match;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Example: the first call for an id finds the view under getView() and stores it, and a second
     * call returns the stored view without searching. Before any view exists the method returns
     * null and stores nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
