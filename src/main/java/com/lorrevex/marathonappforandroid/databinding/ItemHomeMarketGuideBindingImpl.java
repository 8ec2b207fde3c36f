/*
 * Concrete binding for the market guide item layout, which has no binding expressions: it finds
 * the root LinearLayout and nine child views, hands the children to the superclass fields, and
 * keeps only a word of dirty flags. The constructor that takes a bare root runs mapBindings and
 * then delegates to the array constructor. The array constructor tags the root and calls
 * invalidateAll. The rebind that this schedules later runs executeBindings, which only resets the
 * flags.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeMarketGuideBindingImpl extends ItemHomeMarketGuideBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 9 follow this order, and
        // slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv_image, 1);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv_label, 2);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.rl_label, 3);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_content, 4);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_label, 5);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_see, 6);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_title, 7);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_top_title, 8);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_zan, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemHomeMarketGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root in slot 0 plus the nine ids registered above. sIncludes
        // is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemHomeMarketGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the number of observed local fields. Nothing in this layout is
        // observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout marker that mapBindings used. setRootTag then
        // stores this binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists here. Any nonzero value makes hasPendingBindings return
                // true until executeBindings sets the flags back to zero.
                mDirtyFlags = 0x1L;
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
        // Always returns false, because this layout declares no variables and every id is
        // rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
