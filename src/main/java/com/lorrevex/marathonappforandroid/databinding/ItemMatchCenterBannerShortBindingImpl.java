/*
 * Maps the short match-center banner item's root LinearLayout and six views by id, and keeps the
 * dirty-flag bookkeeping that data binding calls into. Construction ends with invalidateAll, which
 * sets flag 1 and requests a rebind. executeBindings clears every flag, so hasPendingBindings
 * turns false again. A whole-object change on the banner view model sets flag 0 through
 * onFieldChange. setVariable accepts only variable id 4.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

/**
 * Binding with no expressions: views are only looked up, and executeBindings just clears flags.
 * The label views under the banner are filled by the adapter.
 */
public class ItemMatchCenterBannerShortBindingImpl extends ItemMatchCenterBannerShortBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 of the seven-slot array mapBindings builds, with slot 0 for the
        // root. The constructor below hands them on in this same order.
        sViewsWithIds.put(R.id.as_label, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.ll_label, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemMatchCenterBannerShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMatchCenterBannerShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields the binding may watch, matching the single case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorrevex.marathonappforandroid.widget.adverswitcher.AdvertSwitcher) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MatchCenterBanner) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 1. After construction, the all-ones start value
                // becomes 0x2L and a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, flag 0 or flag 1, counts as pending. The check takes the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and the object is dropped, so the caller learns the variable
        // is not part of this layout.
        if (4 == variableId) {
            setBannerVM((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel BannerVM) {
        // Only stores the model: neither a flag nor a rebind follows, and executeBindings never
        // reads it.
        this.mBannerVM = BannerVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerVM((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBannerVM(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVBannerViewModel BannerVM, int fieldId) {
        // Field id 0 marks the whole model changed, sets flag 0 and returns true. Any other field
        // id returns false with the flags untouched.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerVM
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
