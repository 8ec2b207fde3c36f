/*
 * Holds the views of the match center item layout, in which no view takes a value from
 * MatchCenterItemViewModel. The constructor resolves three slots through sViewsWithIds, passes
 * them to the base class and calls invalidateAll. executeBindings then only clears mDirtyFlags.
 * setMatchViewModel stores the model without registering it, so bit 0x1 from onChangeVm is set
 * only if slot 0 was registered by some other call.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemViewModel;

public class FragmentMatchCenterItemBindingImpl extends FragmentMatchCenterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The list goes to slot 1 and the indicator to slot 2. Slot 0 is the root refresh layout,
     * which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // state fields
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.rv_match_center, 1);
        sViewsWithIds.put(R.id.match_center_exception_indicator, 2);
    }

    @Override
    public void setMatchViewModel(@Nullable MatchCenterItemViewModel MatchViewModel) {
        // Only keeps the reference; no dirty bit or rebind request follows.
        this.mMatchViewModel = MatchViewModel;
    }

    public FragmentMatchCenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    public FragmentMatchCenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root view is slMatchCenter itself, so its tag is cleared here.
        this.slMatchCenter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 bit with the invalidate-all bit.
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
        // The same id 24 that FragmentMatchCenterBindingImpl uses. Any other id returns false.
        if (24 == variableId) {
            setMatchViewModel((MatchCenterItemViewModel) variable);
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
                return onChangeVm((MatchCenterItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(MatchCenterItemViewModel Vm, int fieldId) {
        // Only property id 0 marks the model dirty; any other id returns false.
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
            // Nothing is bound to views, so this only clears the bits, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
