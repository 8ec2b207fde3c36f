/*
 * Binds a LoginConfirmViewModel and a ToolbarViewModel to the login-confirm layout, which includes
 * a toolbar layout that has its own nested binding. Each setter stores a model, sets a dirty bit
 * and requests a rebind. executeBindings then snapshots and clears the bits under the lock, and it
 * touches only the views whose bits were set. The confirm and cancel texts get cached click
 * listeners that forward to the view model. The toolbar model is handed down to the nested toolbar
 * binding, whose own bindings run at the end of every pass. Change events from local field 0 (the
 * toolbar binding) and local field 1 (the bar view model) set the same dirty bits as the setters.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginConfirmBindingImpl extends ActivityLoginConfirmBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the included toolbar, 2 and 3 the buttons tagged binding_2/_3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include is declared on the layout at index 0, so mapBindings places layout_toolbar's
        // binding object in slot 1 rather than a bare view.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // No view outside the include is looked up by id, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mLoginConfirmViewModelConfirmAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mLoginConfirmViewModelCancelAndroidViewViewOnClickListener;

    public ActivityLoginConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-slot array as described by sIncludes;
        // the three-argument constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityLoginConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Sets the catch-all flag so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and both masks used in executeBindings include it
                // (0x14 = 0x4|0x10, 0x12 = 0x2|0x10), so one invalidation redoes both the
                // listeners and the toolbar model.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated as well, because its views are not covered by this
        // binding's flags.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the id notified by setLoginConfirmViewModel and 5 the id notified by
        // setBarViewModel; any other id returns false and changes nothing.
        if (20 == variableId) {
            setLoginConfirmViewModel((com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginConfirmViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel LoginConfirmViewModel) {
        this.mLoginConfirmViewModel = LoginConfirmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Observes the new model as local field 1, replacing any earlier one, so its change events
        // reach onChangeBarViewModel.
        updateRegistration(1, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids: 0 for the toolbar binding and 1 for the bar
        // view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the whole-object change event; specific property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        android.view.View.OnClickListener loginConfirmViewModelConfirmAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener loginConfirmViewModelCancelAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel loginConfirmViewModel = mLoginConfirmViewModel;

        // Mask 0x14 combines the login-confirm bit 0x4 with the catch-all bit 0x10; with a null
        // model both listeners stay null, which clears the click handlers below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (loginConfirmViewModel != null) {
                    // read loginConfirmViewModel::confirm
                    loginConfirmViewModelConfirmAndroidViewViewOnClickListener = (((mLoginConfirmViewModelConfirmAndroidViewViewOnClickListener == null) ? (mLoginConfirmViewModelConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginConfirmViewModelConfirmAndroidViewViewOnClickListener).setValue(loginConfirmViewModel));
                    // read loginConfirmViewModel::cancel
                    loginConfirmViewModelCancelAndroidViewViewOnClickListener = (((mLoginConfirmViewModelCancelAndroidViewViewOnClickListener == null) ? (mLoginConfirmViewModelCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginConfirmViewModelCancelAndroidViewViewOnClickListener).setValue(loginConfirmViewModel));
                }
        }
        // Mask 0x12 combines the bar view model bit 0x2 with 0x10; when only bit 0x1 is set (a
        // toolbar change), no model is passed down and only the nested pass at the end runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvCancel.setOnClickListener(loginConfirmViewModelCancelAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(loginConfirmViewModelConfirmAndroidViewViewOnClickListener);
        }
        // Runs last so the toolbar binds with the model it has just been handed.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass null straight to
            // setOnClickListener, which removes the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to cancel.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.LoginConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): barViewModel
        flag 2 (0x4L): loginConfirmViewModel
        flag 3 (0x8L): unused
        flag 4 (0x10L): null
    flag mapping end*/
}
