/*
 * Keeps the fragment_field_info views in step with a FieldInfoViewModel. Three observable strings
 * from the model fill the challenged-times, creator and description texts, and a click on
 * vFinishers calls the model's showAllRanks. Each observed object owns a bit in mDirtyFlags,
 * following the mapping at the end; setVm and the onChange methods set bits. executeBindings takes
 * and clears the bits under the lock, then refreshes only the views whose mask overlaps them. It
 * also re-registers each ObservableField it reads, so replacing the model or one of its fields
 * moves the observation to the new object.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentFieldInfoBindingImpl extends FragmentFieldInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids 5 to 11 go to the views that have ids. Slots 1 to 4 hold views found without one,
        // and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_finished_times_text, 5);
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.rl_field_detail, 7);
        sViewsWithIds.put(R.id.img_creator_avatar, 8);
        sViewsWithIds.put(R.id.iv_vip, 9);
        sViewsWithIds.put(R.id.ll_creator_info, 10);
        sViewsWithIds.put(R.id.rv_field_pics, 11);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    // listeners
    public OnClickListenerImpl mVmShowAllRanksAndroidViewViewOnClickListener;

    public FragmentFieldInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, four views found without ids and the seven listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentFieldInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: slot 0 fieldCreator, 1 vm, 2 fieldDesc, 3 fieldChallengedTimes, the same
        // numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.vFinishers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. Every mask in executeBindings includes that
                // bit, so a full refresh redoes all four views.
                mDirtyFlags = 0x10L;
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
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel Vm) {
        // Moves observation of slot 1 from the previous model to Vm before the field is replaced.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the vm id, then schedules executeBindings with bit 0x2 set,
        // which every view mask includes, so all four views are refreshed from the new model.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler casts to the type executeBindings registered in that slot, accepts only
        // field id 0 and sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldCreator((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel) object, fieldId);
            case 2 :
                return onChangeFieldDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFieldChallengedTimes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFieldCreator(androidx.databinding.ObservableField<java.lang.String> FieldCreator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldDesc(androidx.databinding.ObservableField<java.lang.String> FieldDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldChallengedTimes(androidx.databinding.ObservableField<java.lang.String> FieldChallengedTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing inside the lock means changes arriving during the rest of this
            // method set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldCreatorGet = null;
        java.lang.String fieldDescGet = null;
        java.lang.String fieldChallengedTimesGet = null;
        OnClickListenerImpl vmShowAllRanksListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 covers fieldCreator, vm or refresh. Example: a change in fieldDesc alone sets
            // 0x4, which misses 0x13 and 0x1a but hits 0x16, so only tvDesc is reread and updated.
            if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> fieldCreator = null;
                if (vm != null) {
                    // read vm.fieldCreator
                    fieldCreator = vm.getFieldCreator();
                }
                // Called even when fieldCreator is null, so slot 0 always follows the field
                // currently reachable from vm; a null field leaves the text value null.
                updateRegistration(0, fieldCreator);
                if (fieldCreator != null) {
                    // read vm.fieldCreator.get()
                    fieldCreatorGet = fieldCreator.get();
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> fieldDesc = null;
                if (vm != null) {
                    // read vm.fieldDesc
                    fieldDesc = vm.getFieldDesc();
                }
                updateRegistration(2, fieldDesc);
                if (fieldDesc != null) {
                    // read vm.fieldDesc.get()
                    fieldDescGet = fieldDesc.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> fieldChallengedTimes = null;
                if (vm != null) {
                    // read vm.fieldChallengedTimes
                    fieldChallengedTimes = vm.getFieldChallengedTimes();
                }
                updateRegistration(3, fieldChallengedTimes);
                if (fieldChallengedTimes != null) {
                    // read vm.fieldChallengedTimes.get()
                    fieldChallengedTimesGet = fieldChallengedTimes.get();
                }
            }

            // Without a model this block is skipped and the listener stays null, so vFinishers
            // gets a null click listener below.
            if ((dirtyFlags & 0x12L) != 0 && vm != null) {
                // One listener object is reused across passes; only its target model changes.
                if (mVmShowAllRanksAndroidViewViewOnClickListener == null) {
                    mVmShowAllRanksAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                vmShowAllRanksListener = mVmShowAllRanksAndroidViewViewOnClickListener.setValue(vm);
            }
        }
        // The view updates repeat the masks used above, so a view is written only in passes where
        // its value was recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fieldChallengedTimesGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fieldCreatorGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, fieldDescGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.vFinishers.setOnClickListener(vmShowAllRanksListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FieldInfoViewModel value) {
            this.value = value;
            // Returns null for a null model so the view receives no listener rather than one
            // pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is only called with a non-null model, so value is set before
            // the listener reaches a view.
            this.value.showAllRanks(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldCreator
        flag 1 (0x2L): vm
        flag 2 (0x4L): fieldDesc
        flag 3 (0x8L): fieldChallengedTimes
        flag 4 (0x10L): null
    flag mapping end*/
}
