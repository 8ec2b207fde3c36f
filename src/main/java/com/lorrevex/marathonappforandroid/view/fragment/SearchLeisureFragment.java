/*
 * Hosts leisure search results. initView builds a SearchLeisureViewModel over the binding and sets
 * it as the layout's vm, search forwards keywords to it, and onDestroy calls its onDestory. Every
 * read of mViewModel goes through a check that throws UninitializedPropertyAccessException while
 * it is null, so calling search or onDestroy before initView fails at once instead of silently
 * doing nothing. Views looked up by id are cached in a map that onDestroyView empties.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchLeisureBinding;
import com.lorrevex.marathonappforandroid.viewmodel.SearchLeisureViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLeisureFragment extends BaseFragment<FragmentSearchLeisureBinding> {
    public HashMap findViewCache;
    public SearchLeisureViewModel mViewModel;

    /**
     * Throws instead of returning null when initView has not yet run.
     */
    public final SearchLeisureViewModel getMViewModel(){
        SearchLeisureViewModel mViewModel=this.mViewModel;
        if (mViewModel==null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        return mViewModel;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentSearchLeisureBinding viewBinding=this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        this.mViewModel = new SearchLeisureViewModel(this,viewBinding);
        FragmentSearchLeisureBinding viewBinding2=this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding2,"viewBinding");
        SearchLeisureViewModel mViewModel=this.mViewModel;
        if (mViewModel==null){
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        viewBinding2.setVm(mViewModel);
    }


    /**
     * super.onDestroy runs first, then the view model is told to stop; if initView never ran, this
     * throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchLeisureViewModel mViewModel = this.mViewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        mViewModel.onDestory();
    }

    /**
     * Rejects a null keyword, then fails if the view model is not yet set rather than ignoring the
     * call.
     */
    public final void search(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        SearchLeisureViewModel mViewModel = this.mViewModel;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        mViewModel.doSearch(keyword);
    }

    public final void setMViewModel(SearchLeisureViewModel mViewModel) {
        // Rejects null, keeping the rule that a view model, once set, is never null.
        Intrinsics.checkNotNullParameter(mViewModel, "<set-?>");
        this.mViewModel = mViewModel;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }

    }

    /**
     * A hit returns the stored view, and a miss searches getView() and stores the result. When
     * there is no fragment view, null is returned uncached.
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
        return R.layout.fragment_search_leisure;
    }


    /**
     * Emptying the cache here stops a recreated view from being served children of the destroyed
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
