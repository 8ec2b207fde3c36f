/*
 * Concrete binding for the recommended-loading include, with a RelativeLayout root, twelve
 * id-bearing views and one loading view model. The constructor maps thirteen slots via
 * sViewsWithIds and reorders them into the superclass's parameter order, then tags the root and
 * schedules a first rebind. mDirtyFlags, guarded by the instance lock, uses bit 0 (0x1) for
 * changes to view-model field 0 and bit 1 (0x2) for invalidateAll; executeBindings resets it to
 * zero.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVLoadingViewModel;
import com.lorrevex.marathonappforandroid.widget.MatchCenterLoadingView;

public class IncludeMatchCenterRecommedLoadingBindingImpl extends IncludeMatchCenterRecommedLoadingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout position: title at 1, loading views 2 to 5 at slots 2 to 5, the
        // double row at 6, then loading views 6 to 11 at slots 7 to 12, so after the row a view's
        // number and its slot differ by one, e.g. loading_match_center6 sits in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_loading_match_center, 1);
        sViewsWithIds.put(R.id.loading_match_center2, 2);
        sViewsWithIds.put(R.id.loading_match_center3, 3);
        sViewsWithIds.put(R.id.loading_match_center4, 4);
        sViewsWithIds.put(R.id.loading_match_center5, 5);
        sViewsWithIds.put(R.id.ll_double_loading_match_center, 6);
        sViewsWithIds.put(R.id.loading_match_center6, 7);
        sViewsWithIds.put(R.id.loading_match_center7, 8);
        sViewsWithIds.put(R.id.loading_match_center8, 9);
        sViewsWithIds.put(R.id.loading_match_center9, 10);
        sViewsWithIds.put(R.id.loading_match_center10, 11);
        sViewsWithIds.put(R.id.loading_match_center11, 12);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public IncludeMatchCenterRecommedLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve ids above; adding a view means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public IncludeMatchCenterRecommedLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's name order, not slot order: the row is
        // slot 6, views 10 and 11 come from slots 11 and 12, and the title from slot 1 goes last.
        // A wrong index here either fails the cast or hands a field the wrong view.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[6]
            , (MatchCenterLoadingView) bindings[11]
            , (MatchCenterLoadingView) bindings[12]
            , (MatchCenterLoadingView) bindings[2]
            , (MatchCenterLoadingView) bindings[3]
            , (MatchCenterLoadingView) bindings[4]
            , (MatchCenterLoadingView) bindings[5]
            , (MatchCenterLoadingView) bindings[7]
            , (MatchCenterLoadingView) bindings[8]
            , (MatchCenterLoadingView) bindings[9]
            , (MatchCenterLoadingView) bindings[10]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, keeping only 0x2, which still counts as pending.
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
        // Only id 18 is accepted; other ids return false and leave mLoadingViewModel as it was.
        boolean variableSet = true;
        // 18: loadingViewModel
        if (18 == variableId) {
            setLoadingViewModel((MatchCenterItemRVLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable MatchCenterItemRVLoadingViewModel LoadingViewModel) {
        this.mLoadingViewModel = LoadingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingViewModel((MatchCenterItemRVLoadingViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingViewModel(MatchCenterItemRVLoadingViewModel LoadingViewModel, int fieldId) {
        // fieldId 0 sets 0x1 and returns true, so a mask of 0x2 becomes 0x3; other field ids leave
        // the mask and return false.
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
            // Clears every bit, ending the pending state until the next change.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
