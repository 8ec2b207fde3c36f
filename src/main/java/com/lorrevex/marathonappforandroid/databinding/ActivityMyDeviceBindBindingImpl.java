/*
 * Implements the device-bind binding with a five-slot table: slot 0 is the root and slots 1 to 4
 * are the views keyed by id. The constructor casts the slots, clears the root tag and marks the
 * binding dirty. The setter only stores the view model. The observable callback sets a bit, but
 * executeBindings just clears the flags, so no view is written from the model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyDeviceBindBindingImpl extends ActivityMyDeviceBindBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means this layout has no included layouts to place.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 4. The root is slot 0 and needs no id.
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.toolbar, 1);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.btn_back, 2);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_title, 3);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_content, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityMyDeviceBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMyDeviceBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed slot, 0, is the one handled by onFieldChange for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with flag 1 (0x2) set, so hasPendingBindings is true until the first
        // executeBindings clears it.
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
        // 31 is the same id passed to notifyPropertyChanged for this model elsewhere in the
        // binding classes. Any other id returns false.
        if (31 == variableId) {
            setMyDeviceBindViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDeviceBindViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel MyDeviceBindViewModel) {
        // The reference is stored without an updateRegistration call, a dirty bit or a rebind
        // request, so setting it alone changes nothing on screen.
        this.mMyDeviceBindViewModel = MyDeviceBindViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. Any other slot returns false.
                return onChangeMyDeviceBindViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyDeviceBindViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyDeviceBindViewModel MyDeviceBindViewModel, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets bit 0x1. Other property ids
        // return false.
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
        synchronized(this) {
            // Clearing the flags is all this pass does, which ends the pending state set by
            // invalidateAll or onChangeMyDeviceBindViewModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): myDeviceBindViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
