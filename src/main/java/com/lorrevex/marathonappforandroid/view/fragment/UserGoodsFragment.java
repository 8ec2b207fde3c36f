/*
 * Shows a user's goods list. The Companion's newInstance stores the non-null uid under the "id"
 * argument, and initView creates and binds the view model. A per-view map caches findViewById
 * results, and onDestroyView clears it so views from a destroyed hierarchy are never returned.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserGoodsBinding;
import com.lorrevex.marathonappforandroid.viewmodel.UserGoodsViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserGoodsFragment extends BaseFragment<FragmentUserGoodsBinding> {
    public UserGoodsViewModel goodsViewModel;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_user_goods;
    }

    public static final Companion Companion = new Companion( null);
    public static final class Companion {
        public Companion() {}
        public final UserGoodsFragment newInstance(String uid) {
            // Throws at once when uid is null, before any fragment is created.
            Intrinsics.checkNotNullParameter(uid, "uid");
            UserGoodsFragment fragment = new UserGoodsFragment();
            Bundle args = new Bundle();
            args.putString("id", uid);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Ignores the marker argument and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FragmentUserGoodsBinding viewBinding = getViewBinding();
        // Throws if the binding is null, before the view model is built.
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        goodsViewModel = new UserGoodsViewModel(this,viewBinding);
        FragmentUserGoodsBinding viewBinding1 = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding1, "viewBinding");
        viewBinding1.setVm(goodsViewModel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public HashMap cachedViews;
    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        // The map is created lazily and the int id is boxed as its key.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        // A miss falls back to the current root view. The result is stored even when it is null,
        // and a stored null still counts as a miss, so the next call looks it up again.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Returns null without caching when the fragment has no view yet or has lost it.
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
