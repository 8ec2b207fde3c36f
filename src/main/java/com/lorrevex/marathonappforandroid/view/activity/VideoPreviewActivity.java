/*
 * Hosts a video preview screen. It builds VideoPreviewViewModel with the view binding, binds it as
 * "vm", and forwards start, resume, pause and destroy to it. Each callback uses Kotlin's
 * Intrinsics checks, so it throws an UninitializedPropertyAccessException when mViewModel is null
 * instead of skipping the call. It also keeps a lazily created map from view IDs to looked-up
 * views.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoPreviewBinding;
import com.lorrevex.marathonappforandroid.viewmodel.VideoPreviewViewModel;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding> {
    public VideoPreviewViewModel mViewModel;

    /**
     * Raw map keyed by boxed view ID. It stays null until the first cached lookup creates it.
     */
    @Nullable
    public HashMap cachedViews;

    @NonNull
    public final VideoPreviewViewModel getMViewModel() {
        // Reads the field once into a local, so the null check and the return use the same value.
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        return viewModel;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
        // The binding is fetched and passed to Intrinsics.checkNotNullExpressionValue both before the view model is built and
        // before it is bound.
        ActivityVideoPreviewBinding binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "viewBinding");
        this.mViewModel = new VideoPreviewViewModel(this, binding);
        binding = this.getViewBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "viewBinding");
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        binding.setVm(viewModel);
    }

    /**
     * super.onDestroy runs first, then the view model's onDestroy, behind the same
     * throw-if-missing check as the other callbacks.
     */
    public void onDestroy() {
        super.onDestroy();
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        viewModel.onDestroy();
    }

    public void onPause() {
        super.onPause();
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        viewModel.onPause();
    }

    public void onResume() {
        super.onResume();
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        viewModel.onResume();
    }

    public void onStart() {
        super.onStart();
        VideoPreviewViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }

        viewModel.onStart();
    }

    public final void setMViewModel(@NonNull VideoPreviewViewModel viewModel) {
        // Passing null throws here, so this setter cannot set the field to null.
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.mViewModel = viewModel;
    }

    public void _$_clearFindViewByIdCache() {
        // Clearing keeps the map object, so the next lookup reuses it instead of creating a new
        // one.
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Nullable
    public View _$_findCachedViewById(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // A hit returns the stored view, and a miss calls findViewById and stores the result; for
        // example, two calls with the same ID do only one real lookup. A null result is stored as
        // well but reads back as a miss, so it is looked up again.
        View view = (View)this.cachedViews.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }

    public VideoPreviewActivity() {
        super();
    }

    public int getContentViewLayoutId() {
        return R.layout.activity_video_preview;
    }
}
