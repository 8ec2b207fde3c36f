/*
 * Declares the typed view references and static factories for the publication screen's binding,
 * leaving setVm to a concrete subclass. The inflate and bind overloads that take no component fill
 * in DataBindingUtil's default component. They then pass to inflateInternal or the base bind with
 * the activity_publication layout and cast the result to this type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.PublicationViewModel;
import com.lorrevex.marathonappforandroid.widget.spedittext.SpEditText;

public abstract class ActivityPublicationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final EditText etHeadLine;
    @NonNull
    public final SpEditText etPublishContent;
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvPhotos;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView tvPublish;
    @Bindable
    public PublicationViewModel mVm;

    /**
     * The subclass passes in the views it mapped from the layout. _localFieldCount is the number
     * of observable slots the base class reserves.
     */
    public ActivityPublicationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, EditText etHeadLine, SpEditText etPublishContent, RecyclerView rvCategory, RecyclerView rvPhotos, RelativeLayout toolbar, TextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etHeadLine = etHeadLine;
        this.etPublishContent = etPublishContent;
        this.rvCategory = rvCategory;
        this.rvPhotos = rvPhotos;
        this.toolbar = toolbar;
        this.tvPublish = tvPublish;
    }

    /**
     * Implemented by the concrete binding, which stores the view model in mVm and schedules a
     * rebind.
     */
    public abstract void setVm(@Nullable PublicationViewModel vm);

    @Nullable
    public PublicationViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view.
        return (ActivityPublicationBinding) inflateInternal(inflater, R.layout.activity_publication, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPublicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPublicationBinding) inflateInternal(inflater, R.layout.activity_publication, root, attachToRoot, component);
    }

    public static ActivityPublicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublicationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root inflated from activity_publication; the result is
        // cast to this binding type.
        return (ActivityPublicationBinding)bind(component, view, R.layout.activity_publication);
    }
}
