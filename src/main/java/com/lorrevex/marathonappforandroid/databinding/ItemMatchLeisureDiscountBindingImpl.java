/*
 * Keeps the leisure discount card in step with its model. setVm registers the model in slot 0 and
 * marks bit 0, and executeBindings registers the model's four observable fields in slots 1 to 4.
 * onFieldChange turns a change in any slot into a dirty bit. requestRebind then leads the library
 * to call executeBindings, which takes and clears the bits under the lock. If any bit is set, it
 * re-reads every field and writes all three texts and the line's visibility, so a new model
 * replaces both the model registration and the four field registrations.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemLeisureDiscountViewModel;

/**
 * Binds vm.title, vm.subTitle and vm.contentTitle to the three texts, and vm.hideLine to the
 * bottom line (GONE when true). Slot 0 observes the model, slots 1 to 4 its four fields.
 */
public class ItemMatchLeisureDiscountBindingImpl extends ItemMatchLeisureDiscountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids fill slots 1 to 6 of the bindings array; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.tv_content_title, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_line, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemMatchLeisureDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMatchLeisureDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching the registrations made in setVm (slot 0) and
        // executeBindings (slots 1 to 4).
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is tied to no field. It only lies inside the 0x3f mask, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x20L;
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
        // 55 is the only variable id accepted, and it is routed to setVm; any other id returns
        // false and changes nothing.
        if (55 == variableId) {
            setVm((MatchCenterItemLeisureDiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MatchCenterItemLeisureDiscountViewModel Vm) {
        // Replaces the observer in slot 0, so a model set earlier stops reporting changes to this
        // binding.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the vm property, id 55, changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot's change sets its own bit; executeBindings re-reads all four fields.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
            synchronized(this) {
                    // Only notifications with fieldId 0 count; any other field id returns false
                    // and marks nothing. For example, a change in slot 3, contentTitle, sets 1L <<
                    // 3 = 0x8.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchCenterItemLeisureDiscountViewModel vm = mVm;
        ObservableField<String> vmTitle = null;
        ObservableField<String> vmSubTitle = null;
        ObservableField<String> vmContentTitle = null;
        ObservableBoolean vmHideLine = null;
        // 0x3f covers bits 0 to 5, so any dirty bit rebinds all four fields at once.
        if ((dirtyFlags & 0x3fL) != 0) {
                // With a null model all four stay null. The registrations in slots 1 to 4 are then
                // dropped, the texts are set to null and the line shows.
                if (vm != null) {
                    vmTitle = vm.title;
                    vmSubTitle = vm.subTitle;
                    vmContentTitle = vm.contentTitle;
                    vmHideLine = vm.hideLine;
                }
                // Re-registering on every pass moves observation to the fields of the current
                // model.
                updateRegistration(1, vmTitle);
                updateRegistration(2, vmSubTitle);
                updateRegistration(3, vmContentTitle);
                updateRegistration(4, vmHideLine);
            TextViewBindingAdapter.setText(this.tvTitle, vmTitle != null ? vmTitle.get() : null);
            TextViewBindingAdapter.setText(this.tvSubTitle, vmSubTitle != null ? vmSubTitle.get() : null);
            TextViewBindingAdapter.setText(this.tvContentTitle, vmContentTitle != null ? vmContentTitle.get() : null);
            // hideLine true gives GONE; false, or no hideLine at all, gives VISIBLE.
            this.vLine.setVisibility(vmHideLine != null && vmHideLine.get() ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.subTitle
        flag 3 (0x8L): vm.contentTitle
        flag 4 (0x10L): vm.hideLine
        flag 5 (0x20L): null
    flag mapping end*/
}
