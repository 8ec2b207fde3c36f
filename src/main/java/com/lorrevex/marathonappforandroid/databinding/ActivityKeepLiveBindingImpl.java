/*
 * Binds a KeepLiveViewModel to this screen's views: click listeners that forward to view-model
 * methods, and visibility of four sections driven by four ObservableBoolean values (vivo, guide
 * image, battery, miui). setVm, invalidateAll and the onXChanged callbacks record changes as bits
 * in mDirtyFlags, each under a lock on this: 0x1 vivo, 0x2 vm, 0x4 guide image, 0x8 battery, 0x10
 * miui, 0x20 full invalidation. executeBindings later snapshots and clears those bits, reads only
 * the values whose bits are set, re-registers observers on them, and pushes the results to the
 * matching views. Observed objects are tracked by local field ids 0 to 4, which onFieldChange maps
 * back to their callbacks.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel;

/**
 * Adds to the base binding the six views that only this class keeps, the seven reusable click
 * listeners and the dirty-bit bookkeeping.
 */
public class ActivityKeepLiveBindingImpl extends ActivityKeepLiveBinding  {

    /**
     * Null because no included layouts are mapped into this binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by android:id get fixed slots 14 to 20 here, and mapBindings puts each one
        // into that slot of the bindings array. Slots 0 to 13 are filled from views the layout
        // tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(2131298209, 15);
        sViewsWithIds.put(R.id.tv_set, 16);
        sViewsWithIds.put(R.id.tv_battery_white_list, 17);
        sViewsWithIds.put(R.id.tv_miui_background_limit, 18);
        sViewsWithIds.put(R.id.tv_vivo_background_limit, 19);
        sViewsWithIds.put(R.id.tv_background, 20);
    }
    // views
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final RelativeLayout mboundView3;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;
    // listeners
    public OnClickListenerImpl mAndroidViewViewOnClickListenerImpl;
    /**
     * Listener holders are created lazily on the first pass that has a non-null vm and are reused
     * after that; each later pass only re-points them at the current view model.
     */
    public OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl1;
    public OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl2;
    public OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl3;
    public OnClickListenerImpl4 mAndroidViewViewOnClickListenerImpl4;
    public OnClickListenerImpl5 mAndroidViewViewOnClickListenerImpl5;
    public OnClickListenerImpl6 mAndroidViewViewOnClickListenerImpl6;

