/*
 * Keeps the sport overview screen in step with a SportDetailOverviewViewModel: a field-name text,
 * the visibility of the map and field panels, and two click handlers. Observables from the model
 * report changes through onFieldChange, which sets bits in mDirtyFlags. setVm and invalidateAll
 * also set bits and call requestRebind, after which executeBindings takes and clears the mask
 * under the lock and rewrites only the views whose bits are set. Each observable holds one
 * registration slot: 0 fieldName, 1 the model, 2 showMap, 3 showField.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel;

public class FragmentSportDetailOverviewBindingImpl extends FragmentSportDetailOverviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the map is located by id, at slot 6; slots 0 to 5 are views that carry binding tags
        // in the layout.
        sViewsWithIds.put(R.id.map, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView tvName;
    // listeners
    public OnClickListenerImpl toTrajectoryListener;
    /**
     * Both listener fields start null, are created on the first binding pass with a non-null
     * model, and are then reused, with setValue pointing them at the current model.
     */
    public OnClickListenerImpl1 mapChangeListener;

    public FragmentSportDetailOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: vContent 0, ivSpeed 1, rlField 2, tvName 3, rlMap 4, ivToTrajectory 5, map
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentSportDetailOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.lorrevex.marathonappforandroid.map.MaraMap) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags used to find these views are cleared once the views are mapped.
        this.ivSpeed.setTag(null);
        this.ivToTrajectory.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.rlField.setTag(null);
        this.rlMap.setTag(null);
        this.vContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one bit included in every mask in executeBindings, so the next pass
                // rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 set at construction, counts as pending until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler and the cast; it matches the slot used in the
        // updateRegistration call for that object.
        switch (localFieldId) {
            case 0 : {
                return onChangeVmFieldName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1 : {
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel) object, fieldId);
            }
            case 2 : {
                return onChangeVmShowMap((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onChangeVmShowField((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeVmShowMap(androidx.databinding.ObservableBoolean VmShowMap, int fieldId) {
        // fieldId 0 is how an ObservableBoolean or ObservableField reports that its value changed;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel Vm, int fieldId) {
        // For the model itself, only a whole-object change (fieldId 0) sets bit 0x2; a change to
        // one named property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 lies only in masks 0x13 and 0x1f, so a fieldName change rewrites tvName and nothing
     * else.
     */
    public final boolean onChangeVmFieldName(androidx.databinding.ObservableField<java.lang.String> VmFieldName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies only in masks 0x1a and 0x1f, so a showField change touches rlField alone.
     */
    public final boolean onChangeVmShowField(androidx.databinding.ObservableBoolean VmShowField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55: id of the vm variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel Vm) {
        // Moves slot 1 to the new model and drops the listener on the previous one, so changes
        // from the old model no longer reach onFieldChange.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls within masks 0x12, 0x13, 0x16 and 0x1a, so a new model refreshes the
            // listeners, the text and both visibilities.
            mDirtyFlags |= 0x2L;
        }
        // 55 is the id that setVariable accepts for vm; observers of this binding are told that
        // the property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask in one locked step, so a change that arrives during this
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: text null, listeners null,
        // and visibilities resolved from false.
        java.lang.String vmFieldNameGet = null;
        int vmShowMapGetVisibility = 0;
        androidx.databinding.ObservableBoolean vmShowField = null;
        android.view.View.OnClickListener vmToTrajectoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmMapChangeAndroidViewViewOnClickListener = null;
        int vmShowFieldGetVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> vmFieldName = null;
        boolean vmShowFieldGet = false;
        androidx.databinding.ObservableBoolean vmShowMap = null;
        // The model is read once into a local, so every step of the pass sees the same object even
        // if setVm runs meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.SportDetailOverviewViewModel vm = mVm;
        boolean vmShowMapGet = false;

        // 0x1f covers the five input bits 0x1 to 0x10; if none of them is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listeners depend only on the model (0x2) or a full invalidate (0x10), not on any
            // observable.
            if ((dirtyFlags & 0x12L) != 0) {
                // With a null model both listener locals stay null, and the views' click listeners
                // are cleared below.
                if (vm != null) {
                    // read vm::toTrajectory
                    vmToTrajectoryAndroidViewViewOnClickListener = (((toTrajectoryListener == null) ? (toTrajectoryListener = new OnClickListenerImpl()) : toTrajectoryListener).setValue(vm));
                    // read vm::mapChange
                    vmMapChangeAndroidViewViewOnClickListener = (((mapChangeListener == null) ? (mapChangeListener = new OnClickListenerImpl1()) : mapChangeListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.fieldName
                    vmFieldName = vm.fieldName;
                }
                // Re-registers slot 0 on every pass with these bits, so a replaced fieldName
                // object is tracked; null drops the previous registration.
                updateRegistration(0, vmFieldName);


                if (vmFieldName != null) {
                    // read vm.fieldName.get()
                    vmFieldNameGet = vmFieldName.get();
                }
            }
            // Example: showMap goes from false to true. onChangeVmShowMap sets 0x4, and 0x4 & 0x16
            // is nonzero, so get() reads true and the visibility becomes VISIBLE. Because 0x4 &
            // 0x12 and 0x4 & 0x13 are zero, the listeners and text stay untouched.
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.showMap
                    vmShowMap = vm.showMap;
                }
                updateRegistration(2, vmShowMap);


                if (vmShowMap != null) {
                    // read vm.showMap.get()
                    vmShowMapGet = vmShowMap.get();
                }
                // The extra bits 0x40 (true) and 0x20 (false) are set only on the local copy and
                // record which branch was taken.
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmShowMapGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.showMap.get() ? View.VISIBLE : View.GONE
                    vmShowMapGetVisibility = ((vmShowMapGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a combines showField (0x8), the model (0x2) and a full invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.showField
                    vmShowField = vm.showField;
                }
                updateRegistration(3, vmShowField);


                // A null showField leaves vmShowFieldGet false, so rlField becomes GONE rather
                // than INVISIBLE.
                if (vmShowField != null) {
                    // read vm.showField.get()
                    vmShowFieldGet = vmShowField.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(vmShowFieldGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vm.showField.get() ? View.VISIBLE : View.GONE
                    vmShowFieldGetVisibility = ((vmShowFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The write-back masks repeat those used when reading, so a view is set only when its
        // inputs were recomputed in this pass.
        if ((dirtyFlags & 0x16L) != 0) {

            // ivSpeed and rlMap share one visibility, driven by showMap.
            this.ivSpeed.setVisibility(vmShowMapGetVisibility);
            this.rlMap.setVisibility(vmShowMapGetVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null listener here removes any earlier click handler from the view.
            this.ivToTrajectory.setOnClickListener(vmToTrajectoryAndroidViewViewOnClickListener);
            this.rlMap.setOnClickListener(vmMapChangeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null fieldName or a null value leaves tvName with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmFieldNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rlField.setVisibility(vmShowFieldGetVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public SportDetailOverviewViewModel value;
        public OnClickListenerImpl setValue(SportDetailOverviewViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's toTrajectory. value is non-null whenever
            // this instance is installed, because setValue returns null otherwise.
            value.toTrajectory(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public SportDetailOverviewViewModel value;
        public OnClickListenerImpl1 setValue(SportDetailOverviewViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern, forwarding to mapChange; this instance is installed on rlMap.
            value.mapChange(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldName
        flag 1 (0x2L): vm
        flag 2 (0x4L): showMap
        flag 3 (0x8L): showField
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.showMap.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.showMap.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.showField.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.showField.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
