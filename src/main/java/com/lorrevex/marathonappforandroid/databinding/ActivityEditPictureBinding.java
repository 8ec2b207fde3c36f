/*
 * Declares the fields and factories of the edit-picture layout binding: typed references to a
 * toolbar layout, two text views and a view pager, plus the bindable EditPictureViewModel held in
 * mVm. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_edit_picture, using the default binding component unless one is passed. setVm
 * is left to the concrete subclass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.EditPictureViewModel;

public abstract class ActivityEditPictureBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager viewpager;
    /**
     * Set by the subclass's setVm, which also marks the binding dirty and schedules a rebind;
     * assigning the field directly does neither.
     */
    @Bindable
    public EditPictureViewModel mVm;

    public ActivityEditPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout toolbar, TextView tvNext, TextView tvTitle, ViewPager viewpager
    ) {
        // _localFieldCount is the number of observable objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }
    public abstract void setVm(@Nullable EditPictureViewModel Vm);

    @Nullable
    public EditPictureViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, as the overload below shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ActivityEditPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_picture, null, false, component));
    }
    @Deprecated
    @NonNull
    public static ActivityEditPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityEditPictureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_picture, root, attachToRoot, component));
    }
    public static ActivityEditPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPictureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_edit_picture.
        return (ActivityEditPictureBinding)bind(component, view, R.layout.activity_edit_picture);
    }
}
