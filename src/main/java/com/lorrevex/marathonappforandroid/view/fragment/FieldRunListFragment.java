/*
 * Shows the score-ranking tab of a sports field detail page, mirroring the summary tab's flow.
 * Field data passed to setFieldInfo before the view exists is held in fieldInfo. initView then
 * hands it, or an empty RunFieldDetailResponse, to a new FieldRunListViewModel. Data passed
 * afterwards goes directly to the view model. Views looked up by id are cached in a map that is
 * emptied in onDestroyView.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldRunListBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FieldRunListViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/*Function:运动场详情-成绩排行**/
public final class FieldRunListFragment extends BaseFragment<FragmentFieldRunListBinding> {
    public FieldRunListViewModel viewModel;
    public RunFieldDetailResponse fieldInfo;

    public final void setFieldInfo(RunFieldDetailResponse field) {
        // Before initView the data is parked; afterwards it is applied at once, leaving fieldInfo
        // holding only the earlier value.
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
        return R.layout.fragment_field_run_list;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        FragmentFieldRunListBinding viewBinding = this.getViewBinding();
        // Fails with a NullPointerException naming viewBinding when the binding is absent.
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        this.viewModel = new FieldRunListViewModel(this, viewBinding);
        viewBinding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        viewBinding.setVm(this.viewModel);
        FieldRunListViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwNpe();
        }
        RunFieldDetailResponse info = this.fieldInfo;
        if (info == null) {
            // Substituting an empty response keeps the view model from receiving null when
            // setFieldInfo was not called first.
            info = new RunFieldDetailResponse();
        }
        else if (info == null) {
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
     * Lazily creates the map, returns a cached view if present, otherwise searches the root view
     * and stores what it finds; with no root view it returns null.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // Ids whose search returned null are looked up again on the next call, since a null entry
        // is treated as missing.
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
        // Emptied with the view so the next view created for this fragment does not get stale
        // views from the old layout.
        this._$_clearFindViewByIdCache();
    }
}
