/*
 * Keeps the city picker screen in step with its view model. The back and location views get click
 * listeners, an image and the history and hot sections are shown or hidden from observable
 * booleans, and a text view shows localtionCity. The model and four of its observables occupy five
 * observable slots, each slot's change handler sets one bit in mDirtyFlags, and the bind pass
 * re-reads only fields whose own bit, the model bit or the invalidateAll bit is set.
 * executeBindings copies and clears the flags under the lock, computes every value first, then
 * applies them to views in a second batch.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCityPickerBindingImpl extends ActivityCityPickerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 9 to 19, while slots 0 to 8 are the root, the six
        // mboundView fields and the two RecyclerViews, which the constructor reads without an id
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.et_search, 10);
        sViewsWithIds.put(R.id.app_bar, 11);
        sViewsWithIds.put(R.id.ll_top_content, 12);
        sViewsWithIds.put(R.id.tab_indicator, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.tv_overlay, 15);
        sViewsWithIds.put(R.id.index_bar, 16);
        sViewsWithIds.put(R.id.ll_empty_view, 17);
        sViewsWithIds.put(R.id.cp_no_result_icon, 18);
        sViewsWithIds.put(R.id.cp_no_result_text, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Receives the location click listener, while mboundView1 above receives the back listener.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Visible only while vm.localtionSuccess is true.
     */
    @NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * Shows the text of vm.localtionCity.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Follows showHistory together with rvHisotry.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Follows showHot together with rvHot.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // variables
    public com.lorrevex.marathonappforandroid.databinding.ActivityCityPickerBindingImpl.OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;
    /**
     * The location listener, kept across passes like the back listener above, which uses
     * OnClickListenerImpl1.
     */
    public com.lorrevex.marathonappforandroid.databinding.ActivityCityPickerBindingImpl.OnClickListenerImpl mVmLocaltionAndroidViewViewOnClickListener;

    public ActivityCityPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, covering slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityCityPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 localtionSuccess, 1 the model, 2 localtionCity, 3 showHot, 4
        // showHistory.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText) bindings[10]
            , (com.lorrevex.marathonappforandroid.citypicker.view.SideIndexBar) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[14]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlRoot.setTag(null);
        this.rvHisotry.setTag(null);
        this.rvHot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit for invalidateAll, and every mask in executeBindings includes
                // it, so a full pass results.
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
        // 55 is the id that setVm notifies with, and other ids return false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel Vm) {
        // Slot 1 holds the model itself, and its observables take slots 0, 2, 3 and 4 only on the
        // next bind pass.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onLocaltionSuccessChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel) object, fieldId);
            case 2 :
                return onLocaltionCityChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onShowHotChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onShowHistoryChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onLocaltionSuccessChanged(androidx.databinding.ObservableBoolean localtionSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLocaltionCityChanged(androidx.databinding.ObservableField<java.lang.String> localtionCity, int fieldId) {
        // As with the other handlers, only fieldId 0 marks the city dirty and other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowHotChanged(androidx.databinding.ObservableBoolean showHot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowHistoryChanged(androidx.databinding.ObservableBoolean showHistory, int fieldId) {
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
            // Copying and zeroing under the lock keeps a change that arrives mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLocaltionCityGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel vm = mVm;
        int vmShowHotViewVISIBLEViewGONE = 0;
        int vmShowHistoryViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmLocaltionCity = null;
        android.view.View.OnClickListener vmBackAndroidViewViewOnClickListener = null;
        int vmLocaltionSuccessViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmShowHot = null;
        androidx.databinding.ObservableBoolean vmShowHistory = null;
        android.view.View.OnClickListener vmLocaltionAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean vmLocaltionSuccess = null;

        // 0x3f covers the five slot bits and the invalidateAll bit, and when none of them is set
        // nothing below runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is localtionSuccess, the model or invalidateAll, and each group below uses its
            // own bit plus 0x2 and 0x20, so a showHot change alone (0x8) re-reads only showHot.
            if ((dirtyFlags & 0x23L) != 0) {

                        if (vm != null) {
                            // read vm.localtionSuccess
                            vmLocaltionSuccess = vm.localtionSuccess;
                        }
                        // Runs even when the observable is null, which empties slot 0, and a new
                        // model's observable replaces the old one here.
                        updateRegistration(0, vmLocaltionSuccess);

                        // read vm.localtionSuccess.get()
                        boolean vmLocaltionSuccessGet = (vmLocaltionSuccess != null) ? vmLocaltionSuccess.get() : false;
                        if(vmLocaltionSuccessGet) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                        // read vm.localtionSuccess.get() ? View.VISIBLE : View.GONE
                        vmLocaltionSuccessViewVISIBLEViewGONE = vmLocaltionSuccessGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            if ((dirtyFlags & 0x26L) != 0) {

                        if (vm != null) {
                            // read vm.localtionCity
                            vmLocaltionCity = vm.localtionCity;
                        }
                        // The city stays null when the model or the field is null, and that null
                        // is what setText receives.
                        updateRegistration(2, vmLocaltionCity);


                        if (vmLocaltionCity != null) {
                            // read vm.localtionCity.get()
                            vmLocaltionCityGet = vmLocaltionCity.get();
                        }
                    }
            // 0x22 means the listeners depend only on the model, not on any of its observables.
            if ((dirtyFlags & 0x22L) != 0) {

                        if (vm != null) {
                            // read vm::back
                            vmBackAndroidViewViewOnClickListener = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                            // read vm::localtion
                            vmLocaltionAndroidViewViewOnClickListener = (((mVmLocaltionAndroidViewViewOnClickListener == null) ? (mVmLocaltionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmLocaltionAndroidViewViewOnClickListener).setValue(vm));
                        }
                    }
            // 0x2a is showHot, the model or invalidateAll.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.showHot
                            vmShowHot = vm.showHot;
                        }
                        updateRegistration(3, vmShowHot);

                        // read vm.showHot.get()
                        boolean vmShowHotGet = (vmShowHot != null) ? vmShowHot.get() : false;
                        if(vmShowHotGet) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                        // read vm.showHot.get() ? View.VISIBLE : View.GONE
                        vmShowHotViewVISIBLEViewGONE = vmShowHotGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            // 0x32 is showHistory, the model or invalidateAll.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.showHistory
                            vmShowHistory = vm.showHistory;
                        }
                        updateRegistration(4, vmShowHistory);

                        // read vm.showHistory.get()
                        boolean vmShowHistoryGet = (vmShowHistory != null) ? vmShowHistory.get() : false;
                        if(vmShowHistoryGet) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                        // read vm.showHistory.get() ? View.VISIBLE : View.GONE
                        vmShowHistoryViewVISIBLEViewGONE = vmShowHistoryGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // Both listeners are null when the model is null, which removes earlier listeners from
            // the two views.
            this.mboundView1.setOnClickListener(vmBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmLocaltionAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView3.setVisibility(vmLocaltionSuccessViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLocaltionCityGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The history label and list share one computed value, so they show or hide together.
            this.mboundView5.setVisibility(vmShowHistoryViewVISIBLEViewGONE);
            this.rvHisotry.setVisibility(vmShowHistoryViewVISIBLEViewGONE);
        }
        // For example, showHot.set(false) after a pass with showHot true sets 0x8 through
        // onShowHotChanged, 0x3f and 0x2a match, vmShowHotGet is false, and only mboundView7 and
        // rvHot become GONE while the other views are left untouched.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView7.setVisibility(vmShowHotViewVISIBLEViewGONE);
            this.rvHot.setVisibility(vmShowHotViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.localtionSuccess
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.localtionCity
        flag 3 (0x8L): vm.showHot
        flag 4 (0x10L): vm.showHistory
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.showHistory.get() is false
        flag 7 (0x80L): vm.showHistory.get() is true
        flag 8 (0x100L): vm.showHot.get() is false
        flag 9 (0x200L): vm.showHot.get() is true
        flag 10 (0x400L): vm.localtionSuccess.get() is false
        flag 11 (0x800L): vm.localtionSuccess.get() is true
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose localtion method a click calls, and setValue updates it on each
         * pass.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.localtion(arg0); 
        }
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to back, and this class backs the field named for back.
            value.back(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CityPickerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
