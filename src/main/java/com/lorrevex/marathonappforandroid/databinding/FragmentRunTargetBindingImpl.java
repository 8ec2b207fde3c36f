/*
 * Keeps the run-target screen's views in step with a RunTargetViewModel. The distance, duration
 * and pace texts follow the view model's observable string fields, and the three layout rows and
 * the reset text forward clicks to view model methods. The reach-pause switch is enabled by
 * canSetReachPause and gets its checked state from the RunSettingUtil singleton. Changes never
 * write to views directly: setVm, the onField handlers and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings then takes and clears those bits under the
 * lock and rewrites only the views whose bits are set. Switch toggles go through mCallback1 into
 * _internalCallbackOnCheckedChanged, which hands them to the view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.RunSettingUtil;

/**
 * Implementing Listener lets mCallback1 route check changes back into this object.
 */
public class FragmentRunTargetBindingImpl extends FragmentRunTargetBinding implements com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to slots 9 to 12 of the
        // bindings array, and the second constructor reads those slots by index for the base class
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anchor_distance, 9);
        sViewsWithIds.put(R.id.anchor_duration, 10);
        sViewsWithIds.put(R.id.tv_reach_pause_title, 11);
        sViewsWithIds.put(R.id.anchor_pace, 12);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    public final android.widget.RelativeLayout distanceLayout;
    @NonNull
    public final android.widget.TextView distanceText;
    @NonNull
    public final android.widget.RelativeLayout durationLayout;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.RelativeLayout paceLayout;
    @NonNull
    public final android.widget.TextView paceText;
    /**
     * The only switch listener, created in the constructor with id 1. It calls back into
     * _internalCallbackOnCheckedChanged and is attached to the switch on a full refresh.
     */
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    // listeners
    public OnClickListenerImpl mVmChangeDistanceAndroidViewViewOnClickListener;
    /**
     * The click listener objects are created lazily on the first pass that has a view model and
     * are reused afterwards, with each pass only retargeting them through setValue.
     */
    public OnClickListenerImpl1 mVmResetAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmChangeDurationAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmChangePaceAndroidViewViewOnClickListener;

    public FragmentRunTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, 0 to 12. Slots 0 to 8 are the views read in the next
        // constructor, and slots 9 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentRunTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, used by updateRegistration and
        // onFieldChange: view model, distance, canSetReachPause, pace and duration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag left on each mapped view once it has been picked out of the bindings
        // array.
        this.rootScrollView.setTag(null);
        this.distanceLayout = (android.widget.RelativeLayout) bindings[1];
        this.distanceLayout.setTag(null);
        this.distanceText = (android.widget.TextView) bindings[2];
        this.distanceText.setTag(null);
        this.durationLayout = (android.widget.RelativeLayout) bindings[3];
        this.durationLayout.setTag(null);
        this.durationText = (android.widget.TextView) bindings[4];
        this.durationText.setTag(null);
        this.paceLayout = (android.widget.RelativeLayout) bindings[6];
        this.paceLayout.setTag(null);
        this.paceText = (android.widget.TextView) bindings[7];
        this.paceText.setTag(null);
        this.scReachPause.setTag(null);
        this.tvRest.setTag(null);
        // Links the root view to this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some other dirty bit was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x40 alone is enough. Every mask tested in
                // executeBindings (0x5f, 0x41, 0x43, 0x45, 0x49, 0x51 and 0x40) includes it, so
                // one pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 routes to setVm and id 42 to setRunSettingUtil. Any other id returns false so the
        // caller knows the value was not taken.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel) variable);
        }
        else if (42 == variableId) {
            setRunSettingUtil((com.lorrevex.marathonappforandroid.util.RunSettingUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel Vm) {
        // Moves the slot 0 observer to the new view model, replacing the one on any earlier view
        // model, before the field is stored.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced, so the next pass reselects the listeners
            // and re-reads every observable field.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 55 changed, then asks for a rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setRunSettingUtil(@Nullable com.lorrevex.marathonappforandroid.util.RunSettingUtil RunSettingUtil) {
        // Only stores the value: it sets no dirty bit and asks for no rebind, and executeBindings
        // reads RunSettingUtil.getInstance() instead of this field.
        this.mRunSettingUtil = RunSettingUtil;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. A true return tells the
        // base class that the change needs a rebind, and false ignores it.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel) object, fieldId);
            case 1 :
                return onDistanceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCanSetReachPauseChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onPaceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel Vm, int fieldId) {
        // Field id 0 means the whole object reported a change; a notification for any single
        // property id falls through and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDistanceChanged(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 marks only the distance text for rewriting. The same pattern gives
                    // canSetReachPause 0x4, pace 0x8 and duration 0x10.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCanSetReachPauseChanged(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPaceChanged(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a change that arrives while views are
            // being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDistanceGet = null;
        java.lang.String vmPaceGet = null;
        boolean vmCanSetReachPauseGet = false;
        boolean runSettingUtilTargetReachPause = false;
        java.lang.String vmDurationGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDistance = null;
        androidx.databinding.ObservableBoolean vmCanSetReachPause = null;
        androidx.databinding.ObservableField<java.lang.String> vmPace = null;
        OnClickListenerImpl vmChangeDistanceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmResetAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmChangeDurationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmChangePaceAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;

        // Mask 0x5f is the view model bit, the four field bits and the full-refresh bit. For
        // example, when only the distance field changes, dirtyFlags is 0x2. Since 0x2 & 0x41 is
        // zero, the listeners are skipped, while 0x2 & 0x43 is nonzero, so only distance is
        // re-read and only distanceText is rewritten further down.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x41L) != 0) {
                // With no view model the four listener locals stay null, so the later
                // setOnClickListener calls remove click handling from the rows and the reset text.
                if (vm != null) {
                    // read vm.changeDistance(android.view.View) -> (Target) (vm).changeDistance(view)
                    if (mVmChangeDistanceAndroidViewViewOnClickListener == null) {
                        mVmChangeDistanceAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the reused listener at the current view model and returns
                    // it, or returns null for a null model.
                    vmChangeDistanceAndroidViewViewOnClickListener = mVmChangeDistanceAndroidViewViewOnClickListener.setValue(vm);

                    // read vm.reset(android.view.View) -> (Target) (vm).reset(view)
                    if (mVmResetAndroidViewViewOnClickListener == null) {
                        mVmResetAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmResetAndroidViewViewOnClickListener = mVmResetAndroidViewViewOnClickListener.setValue(vm);

                    // read vm.changeDuration(android.view.View) -> (Target) (vm).changeDuration(view)
                    if (mVmChangeDurationAndroidViewViewOnClickListener == null) {
                        mVmChangeDurationAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    vmChangeDurationAndroidViewViewOnClickListener = mVmChangeDurationAndroidViewViewOnClickListener.setValue(vm);

                    // read vm.changePace(android.view.View) -> (Target) (vm).changePace(view)
                    if (mVmChangePaceAndroidViewViewOnClickListener == null) {
                        mVmChangePaceAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    vmChangePaceAndroidViewViewOnClickListener = mVmChangePaceAndroidViewViewOnClickListener.setValue(vm);
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // read vm.distance
                    vmDistance = vm != null ? vm.distance : null;
                    // Moves the slot 1 observer to the current view model's distance field; a null
                    // field leaves slot 1 with no observed object.
                    updateRegistration(1, vmDistance);


                    // read vm.distance.get()
                    vmDistanceGet = vmDistance != null ? vmDistance.get() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    // read vm.canSetReachPause
                    vmCanSetReachPause = vm != null ? vm.canSetReachPause : null;
                    updateRegistration(2, vmCanSetReachPause);


                    // read vm.canSetReachPause.get()
                    vmCanSetReachPauseGet = vmCanSetReachPause != null ? vmCanSetReachPause.get() : false;
                if((dirtyFlags & 0x45L) != 0) {
                    if(vmCanSetReachPauseGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    // read vm.pace
                    vmPace = vm != null ? vm.pace : null;
                    updateRegistration(3, vmPace);


                    // read vm.pace.get()
                    vmPaceGet = vmPace != null ? vmPace.get() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read vm.duration
                    vmDuration = vm != null ? vm.duration : null;
                    updateRegistration(4, vmDuration);


                    // read vm.duration.get()
                    vmDurationGet = vmDuration != null ? vmDuration.get() : null;
            }
        }
        // The checked state is read only on a full refresh (bit 0x40), so a later change to the
        // stored setting appears only after invalidateAll. A null singleton counts as unchecked.
        if ((dirtyFlags & 0x40L) != 0) {

                // read RunSettingUtil.getInstance().getTargetReachPause()
                RunSettingUtil runSettingUtilInstance = RunSettingUtil.getInstance();
                runSettingUtilTargetReachPause = runSettingUtilInstance != null ? runSettingUtilInstance.getTargetReachPause() : false;
            if((dirtyFlags & 0x40L) != 0) {
                if(runSettingUtilTargetReachPause) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x41L) != 0) {

            // Runs when the view model is replaced or on a full refresh. Null listeners from a
            // missing view model clear click handling.
            this.distanceLayout.setOnClickListener(vmChangeDistanceAndroidViewViewOnClickListener);
            this.durationLayout.setOnClickListener(vmChangeDurationAndroidViewViewOnClickListener);
            this.paceLayout.setOnClickListener(vmChangePaceAndroidViewViewOnClickListener);
            this.tvRest.setOnClickListener(vmResetAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, vmDistanceGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, vmDurationGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceText, vmPaceGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs from its current checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scReachPause, runSettingUtilTargetReachPause);
            // Attaches mCallback1 as the check listener. The null InverseBindingListener means the
            // switch state is not written back into any bound field.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scReachPause, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Tracks only canSetReachPause, so whether the switch is enabled follows the view
            // model while its checked state follows the stored setting.
            this.scReachPause.setEnabled(vmCanSetReachPauseGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, written by setValue on each pass that has a
         * view model.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings calls setValue only with a non-null
            // model, and setValue returns null instead of this for a null model.
            this.value.changeDistance(arg0); 
        }
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and so clear the handler.
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to the view model's reset method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reset(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to changeDuration.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeDuration(arg0); 
        }
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding clicks to changePace.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePace(arg0); 
        }
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Callback Impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        com.lorrevex.marathonappforandroid.viewmodel.RunTargetViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local so the null check and the call see the same object;
        // toggling the switch with no view model does nothing. sourceId is not checked because
        // mCallback1 is the only callback.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onReachPauseChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
