/*
 * Hosts the mall screen: initView builds a FragmentMallViewModel from the binding and binds it.
 * The cart count is requested on every resume and whenever the fragment is shown again after being
 * hidden. A map from view id to view saves repeated findViewById calls, and it is cleared when the
 * view is destroyed.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMallBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMallViewModel;

import java.util.HashMap;

public final class MallFragment extends BaseFragment<FragmentMallBinding> {
    public HashMap _$_findViewCache;
    public FragmentMallViewModel mallViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentMallBinding fragmentMallBinding = this.getViewBinding();
      this.mallViewModel = new FragmentMallViewModel(this, fragmentMallBinding);

      fragmentMallBinding = this.getViewBinding();
        fragmentMallBinding.setVm(mallViewModel);

   }

   @Override
   public int getContentViewLayoutId() {
      return R.layout.fragment_mall;
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Called on both hide and show; only a show with an existing view model requests the count.
      if(!hidden && this.mallViewModel != null) {
         this.mallViewModel.getCartNum();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if(this.mallViewModel != null) {
         this.mallViewModel.getCartNum();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the view hierarchy being destroyed, so they are dropped here.
      this._$_clearFindViewByIdCache();
   }


    public void _$_clearFindViewByIdCache()
    {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    /**
     * Creates the map on first use. On a miss it looks the id up under the root view and stores
     * the result even when that is null; a null entry reads as a miss, so an absent id is looked
     * up again on the next call. It returns null while there is no root view.
     */
    public View _$_findCachedViewById(int id)
    {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if(view == null) {
            View root = getView();
            if(root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

}
