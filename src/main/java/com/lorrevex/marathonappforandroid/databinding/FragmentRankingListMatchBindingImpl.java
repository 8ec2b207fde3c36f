/*
 * Concrete binding for fragment_ranking_list_match. A static table maps view ids to slots in a
 * bindings array, and the constructor passes those slots to the parent as typed views. It then
 * tags the root and marks the binding dirty. All state sits in the mDirtyFlags word, guarded by
 * synchronized(this): invalidateAll and onVmFieldChanged set bits, hasPendingBindings reads them,
 * and executeBindings clears them. setVm only stores the view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentRankingListMatchBindingImpl extends FragmentRankingListMatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewIdMap;

    static {
        sIncludes = null;
        // The slots 1 to 3 given here must equal the bindings[] indexes the second constructor
        // casts. Slot 0 is the root view, which is why mapBindings is asked for an array of 4.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(R.id.swipe_refresh, 1);
        // view id of rvContent
        sViewIdMap.put(2131297579, 2);
        sViewIdMap.put(R.id.exception_indicator, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mRootLayout;

    public FragmentRankingListMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and places each view whose id is in sViewIdMap at
        // the mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }
    public FragmentRankingListMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observed slot that onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // it can be found from that view again.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty and asks for a rebind, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x2 alone. That value
                // is non-zero, so hasPendingBindings returns true until executeBindings runs.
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
        // Any other variable id leaves the binding unchanged and returns false, telling the caller
        // this layout has no such variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model slot. Only an _all notification marks it dirty;
                // other property ids return false.
                return onVmFieldChanged((com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onVmFieldChanged(com.lorrevex.marathonappforandroid.viewmodel.RankingListMatchViewModel Vm, int fieldId) {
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
            // Clears the flags under the lock. No view is written from the view model, so a
            // pending rebind ends here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
