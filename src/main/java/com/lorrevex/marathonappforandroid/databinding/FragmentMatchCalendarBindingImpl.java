/*
 * Holds the views of the match calendar layout and accepts its view model, but no view takes any
 * value from that model. The constructor resolves the view tree into an array using sViewsWithIds,
 * passes the indicator, list and refresh views to the base class, and calls invalidateAll.
 * executeBindings then only clears mDirtyFlags, which is the value hasPendingBindings reports on.
 * setVm stores the model without registering it, so bit 0x1 is set by onChangeVm only if the model
 * was registered as local field 0 by some other call.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentMatchCalendarBindingImpl extends FragmentMatchCalendarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array: the indicator goes to 1, the swipe refresh to
     * 2 and the list to 3. Slot 0 is the root layout, which the constructor reads directly.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // state fields
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.exception_indicator, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_calendar, 3);
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel Vm) {
        // Only keeps the reference. No dirty bit is set and no rebind is requested, so replacing
        // the model alone changes nothing on screen.
        this.mVm = Vm;
    }

    public FragmentMatchCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    public FragmentMatchCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which matches the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, so any pending 0x1 bit is replaced by the
                // invalidate-all bit.
                mDirtyFlags = 0x2l;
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
        // Only id 55 is accepted. Any other id returns false, so the caller knows the variable was
        // not applied.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel Vm, int fieldId) {
        // Only property id 0 marks the model dirty. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads from the model, so binding consists only of clearing every bit. After
            // that, hasPendingBindings returns false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
