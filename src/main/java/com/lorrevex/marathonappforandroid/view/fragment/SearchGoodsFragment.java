/*
 * Hosts goods search results. initView builds a SearchGoodsViewModel over the binding and sets it
 * as the layout's vm, and search forwards keywords to that view model. Companion.newInstance
 * creates the fragment with the keyword stored in its arguments under "extra_keyword". A lazily
 * created map caches views looked up by id, and onDestroyView empties it.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchGoodsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SearchGoodsViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGoodsFragment extends BaseFragment<FragmentSearchGoodsBinding> {
    /**
     * The constructor that takes a marker only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public SearchGoodsViewModel viewModel;
    /**
     * Maps a view id to the View found under the current root; it stays null until the first
     * lookup.
     */
    public HashMap findViewCache;

    public final SearchGoodsViewModel getMViewModel(){
       return this.viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentSearchGoodsBinding viewBinding= getViewBinding();
        // Throws NullPointerException if the binding is null, so the view model is never built
        // over a missing binding.
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        this.viewModel = new SearchGoodsViewModel(this, viewBinding);
        FragmentSearchGoodsBinding viewBinding2= getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding2, "viewBinding");
        viewBinding2.setVm(viewModel);
    }


    /**
     * Does nothing until initView has set the view model, so a search issued earlier is dropped
     * rather than queued.
     */
    public final void search(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        SearchGoodsViewModel viewModel=this.viewModel;
        if (viewModel!=null){
            viewModel.doSearch(keyword);
        }
    }

    public final void setMViewModel(SearchGoodsViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache=this.findViewCache;
        if (findViewCache!=null){
            findViewCache.clear();
        }
    }

    /**
     * Returns the cached view when one is stored, otherwise looks it up under getView() and stores
     * the result. With no fragment view it returns null and caches nothing. A null from
     * findViewById is stored too, so later calls search again.
     */
    public View _$_findCachedViewById(int id) {
       if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View cachedView = (View)this.findViewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this.findViewCache.put(id, cachedView);
        }

        return cachedView;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_search_goods;
    }

    /**
     * Clearing after teardown stops later lookups from returning views of the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }


    public static final class Companion {
        public final SearchGoodsFragment newInstance(String keyword) {
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            SearchGoodsFragment searchLeisureFragment = new SearchGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_keyword", keyword);
            searchLeisureFragment.setArguments(bundle);
            return searchLeisureFragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
