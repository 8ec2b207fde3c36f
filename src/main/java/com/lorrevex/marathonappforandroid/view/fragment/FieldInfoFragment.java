/*
 * Shows the summary tab of a sports field detail page. setFieldInfo may arrive before or after the
 * view exists. Before, the data is parked in fieldInfo; after, it goes straight to the
 * FieldInfoViewModel. initView builds the view model and feeds it the parked data or an empty
 * RunFieldDetailResponse. A lazily built id-to-View cache is cleared when the view is destroyed.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldInfoBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/*Function:运动场详情-简介**/
public final class FieldInfoFragment extends BaseFragment<FragmentFieldInfoBinding> {
    public FieldInfoViewModel viewModel;
    public RunFieldDetailResponse fieldInfo;

    public final void setFieldInfo(RunFieldDetailResponse field) {
        // Data set before initView is buffered and applied there; later calls skip the buffer, so
        // fieldInfo keeps only the pre-view value.
        if (viewModel == null) {
            this.fieldInfo = field;
        } else {
            if (viewModel == null) {
                Intrinsics.throwNpe();
            }
            viewModel.setData(field);
        }

    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_field_info;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        FragmentFieldInfoBinding viewBinding = this.getViewBinding();
        // Throws NullPointerException naming viewBinding if the binding is missing.
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        this.viewModel = new FieldInfoViewModel(this, viewBinding);
        viewBinding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        viewBinding.setVm(this.viewModel);
        FieldInfoViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwNpe();
        }

        RunFieldDetailResponse info = this.fieldInfo;
        // When nothing arrived before the view, an empty response is used so setData always gets a
        // non-null object.
        if (info == null) {
            info = new RunFieldDetailResponse();
        } else if (info == null) {
            Intrinsics.throwNpe();
        }

        model.setData(info);
    }


    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Looks in the cache first, then searches the fragment's root view and caches the result;
     * returns null without caching when there is no root view.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id that was not found is searched again on each
        // call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps views of a destroyed layout from being returned once the view is
        // recreated.
        this._$_clearFindViewByIdCache();
    }
}
