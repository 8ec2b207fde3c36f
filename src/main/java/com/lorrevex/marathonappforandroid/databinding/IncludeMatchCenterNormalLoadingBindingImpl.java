/*
 * Concrete binding for the normal-loading include: a LinearLayout root with three id-bearing
 * loading views and one view-model variable. The constructor maps four slots, passes slots 1 to 3
 * to the superclass in order, tags the root and schedules a first rebind. Dirty state lives in
 * mDirtyFlags under the object's lock: bit 0 (0x1) is set when the loading view model reports
 * field 0, bit 1 (0x2) by invalidateAll, and executeBindings clears both.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVNormalLoadingViewModel;
import com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView;

public class IncludeMatchCenterNormalLoadingBindingImpl extends IncludeMatchCenterNormalLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 follow loading_match_center1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_match_center1, 1);
        sViewsWithIds.put(R.id.loading_match_center2, 2);
        sViewsWithIds.put(R.id.loading_match_center3, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public IncludeMatchCenterNormalLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids registered above; it must grow with that
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IncludeMatchCenterNormalLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case 0 in onFieldChange; the three views go in slot
        // order.
        super(bindingComponent, root, 1
            , (MatchCenterLoadingView) bindings[1]
            , (MatchCenterLoadingView) bindings[2]
            , (MatchCenterLoadingView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, so a pending 0x1 is dropped while the binding
                // still reports pending work.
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
        // Id 18 is the only variable accepted; any other id returns false and nothing is stored.
        boolean variableSet = true;
        // 18: loadingViewModel
        if (18 == variableId) {
            setLoadingViewModel((MatchCenterItemRVNormalLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable MatchCenterItemRVNormalLoadingViewModel LoadingViewModel) {
        this.mLoadingViewModel = LoadingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is tracked; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingViewModel((MatchCenterItemRVNormalLoadingViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingViewModel(MatchCenterItemRVNormalLoadingViewModel LoadingViewModel, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true, so a mask of 0x2 becomes 0x3; other field ids
        // return false and change nothing.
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
            // Clears every bit, so hasPendingBindings reports false until the next change or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
