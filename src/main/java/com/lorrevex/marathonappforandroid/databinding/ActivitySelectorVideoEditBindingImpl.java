/*
 * Binds the selector video edit layout to a SelectorVideoEditViewModel through three click
 * listeners: one text view calls back, another calls nextTo, and the picture title calls album.
 * setVm, and whole-object change notifications from the view model, set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and reapplies all
 * three listeners together. Each listener class is instantiated once, cached in a field, and
 * pointed at the current view model on each pass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivitySelectorVideoEditBindingImpl extends ActivitySelectorVideoEditBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinatorLinearLayout, 4);
        sViewsWithIds.put(R.id.sv_content, 5);
        sViewsWithIds.put(R.id.rl_picture_title, 6);
        sViewsWithIds.put(R.id.rl_chose, 7);
        sViewsWithIds.put(R.id.tv_chose, 8);
        sViewsWithIds.put(R.id.rv_chose, 9);
        sViewsWithIds.put(R.id.rv_photo, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    // variables
    public ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl mVmNextToAndroidViewViewOnClickListener;
    public ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;
    public ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl2 mVmAlbumAndroidViewViewOnClickListener;

    public ActivitySelectorVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySelectorVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot that setVm uses. The casts must follow the superclass
        // parameter order; pictureTitle comes from slot 2, which is not an id-mapped slot.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // pictureTitle is stored by the superclass and also carries a click listener, so its tag
        // is cleared here like those of slots 0, 1 and 3.
        this.pictureTitle.setTag(null);
        setRootTag(root);
        // Leaves only the all flag (0x2) set, so the first pass sets or clears every listener
        // whether or not a view model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is handled, by passing the object to setVm; the cast throws
        // ClassCastException if that id arrives with another type. Any other id returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel Vm) {
        // Moves observer slot 0 to the new view model before storing it, so the old one no longer
        // marks this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel Vm, int fieldId) {
        // Only field id 0, a whole-object change, sets flag 0. A single-property change returns
        // false because no bound listener reads a property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change that arrives mid-pass set fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmAlbumAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel vm = mVm;
        android.view.View.OnClickListener vmNextToAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;

        // Mask 0x3 is flag 0 (view model) plus flag 1 (all). Example: setVm on a fresh binding
        // gives 0x2 | 0x1 = 0x3, and the three listeners are rebuilt once.
        if ((dirtyFlags & 0x3L) != 0) {
                // When vm is null all three locals stay null, so the three views below lose their
                // click listeners.
                if (vm != null) {
                    // read vm::nextTo
                    vmNextToAndroidViewViewOnClickListener = (((mVmNextToAndroidViewViewOnClickListener == null) ? (mVmNextToAndroidViewViewOnClickListener = new ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl()) : mVmNextToAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::back
                    vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl1()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::album
                    vmAlbumAndroidViewViewOnClickListener = (((mVmAlbumAndroidViewViewOnClickListener == null) ? (mVmAlbumAndroidViewViewOnClickListener = new ActivitySelectorVideoEditBindingImpl.OnClickListenerImpl2()) : mVmAlbumAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // All three views are updated in one block, so after a pass they all call into the same
        // view model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmNextToAndroidViewViewOnClickListener);
            this.pictureTitle.setOnClickListener(vmAlbumAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value) {
            this.value = value;
            // A null value yields null, so the view gets no listener; the cached instance keeps
            // that null until the next setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's nextTo.
            this.value.nextTo(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's back.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SelectorVideoEditViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's album.
            this.value.album(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null _all
    flag mapping end*/
}
