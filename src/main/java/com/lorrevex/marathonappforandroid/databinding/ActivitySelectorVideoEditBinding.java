/*
 * Declares the views and the view-model variable of the selector video edit layout, plus static
 * methods that inflate or bind R.layout.activity_selector_video_edit. Each overload without a
 * component argument passes DataBindingUtil's default component to a deprecated overload that
 * takes one. That overload calls ViewDataBinding.inflateInternal or bind. setVm is abstract, and
 * getVm only reads mVm.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel;

public abstract class ActivitySelectorVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout coordinatorLinearLayout;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final RelativeLayout rlChose;

    @NonNull
    public final RelativeLayout rlPictureTitle;

    @NonNull
    public final RecyclerView rvChose;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final LinearLayout svContent;

    @NonNull
    public final TextView tvChose;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Holds whatever view model was stored by setVm; it is null until one is stored, and getVm
     * returns it as is.
     */
    @Bindable
    public SelectorVideoEditViewModel mVm;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its observer slots. The views are
     * stored in parameter order, so callers must pass each view in its matching position.
     */
    public ActivitySelectorVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout coordinatorLinearLayout, TextView pictureTitle, RelativeLayout rlChose,
        RelativeLayout rlPictureTitle, RecyclerView rvChose, RecyclerView rvPhoto, LinearLayout svContent,
        TextView tvChose, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLinearLayout = coordinatorLinearLayout;
        this.pictureTitle = pictureTitle;
        this.rlChose = rlChose;
        this.rlPictureTitle = rlPictureTitle;
        this.rvChose = rvChose;
        this.rvPhoto = rvPhoto;
        this.svContent = svContent;
        this.tvChose = tvChose;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setVm(@Nullable SelectorVideoEditViewModel vm);

    @Nullable
    public SelectorVideoEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySelectorVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root here is the parent ViewGroup the layout is inflated into; the layout is
        // attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectorVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the layout comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectorVideoEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false attach are fixed here, so this call never attaches the result
        // to a parent.
        return ViewDataBinding.<ActivitySelectorVideoEditBinding>inflateInternal(inflater, R.layout.activity_selector_video_edit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectorVideoEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectorVideoEditBinding>inflateInternal(inflater, R.layout.activity_selector_video_edit, root, attachToRoot, component);
    }

    public static ActivitySelectorVideoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectorVideoEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_selector_video_edit layout; the
        // result is cast to this class.
        return (ActivitySelectorVideoEditBinding)bind(component, view, R.layout.activity_selector_video_edit);
    }
}
