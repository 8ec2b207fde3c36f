/*
 * Binds the address-book screen's layout. The constructor maps the root and four id-listed views
 * into an array, passes them to the parent's fields, tags the root with this binding and schedules
 * a first rebind. A dirty-flag word, guarded by synchronizing on this, records pending work. setVm
 * and onChangeVm serve the single view-model slot, and executeBindings consumes the flags without
 * touching any view.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is left for the
        // root RelativeLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
        sViewsWithIds.put(R.id.exception_indicator, 4);
    }

    public ActivityAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 5 covers slot 0 and slots 1 to 4 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the root's layout tag once it has been captured; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing the all-ones value the field initializer left before
                // this runs in the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the vm variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.AddressBookViewModel Vm) {
        // Only stores the reference: it makes no registration for change events, sets no dirty bit
        // and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.AddressBookViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.AddressBookViewModel Vm, int fieldId) {
        // Only a whole-object change marks flag 0; any single property id returns false, so the
        // caller does not schedule a rebind.
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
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
            // No view reads the view model, so executing just empties the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
