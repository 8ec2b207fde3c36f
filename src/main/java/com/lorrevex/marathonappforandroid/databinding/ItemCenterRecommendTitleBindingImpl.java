/*
 * Binds the title row so that the title ObservableField of itemVM is shown in tvTitle and kept
 * current through two observer slots. setItemVM registers the model in slot 0 and raises bit 0x1.
 * Each executeBindings pass reads itemVM.title, re-registers it in slot 1 and writes its value. A
 * change to that field reaches onFieldChange with slot 1, which raises bit 0x2 and returns true,
 * so the base class queues another pass. Every read and write of mDirtyFlags holds the instance
 * lock.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendTitleViewModel;

public class ItemCenterRecommendTitleBindingImpl extends ItemCenterRecommendTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids, tvTitle fills slot 1 through its binding tag and slot 0 is
        // the root LinearLayout, hence 4 for mapBindings.
        sViewsWithIds.put(R.id.v_jump, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemCenterRecommendTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCenterRecommendTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds itemVM and 1 holds itemVM.title.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find tvTitle, freeing the view's tag.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests mask 0x7, so this bit alone
                // is enough to re-read the title.
                mDirtyFlags = 0x4L;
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
            setItemVM((MatchCenterItemRVRecommendTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVM(@Nullable MatchCenterItemRVRecommendTitleViewModel ItemVM) {
        // Swaps the observer in slot 0: the previous model is unregistered and the new one routes
        // its changes to onFieldChange case 0; passing null only unregisters.
        updateRegistration(0, ItemVM);
        this.mItemVM = ItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 17 changed, then requestRebind queues
        // executeBindings to show the new title.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVM((MatchCenterItemRVRecommendTitleViewModel) object, fieldId);
            case 1 :
                // Unchecked cast that holds because slot 1 is only ever given itemVM.title, by
                // executeBindings.
                return onChangeItemVMTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemVM(MatchCenterItemRVRecommendTitleViewModel ItemVM, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemVMTitle(ObservableField<String> ItemVMTitle, int fieldId) {
        // Example: title.set("A") notifies with fieldId 0, bit 0x2 is raised, true is returned,
        // and the next pass writes "A" to tvTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass raises bits
            // for a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemVMTitleGet = null;
        ObservableField<String> itemVMTitle = null;
        MatchCenterItemRVRecommendTitleViewModel itemVM = mItemVM;

        // Mask 0x7 covers all three bits, so a model swap, a title change or a full refresh each
        // re-read the title; the second check below uses the same mask.
        if ((dirtyFlags & 0x7L) != 0) {

                if (itemVM != null) {
                    // read itemVM.title
                    itemVMTitle = itemVM.title;
                }
                // Runs even when itemVMTitle is null, which drops the slot 1 observer left over
                // from a previous model.
                updateRegistration(1, itemVMTitle);

                if (itemVMTitle != null) {
                    // read itemVM.title.get()
                    itemVMTitleGet = itemVMTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model or no title field the value is null, replacing whatever an earlier
            // model showed.
            TextViewBindingAdapter.setText(this.tvTitle, itemVMTitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM
        flag 1 (0x2L): itemVM.title
        flag 2 (0x4L): null
    flag mapping end*/
}
