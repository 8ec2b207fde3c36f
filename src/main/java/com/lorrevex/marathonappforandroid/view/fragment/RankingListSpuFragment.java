/*
 * Shows the Spu ranking list through RankingListSpuViewModel bound to fragment_ranking_list_spu.
 * Views looked up by id are kept in a map that is created on first use. onDestroyView empties the
 * map, so a recreated view is searched afresh instead of reusing the old views.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListSpuBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RankingListSpuViewModel;

import java.util.HashMap;

/**
 * 排行榜-Spu模块
 */
public final class RankingListSpuFragment extends BaseFragment<FragmentRankingListSpuBinding> {

    private RankingListSpuViewModel viewModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel = new RankingListSpuViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_ranking_list_spu;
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
     * The cache is keyed by the boxed int id. A hit skips the search under getView(). A miss
     * searches and stores the result. A missing root view returns null without touching the map.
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