    public ActivityKeepLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into a 21-slot array (indices 0 to 20) and hands it to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityKeepLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch at once, matching local field ids
        // 0 to 4 in updateRegistration and onFieldChange. Each slot is cast to its widget type, so
        // a layout change of view type fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            );
        // Clearing the tags removes the binding markers mapBindings used to find these views,
        // leaving each view's tag free.
        this.btnBack.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlPermissionMiui.setTag(null);
        this.rlPermissionVivo.setTag(null);
        this.rvContent.setTag(null);
        this.tvBottom.setTag(null);
        this.tvPermissionBattery.setTag(null);
        this.tvPermissionOverlay.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x20 and schedules the first pass, so
        // every bound view is set once even before a vm is given. With vm null, that pass hides
        // all four sections and clears the seven click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 55 is the id of the "vm" variable
        if (55 == variableId) {
            setVm((KeepLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable KeepLiveViewModel Vm) {
        // Moves local watch slot 1 to the new view model and drops any registration on the
        // previous one, so its notifications reach onFieldChange with id 1; a null Vm only
        // unregisters.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings, so a new view model re-reads all four
            // observables and rebinds all listeners.
            mDirtyFlags |= 0x2L;
        }
        // Reports to observers of this binding that its vm property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification from watched slot localFieldId to its handler; the ids match the
        // updateRegistration calls: 0 vivo, 1 vm, 2 guide image, 3 battery, 4 miui. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onVivoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel) object, fieldId);
            case 2 :
                return onGuideImageChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBatteryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onMiuiChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An id outside 0 to 4 is ignored and causes no rebind.
        return false;
    }
    // field id 0 means "all properties changed"
    public final boolean onVivoChanged(ObservableBoolean Vivo, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, so each change of the vivo value sets
        // bit 0x1, which only the vivo mask 0x23 contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmChanged(KeepLiveViewModel Vm, int fieldId) {
        // Only whole-object notifications count: a notification for one named vm property (a
        // non-zero id) returns false and refreshes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGuideImageChanged(ObservableBoolean GuideImage, int fieldId) {
        // Sets 0x4, which among the masks only 0x26 contains, so only the three guide-image views
        // are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBatteryChanged(ObservableBoolean Battery, int fieldId) {
        // Sets 0x8, which only the battery mask 0x2a contains, so only mboundView3 is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMiuiChanged(ObservableBoolean Miui, int fieldId) {
        // Sets 0x10, which only the miui mask 0x32 contains, so only rlPermissionMiui is
        // refreshed.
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
            // Copy and clear under the lock, so a change that arrives while this pass runs sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean vivoIsVivo = null;
        // Read once so the whole pass works on one view model even if setVm runs meanwhile.
        KeepLiveViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVivoGET = false;
        ObservableBoolean guideIsGuideImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGuideIsGuideImageGET = false;
        ObservableBoolean batteryIsBattery = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBatteryIsBatteryGET = false;
        ObservableBoolean miuiIsMiui = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMiuiIsMiuiGET = false;
        int batteryIsBatteryMViewVISIBLEMViewGONE = 0;
        int guideIsGuideImageMViewVISIBLEMViewGONE = 0;
        int vivoIsVivoMViewVISIBLEMViewGONE = 0;
        int miuiIsMiuiMViewVISIBLEMViewGONE = 0;
        OnClickListenerImpl vmPermissionMiuiAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmPermissionVivoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmPermissionSuspensionAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmPermissionBatteryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmFinishAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmClosePopAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmPermissionBackgroundAndroidViewViewOnClickListener = null;

        // 0x3f covers bits 0x1 to 0x20; when none is set, nothing is read and every apply block
        // below is skipped too.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners depend only on the vm reference, so they are refreshed for a new vm (0x2)
            // or a full invalidation (0x20), not when one of the booleans flips.
            if ((dirtyFlags & 0x22L) != 0) {
                // With vm null, all seven locals stay null, so the apply step below removes click
                // handling from those views.
                if (vm != null) {
                    // read vm::permissionMiui
                    vmPermissionMiuiAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl == null ? (mAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerImpl).setValue(vm);
                    // read vm::permissionVivo
                    vmPermissionVivoAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl1 == null ? (mAndroidViewViewOnClickListenerImpl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerImpl1).setValue(vm);
                    // read vm::permissionSuspension
                    vmPermissionSuspensionAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl2 == null ? (mAndroidViewViewOnClickListenerImpl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerImpl2).setValue(vm);
                    // read vm::permissionBattery
                    vmPermissionBatteryAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl3 == null ? (mAndroidViewViewOnClickListenerImpl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerImpl3).setValue(vm);
                    // read vm::finish
                    vmFinishAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl4 == null ? (mAndroidViewViewOnClickListenerImpl4 = new OnClickListenerImpl4()) : mAndroidViewViewOnClickListenerImpl4).setValue(vm);
                    // read vm::closePop
                    vmClosePopAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl5 == null ? (mAndroidViewViewOnClickListenerImpl5 = new OnClickListenerImpl5()) : mAndroidViewViewOnClickListenerImpl5).setValue(vm);
                    // read vm::permissionBackground
                    vmPermissionBackgroundAndroidViewViewOnClickListener = (mAndroidViewViewOnClickListenerImpl6 == null ? (mAndroidViewViewOnClickListenerImpl6 = new OnClickListenerImpl6()) : mAndroidViewViewOnClickListenerImpl6).setValue(vm);
                }
            }
            // Mask 0x23 is vivo (0x1) plus vm (0x2) plus full invalidation (0x20).
            if ((dirtyFlags & 0x23L) != 0) {

                    if (vm != null) {
                        // read vm.isVivo
                        vivoIsVivo = vm.isVivo();
                    }
                    // Re-points slot 0 at whatever ObservableBoolean the vm now returns, so a
                    // replaced instance is watched and the old one stops causing rebinds; null
                    // just unregisters.
                    updateRegistration(0, vivoIsVivo);


                    // A null vm or null observable leaves the value false, which maps to GONE.
                    if (vivoIsVivo != null) {
                        // read vm.isVivo.get()
                        androidxDatabindingViewDataBindingSafeUnboxVivoGET = vivoIsVivo.get();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVivoGET) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read vm.isVivo.get() ? View.VISIBLE : View.GONE
                    vivoIsVivoMViewVISIBLEMViewGONE = androidxDatabindingViewDataBindingSafeUnboxVivoGET ? View.VISIBLE : View.GONE;
            }
            // Mask 0x26 is guide image (0x4) plus vm plus full invalidation.
            if ((dirtyFlags & 0x26L) != 0) {


                if (vm != null) {
                    // read vm.getGuideImage
                    guideIsGuideImage = vm.getGuideImage();
                }
                // Slot 2 follows the current guide-image observable in the same way as slot 0.
                updateRegistration(2, guideIsGuideImage);


                if (guideIsGuideImage != null) {
                    // read vm.getGuideImage.get()
                    androidxDatabindingViewDataBindingSafeUnboxGuideIsGuideImageGET = guideIsGuideImage.get();
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxGuideIsGuideImageGET) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read vm.getGuideImage.get() ? View.VISIBLE : View.GONE
                    guideIsGuideImageMViewVISIBLEMViewGONE = androidxDatabindingViewDataBindingSafeUnboxGuideIsGuideImageGET ? View.VISIBLE : View.GONE;
            }
            // Mask 0x2a is battery (0x8) plus vm plus full invalidation. For example, after the
            // battery value changes, onBatteryChanged sets 0x8; the pass sees dirtyFlags 0x8,
            // skips the 0x22, 0x23 and 0x26 blocks, enters this one, and only mboundView3 is
            // updated below.
            if ((dirtyFlags & 0x2aL) != 0) {


                if (vm != null) {
                    // read vm.isBattery
                    batteryIsBattery = vm.isBattery();
                }
                // Slot 3 follows the current battery observable.
                updateRegistration(3, batteryIsBattery);


                if (batteryIsBattery != null) {
                    // read vm.isBattery.get()
                    androidxDatabindingViewDataBindingSafeUnboxBatteryIsBatteryGET = batteryIsBattery.get();
                }
                if((dirtyFlags & 0x2aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxBatteryIsBatteryGET) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vm.isBattery.get() ? View.VISIBLE : View.GONE
                    batteryIsBatteryMViewVISIBLEMViewGONE = androidxDatabindingViewDataBindingSafeUnboxBatteryIsBatteryGET ? View.VISIBLE : View.GONE;
            }
            // Mask 0x32 is miui (0x10) plus vm plus full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {


                if (vm != null) {
                    // read vm.isMiui
                    miuiIsMiui = vm.isMiui();
                }
                // Slot 4 follows the current miui observable.
                updateRegistration(4, miuiIsMiui);


                if (miuiIsMiui != null) {
                    // read vm.isMiui.get()
                    androidxDatabindingViewDataBindingSafeUnboxMiuiIsMiuiGET = miuiIsMiui.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMiuiIsMiuiGET) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read vm.isMiui.get() ? View.VISIBLE : View.GONE
                    miuiIsMiuiMViewVISIBLEMViewGONE = androidxDatabindingViewDataBindingSafeUnboxMiuiIsMiuiGET ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // Listeners are set even when null, so replacing the vm with null disables all seven
            // click targets.
            this.btnBack.setOnClickListener(vmFinishAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmPermissionMiuiAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmPermissionVivoAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(vmPermissionBackgroundAndroidViewViewOnClickListener);
            this.tvBottom.setOnClickListener(vmClosePopAndroidViewViewOnClickListener);
            this.tvPermissionBattery.setOnClickListener(vmPermissionBatteryAndroidViewViewOnClickListener);
            this.tvPermissionOverlay.setOnClickListener(vmPermissionSuspensionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // One guide-image value shows or hides these three views together.
            this.mboundView10.setVisibility(guideIsGuideImageMViewVISIBLEMViewGONE);
            this.mboundView12.setVisibility(guideIsGuideImageMViewVISIBLEMViewGONE);
            this.rvContent.setVisibility(guideIsGuideImageMViewVISIBLEMViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The battery value controls only this layout.
            this.mboundView3.setVisibility(batteryIsBatteryMViewVISIBLEMViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The vivo value controls only this permission row.
            this.rlPermissionVivo.setVisibility(vivoIsVivoMViewVISIBLEMViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The miui value controls only this permission row.
            this.rlPermissionMiui.setVisibility(miuiIsMiuiMViewVISIBLEMViewGONE);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks on mboundView6 are forwarded to, via permissionMiui; it is set
         * again on each pass that rebinds listeners.
         */
        public KeepLiveViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener; otherwise it returns
         * this, which is what gets attached to the view.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionMiui(arg0); 
        }
    }
    /**
     * Same reuse and null rule as OnClickListenerImpl, forwarding to permissionVivo; attached to
     * mboundView8.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionVivo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to permissionSuspension; attached to tvPermissionOverlay.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionSuspension(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to permissionBattery; attached to tvPermissionBattery.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionBattery(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to finish; attached to btnBack.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to closePop; attached to tvBottom.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closePop(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to permissionBackground; attached to mboundView9.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public KeepLiveViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.KeepLiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.permissionBackground(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
