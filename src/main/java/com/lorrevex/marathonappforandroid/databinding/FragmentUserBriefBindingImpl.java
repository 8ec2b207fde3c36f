/*
 * Keeps six text views of a scrolling user summary in step with six observable string fields of a
 * FragmentUserBriefViewModel. setVm stores the view model, starts observing it and asks for a
 * rebind. When an observed field changes, onFieldChange passes it to a handler that sets one bit
 * in mDirtyFlags. executeBindings then takes and clears those bits under the lock, re-reads each
 * field whose bit or the view-model bit is set, re-observes it and writes its text. Every access
 * to mDirtyFlags is synchronized on this binding, so changes from other threads only add bits for
 * the next pass.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class FragmentUserBriefBindingImpl extends FragmentUserBriefBinding {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings gets no include
     * data.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 7 to 14 of the bindings array for views that are looked up
        // by id. Slots 1 to 6 hold the six data-bound text views and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_matches, 7);
        sViewsWithIds.put(R.id.tv_match_empty, 8);
        sViewsWithIds.put(R.id.dp_match_progress, 9);
        sViewsWithIds.put(R.id.rv_matches, 10);
        sViewsWithIds.put(R.id.v_medals, 11);
        sViewsWithIds.put(R.id.tv_medal_empty, 12);
        sViewsWithIds.put(R.id.dp_medal_progress, 13);
        sViewsWithIds.put(R.id.rv_medals, 14);
    }
    /**
     * Root NestedScrollView taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserBriefBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 to 14, and 14 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentUserBriefBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6: medalCount 0, vm 1, day 2, calorie
        // 3, matchCount 4, totalCount 5 and duration 6. The casts must follow the order of the
        // base constructor's parameters, not the slot order.
        super(bindingComponent, root, 7
            , (com.lorrevex.marathonappforandroid.widget.DotProgressBar) bindings[9]
            , (com.lorrevex.marathonappforandroid.widget.DotProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tags mapBindings used to find these views, now that each view is held
        // in its own field.
        this.mboundView0.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitleMatch.setTag(null);
        this.tvTitleMedal.setTag(null);
        this.tvTitleRun.setTag(null);
        this.tvTotalCount.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes all six texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x80 is part of every mask in executeBindings, so one
                // full pass covers any bits this discards.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id this binding maps to setVm. Any other id returns false, so the caller knows
        // this binding does not hold that variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel Vm) {
        // Registers the view model as local field 1, so its notifications reach onVmChanged. It
        // replaces any earlier registration for that slot.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of all six masks, so a new view model makes every text be re-read.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the vm property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onMedalCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel) object, fieldId);
            case 2 :
                return onDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onCalorieChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onMatchCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTotalCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onMedalCountChanged(androidx.databinding.ObservableField<java.lang.String> VmMedalCount, int fieldId) {
        // ObservableField reports a change of its value with field id 0. Other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel Vm, int fieldId) {
        // Only a whole-object notification, id 0, marks the view model dirty. Notifications for
        // its single properties under other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDayChanged(androidx.databinding.ObservableField<java.lang.String> VmDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCalorieChanged(androidx.databinding.ObservableField<java.lang.String> VmCalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMatchCountChanged(androidx.databinding.ObservableField<java.lang.String> VmMatchCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTotalCountChanged(androidx.databinding.ObservableField<java.lang.String> VmTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass then sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String vmMedalCountGet = null;
        java.lang.String vmDayGet = null;
        java.lang.String vmCalorieGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmDay = null;
        androidx.databinding.ObservableField<java.lang.String> vmMatchCount = null;
        java.lang.String vmMatchCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMedalCount = null;
        java.lang.String vmTotalCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTotalCount = null;
        java.lang.String vmDurationGet = null;
        // The view model is read once, so one pass uses a single instance even if setVm runs in
        // the meantime.
        com.lorrevex.marathonappforandroid.viewmodel.FragmentUserBriefViewModel vm = mVm;

        // 0xff covers all eight flag bits. If none is set, nothing is read and no text is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x83 combines medalCount 0x1, vm 0x2 and full refresh 0x80. Example: if only calorie
            // changed, the flags are 0x8. 0x8 & 0x83 is 0, so this block is skipped, while 0x8 &
            // 0x8a is not 0, so the calorie block runs.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (vm != null) {
                        // read vm.medalCount
                        vmMedalCount = vm.medalCount;
                    }
                    // Registration also runs when the field is null. This moves the listener to
                    // the current view model's field, or stops observing the old field once the
                    // view model is gone.
                    updateRegistration(0, vmMedalCount);


                    // With no view model or no field, the value stays null and null is passed to
                    // the text view below.
                    if (vmMedalCount != null) {
                        // read vm.medalCount.get()
                        vmMedalCountGet = vmMedalCount.get();
                    }
            }
            // Same pattern for day with mask 0x86 (0x4 | 0x2 | 0x80), observed as local field 2.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (vm != null) {
                        // read vm.day
                        vmDay = vm.day;
                    }
                    updateRegistration(2, vmDay);


                    if (vmDay != null) {
                        // read vm.day.get()
                        vmDayGet = vmDay.get();
                    }
            }
            // Calorie uses mask 0x8a (0x8 | 0x2 | 0x80) and local field 3.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (vm != null) {
                        // read vm.calorie
                        vmCalorie = vm.calorie;
                    }
                    updateRegistration(3, vmCalorie);


                    if (vmCalorie != null) {
                        // read vm.calorie.get()
                        vmCalorieGet = vmCalorie.get();
                    }
            }
            // matchCount uses mask 0x92 (0x10 | 0x2 | 0x80) and local field 4.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.matchCount
                        vmMatchCount = vm.matchCount;
                    }
                    updateRegistration(4, vmMatchCount);


                    if (vmMatchCount != null) {
                        // read vm.matchCount.get()
                        vmMatchCountGet = vmMatchCount.get();
                    }
            }
            // totalCount uses mask 0xa2 (0x20 | 0x2 | 0x80) and local field 5.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.totalCount
                        vmTotalCount = vm.totalCount;
                    }
                    updateRegistration(5, vmTotalCount);


                    if (vmTotalCount != null) {
                        // read vm.totalCount.get()
                        vmTotalCountGet = vmTotalCount.get();
                    }
            }
            // Duration uses mask 0xc2 (0x40 | 0x2 | 0x80) and local field 6.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.duration
                        vmDuration = vm.duration;
                    }
                    updateRegistration(6, vmDuration);


                    if (vmDuration != null) {
                        // read vm.duration.get()
                        vmDurationGet = vmDuration.get();
                    }
            }
        }
        // The writing phase uses the same masks as the reads, so a text view is set only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvDistance shows vm.duration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, vmDurationGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // tvDuration shows vm.totalCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmTotalCountGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // tvTitleMatch shows vm.matchCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleMatch, vmMatchCountGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // tvTitleMedal shows vm.medalCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleMedal, vmMedalCountGet);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // tvTitleRun shows vm.day.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRun, vmDayGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // tvTotalCount shows vm.calorie.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, vmCalorieGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm.medalCount
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.day
        flag 3 (0x8L): vm.calorie
        flag 4 (0x10L): vm.matchCount
        flag 5 (0x20L): vm.totalCount
        flag 6 (0x40L): vm.duration
        flag 7 (0x80L): null
    flag mapping end*/
}
