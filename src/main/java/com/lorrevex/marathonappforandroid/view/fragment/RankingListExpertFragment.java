/*
 * Shows the expert ranking list through RankingListExpertViewModel. When a screen started with
 * request code 1000 returns a hero id and a relation, it updates that one entry. A lazily created
 * map caches views looked up by id under the fragment's root view. onDestroyView empties the map
 * so it does not hand out views from a destroyed hierarchy.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListExpertBinding;
import com.lorrevex.marathonappforandroid.viewmodel.RankingListExpertViewModel;

import java.util.HashMap;

/**
 * 排行榜-高手模块
 */
public final class RankingListExpertFragment extends BaseFragment<FragmentRankingListExpertBinding> {

    private RankingListExpertViewModel viewModel;


    @Override
    protected void initView(Bundle savedInstanceState) {
        viewModel = new RankingListExpertViewModel(this, getViewBinding());
        getViewBinding().setVm(viewModel);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_ranking_list_expert;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    //按返回的heroID和relation刷新数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with request code 1000 calls
        // refreshData. Missing extras are passed on as null.
        if (data != null&&requestCode == 1000) {
            if (viewModel != null) {
                viewModel.refreshData(data.getStringExtra("heroID"), data.getStringExtra("relation"));
            }
        }
    }

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Looks the id up in the cache first. On a miss it searches getView() and stores what it
     * finds; a stored null still reads back as a miss, so the next call searches again. With no
     * root view it returns null and caches nothing.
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
