/*
 * Binds the system settings screen to a SystemSettingViewModel and an included toolbar binding,
 * keeping each view in step with observable fields on the view model. Setters and observable
 * callbacks record what changed as bits in mDirtyFlags. executeBindings later takes a snapshot of
 * those bits, reads only the values whose bits are set and pushes them into the views. Click
 * listeners are small reusable objects that each forward a tap to one view model method, and an
 * inverse listener copies edits of the map name text back into vm.mapName. Login state is read
 * only on a full rebind, so it refreshes only after invalidateAll.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySystemSettingBindingImpl extends ActivitySystemSettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots, one per entry of the bindings array. Slot 0, the root, includes
        // layout_toolbar, and that include's binding lands at index 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {15},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Views that have ids but no binding expressions, mapped to bindings indices 16 to 18 so
        // mapBindings can still hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.rl_common_setting, 16);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv, 17);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.sc_adv_lock, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The suffix of each mboundView name is its index in the bindings array. mboundView3 shows the
     * cache size and mboundView6 the map name, in both directions. mboundView11 and 12 hide when
     * notifications are on, mboundView13 is the logout button and mboundView14 shows version info.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.Button mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout rlMyDevices;
    @NonNull
    public final android.widget.TextView tvNotifyStatus;
    // listeners
    public OnClickListenerImpl mVmNotifySettingAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a non-null vm and is then reused,
     * with only its target view model replaced through setValue.
     */
    public OnClickListenerImpl1 mVmAccountSecurityAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmClearCacheAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmMyDevicesAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmSelectMapAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmOpenAppPermissionAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mVmLogoutAndroidViewViewOnClickListener;
    // dirty flags: one bit per observed field, 0x200 forces a full rebind
    public long mDirtyFlags = -1L;
    public ActivitySystemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-entry array indexed as sIncludes and
        // sViewsWithIds describe; the second constructor then casts entries by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivitySystemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observation slots, matching localFieldId 0 to 7 in onFieldChange.
        // The casts follow the superclass constructor's parameter order, so the indices here and
        // in the static block must change together.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[15]
            );
        // Clears the tag that located each bound view, so code reading view tags later sees null.
        this.imgArrowBotify.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlMyDevices = (android.widget.RelativeLayout) bindings[7];
        this.rlMyDevices.setTag(null);
        this.tvNotifyStatus = (android.widget.TextView) bindings[9];
        this.tvNotifyStatus.setTag(null);
        this.rlAcceptNotify.setTag(null);
        this.rlAccountSecurity.setTag(null);
        this.rlAppPermission.setTag(null);
        this.rlClearCache.setTag(null);
        this.rlMapSelect.setTag(null);
        // Links the toolbar include to this binding so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so views are filled even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone selects every branch in executeBindings,
                // because every mask tested there includes it.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending 0x200, means executeBindings still has work;
            // otherwise the answer comes from the toolbar include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id and returns false for an id this layout does not declare, so
        // callers can tell the variable was not taken. An object of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setAccountUtils((com.lorrevex.marathonappforandroid.util.AccountUtils) variable);
        }
        else if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel) variable);
        }
        else if (5 == variableId) {
            setBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountUtils(@Nullable com.lorrevex.marathonappforandroid.util.AccountUtils AccountUtils) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // reads login state from AccountUtils.getInstance(), not from this field.
        this.mAccountUtils = AccountUtils;
    }
    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel Vm) {
        // Moves observation in slot 2 from the previous view model to Vm, so replacing the view
        // model also stops callbacks from the old one.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in every vm-derived mask, so a new view model rereads all its fields and
            // rebuilds all listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Slot 3 observes the toolbar view model; its bit 0x8 only drives handing it to the
        // included toolbar binding.
        updateRegistration(3, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observation slot to its dirty bit: 0 toolbar 0x1, 1 isNotifyEnabled 0x2, 2 vm
        // 0x4, 3 bar view model 0x8, 4 cacheSize 0x10, 5 versionInfo 0x20, 6 isDebug 0x40, 7
        // mapName 0x80. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIsNotifyEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel) object, fieldId);
            case 3 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 4 :
                return onChangeCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIsDebug((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMapName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes nothing and schedules no rebind.
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsNotifyEnabled(androidx.databinding.ObservableBoolean IsNotifyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel Vm, int fieldId) {
        // For the view model itself, changes reported for individual property ids are ignored.
        // Only fieldId 0 sets 0x4, which rereads every vm field and rebuilds the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCacheSize(androidx.databinding.ObservableField<java.lang.String> CacheSize, int fieldId) {
        // ObservableField and ObservableBoolean report a set with fieldId 0, so
        // vm.cacheSize.set(...) lands here and marks 0x10; the other field handlers work the same
        // way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVersionInfo(androidx.databinding.ObservableField<java.lang.String> VersionInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsDebug(androidx.databinding.ObservableBoolean IsDebug, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMapName(androidx.databinding.ObservableField<java.lang.String> MapName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its fields is null: null
        // text and listeners, and false for every boolean.
        int notifyStatusVMIsNotifyEnabledViewVISIBLEInt0View8 = 0;
        java.lang.String vmVersionInfoGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        androidx.databinding.ObservableBoolean vmIsNotifyEnabled = null;
        android.view.View.OnClickListener vmOpenAppPermissionAndroidViewViewOnClickListener = null;
        int vmNotifyStatusViewVISIBLEInt8 = 0;
        com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel vm = mVm;
        int vmIsDebugViewVISIBLEInt8 = 0;
        android.view.View.OnClickListener vmLogoutAndroidViewViewOnClickListener = null;
        int loggedInVISIBLEInt8 = 0;
        OnClickListenerImpl4 vmSelectMapAndroidViewViewOnClickListener = null;
        java.lang.String vmMapNameGet1 = null;
        androidx.databinding.ObservableBoolean vmIsDebug = null;
        android.view.View.OnClickListener vmAccountSecurityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmClearCacheAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmCacheSize = null;
        androidx.databinding.ObservableField<java.lang.String> vmMapName = null;
        OnClickListenerImpl vmNotifySettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmMyDevicesAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmVersionInfo = null;
        boolean vmIsNotifyEnabledGet = false;
        boolean isLoggedIn = false;
        boolean vmIsDebugGet = false;
        java.lang.String vmCacheSizeGet = null;

        // 0x2f6 is 0x200 plus every vm-derived bit (0x2, 0x4, 0x10, 0x20, 0x40, 0x80), so
        // toolbar-only changes (0x1, 0x8) skip the whole read phase. Example: if only cacheSize
        // changed, dirtyFlags is 0x10, which passes this test and the 0x214 test but no other, so
        // only mboundView3 gets new text.
        if ((dirtyFlags & 0x2f6L) != 0) {


                // Notification state is reread when vm was replaced (0x4), when the
                // ObservableBoolean fired (0x2) or on a full rebind.
                if ((dirtyFlags & 0x206L) != 0) {
                        if (vm != null) {
                            // read vm.isNotifyEnabled
                            vmIsNotifyEnabled = vm.isNotifyEnabled;
                        }
                        // Called even with null, so a replaced view model's observable is
                        // unregistered from slot 1; the later updateRegistration calls for slots 4
                        // to 7 do the same.
                        updateRegistration(1, vmIsNotifyEnabled);


                        if (vmIsNotifyEnabled != null) {
                            // read vm.isNotifyEnabled.get()
                            vmIsNotifyEnabledGet = vmIsNotifyEnabled.get();
                        }
                    if((dirtyFlags & 0x206L) != 0) {
                        if(vmIsNotifyEnabledGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read vm.isNotifyEnabled.get() ? View.VISIBLE : View.GONE
                    notifyStatusVMIsNotifyEnabledViewVISIBLEInt0View8 = ((vmIsNotifyEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.isNotifyEnabled.get() ? View.GONE : View.VISIBLE
                    vmNotifyStatusViewVISIBLEInt8 = ((vmIsNotifyEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }


                // Listeners depend only on which view model is bound. They are rebuilt on 0x4 or a
                // full rebind, never when one of its fields changes.
                if ((dirtyFlags & 0x204L) != 0) {
                        // With a null vm every listener local stays null, and each clickable view
                        // below gets a null listener.
                        if (vm != null) {
                            // read vm::notifySetting
                            vmNotifySettingAndroidViewViewOnClickListener = ((mVmNotifySettingAndroidViewViewOnClickListener == null) ? (mVmNotifySettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmNotifySettingAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::openAccountSecurity
                            vmAccountSecurityAndroidViewViewOnClickListener = ((mVmAccountSecurityAndroidViewViewOnClickListener == null) ? (mVmAccountSecurityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmAccountSecurityAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::clearCache
                            vmClearCacheAndroidViewViewOnClickListener = ((mVmClearCacheAndroidViewViewOnClickListener == null) ? (mVmClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmClearCacheAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::openMyDevices
                            vmMyDevicesAndroidViewViewOnClickListener = ((mVmMyDevicesAndroidViewViewOnClickListener == null) ? (mVmMyDevicesAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmMyDevicesAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::selectMap
                            vmSelectMapAndroidViewViewOnClickListener = ((mVmSelectMapAndroidViewViewOnClickListener == null) ? (mVmSelectMapAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmSelectMapAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::openAppPermission
                            vmOpenAppPermissionAndroidViewViewOnClickListener = ((mVmOpenAppPermissionAndroidViewViewOnClickListener == null) ? (mVmOpenAppPermissionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmOpenAppPermissionAndroidViewViewOnClickListener).setValue(vm);
                            // read vm::logout
                            vmLogoutAndroidViewViewOnClickListener = ((mVmLogoutAndroidViewViewOnClickListener == null) ? (mVmLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmLogoutAndroidViewViewOnClickListener).setValue(vm);
                        }
                }


                if ((dirtyFlags & 0x214L) != 0) {
                        if (vm != null) {
                            // read vm.cacheSize
                            vmCacheSize = vm.cacheSize;
                        }
                        updateRegistration(4, vmCacheSize);


                        if (vmCacheSize != null) {
                            // read vm.cacheSize.get()
                            vmCacheSizeGet = vmCacheSize.get();
                        }
                }


                if ((dirtyFlags & 0x224L) != 0) {
                        if (vm != null) {
                            // read vm.versionInfo
                            vmVersionInfo = vm.versionInfo;
                        }
                        updateRegistration(5, vmVersionInfo);


                        if (vmVersionInfo != null) {
                            // read vm.versionInfo.get()
                            vmVersionInfoGet = vmVersionInfo.get();
                        }
                }


                // isDebug false, which includes a null vm or a null field, hides the map selection
                // row.
                if ((dirtyFlags & 0x244L) != 0) {
                        if (vm != null) {
                            // read vm.isDebug
                            vmIsDebug = vm.isDebug;
                        }
                        updateRegistration(6, vmIsDebug);


                        if (vmIsDebug != null) {
                            // read vm.isDebug.get()
                            vmIsDebugGet = vmIsDebug.get();
                        }
                    if((dirtyFlags & 0x244L) != 0) {
                        if(vmIsDebugGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read vm.isDebug.get() ? View.VISIBLE : View.GONE
                    vmIsDebugViewVISIBLEInt8 = ((vmIsDebugGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // Rereads the map name, including after the inverse listener has written an edit
                // into vm.mapName and fired 0x80.
                if ((dirtyFlags & 0x284L) != 0) {
                        if (vm != null) {
                            // read vm.mapName
                            vmMapName = vm.mapName;
                        }
                        updateRegistration(7, vmMapName);


                        if (vmMapName != null) {
                            // read vm.mapName.get()
                            vmMapNameGet1 = vmMapName.get();
                        }
                }
        }
            // This block sits outside the 0x2f6 test and login state is not observed, so it is
            // read only on a full rebind. After a login or logout, the logout button changes only
            // once invalidateAll runs.
            if ((dirtyFlags & 0x200L) != 0) {


                        // read com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance()
                        com.lorrevex.marathonappforandroid.util.AccountUtils accountUtilsInstance = com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance();


                        // A null instance leaves isLoggedIn false, which hides the logout button.
                        if (accountUtilsInstance != null) {
                            // read com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().isLoggedIn()
                            isLoggedIn = accountUtilsInstance.isLoggedIn();
                        }
                    if((dirtyFlags & 0x200L) != 0) {
                        if(isLoggedIn) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read com.lorrevex.marathonappforandroid.util.AccountUtils.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE
                    loggedInVISIBLEInt8 = ((isLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x206L) != 0) {

            // Notifications on: tvNotifyStatus is VISIBLE while the arrow and mboundView11 and 12
            // are GONE; off, the reverse. With a null vm the boolean stays false, so the arrow and
            // both texts show and the status text is hidden.
            this.imgArrowBotify.setVisibility(vmNotifyStatusViewVISIBLEInt8);
            this.mboundView11.setVisibility(vmNotifyStatusViewVISIBLEInt8);
            this.mboundView12.setVisibility(vmNotifyStatusViewVISIBLEInt8);
            this.tvNotifyStatus.setVisibility(notifyStatusVMIsNotifyEnabledViewVISIBLEInt0View8);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // mboundView13 is the logout button; the rows go to openMyDevices, notifySetting,
            // openAccountSecurity, openAppPermission, clearCache and selectMap in that order.
            this.mboundView13.setOnClickListener(vmLogoutAndroidViewViewOnClickListener);
            this.rlMyDevices.setOnClickListener(vmMyDevicesAndroidViewViewOnClickListener);
            this.rlAcceptNotify.setOnClickListener(vmNotifySettingAndroidViewViewOnClickListener);
            this.rlAccountSecurity.setOnClickListener(vmAccountSecurityAndroidViewViewOnClickListener);
            this.rlAppPermission.setOnClickListener(vmOpenAppPermissionAndroidViewViewOnClickListener);
            this.rlClearCache.setOnClickListener(vmClearCacheAndroidViewViewOnClickListener);
            this.rlMapSelect.setOnClickListener(vmSelectMapAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView13.setVisibility(loggedInVISIBLEInt8);
            // Attaches the inverse listener that writes edits of mboundView6 back to vm.mapName.
            // It is attached only on a full rebind because the listener object itself never
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x224L) != 0) {

            // A null string, from a null vm or a null field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmVersionInfoGet);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCacheSizeGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The library adapter skips the call when the text is unchanged, which keeps this
            // update and the inverse listener from feeding each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMapNameGet1);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            this.rlMapSelect.setVisibility(vmIsDebugViewVISIBLEInt8);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Hands the toolbar view model to the include on 0x8 or a full rebind; a null value is
            // passed through as is.
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the toolbar include's own pending bindings at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        /**
         * Retargets the shared listener and returns it, or returns null for a null view model so
         * the view gets no listener at all. Each of the six classes below follows the same pattern
         * and forwards a click to one different vm method.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so a later setValue redirects clicks without setting the
            // listener on the view again.
            this.value.notifySetting(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAccountSecurity(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on rlClearCache; the cache size text changes only when the view model sets its
            // cacheSize field.
            this.value.clearCache(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openMyDevices(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectMap(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAppPermission(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Set on mboundView13, which is hidden unless AccountUtils reported a logged-in user
            // at the last full rebind.
            this.value.logout(arg0); 
        }
    }
    /**
     * Runs when the text of mboundView6 changes and copies the current text into vm.mapName. That
     * set fires slot 7, marks 0x80 and rebinds the same text.
     */
    public androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mapName.get()
            //         is vm.mapName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.lorrevex.marathonappforandroid.viewmodel.SystemSettingViewModel vm = mVm;
            // vm.mapName
            androidx.databinding.ObservableField<java.lang.String> vmMapName = null;
            // vm.mapName != null
            boolean vmMapNameJavaLangObjectNull = false;



            // Reads mVm at callback time, so edits go to whichever view model is bound then. With
            // no view model or no mapName field, the edit is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMapName = vm.mapName;

                vmMapNameJavaLangObjectNull = (vmMapName) != (null);
                if (vmMapNameJavaLangObjectNull) {

                    vmMapName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
