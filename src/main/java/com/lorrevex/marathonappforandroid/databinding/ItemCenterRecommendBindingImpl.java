/*
 * Implements the recommend-card binding: it maps the inflated views into the base fields, keeps
 * dirty bits in mDirtyFlags and accepts an itemVM, but executeBindings writes nothing to any view.
 * Construction runs mapBindings, hands the found views to the base constructor, records this
 * binding on the root and calls invalidateAll to schedule a first pass. Bit 0x1 is raised by
 * onChangeItemVM and bit 0x2 by invalidateAll; executeBindings clears both.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVImagesCardTwoViewModel;

public class ItemCenterRecommendBindingImpl extends ItemCenterRecommendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is reserved for the root, so these five ids fill slots 1 to
        // 5, which is why mapBindings is asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_match_center, 1);
        sViewsWithIds.put(R.id.tv_item_match_center_title, 2);
        sViewsWithIds.put(R.id.tv_item_match_center_subtitle, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_countdown, 5);
    }

    public ItemCenterRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemCenterRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not array order: tvCountdown
        // comes from slot 5, tvItemMatchCenterTitle from slot 2 and the root RelativeLayout from
        // slot 0; the 1 gives a single observable slot, the one onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag stores this binding on root, so a later
        // lookup from that view finds this instance.
        this.vItemMatchCenter.setTag(null);
        setRootTag(root);
        // Must come last: the all-ones initializer of mDirtyFlags runs only after super returns,
        // so this call resets it to 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced by the full-refresh
                // bit alone.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the binding id of the itemVM variable
        if (17 == variableId) {
            setItemVM((MatchCenterItemRVImagesCardTwoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable MatchCenterItemRVImagesCardTwoViewModel ItemVM) {
        // Only stores the reference; no observer is registered, no dirty bit is raised and no
        // rebind is queued.
        this.mItemVM = ItemVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable slot, so any other localFieldId returns false and
                // nothing is scheduled.
                return onChangeItemVM((MatchCenterItemRVImagesCardTwoViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemVM(MatchCenterItemRVImagesCardTwoViewModel ItemVM, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and returns true, which makes the base class schedule a
        // pass; other property ids are ignored.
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
            // Clearing under the lock makes hasPendingBindings return false; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM
        flag 1 (0x2L): null
    flag mapping end*/
}
