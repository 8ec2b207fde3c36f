/*
 * Binds one model property and one action to the device bind connect screen: tvCloseFixed is shown
 * or hidden by the model's showClose ObservableBoolean, and a click on it calls the model's close.
 * State moves through mDirtyFlags. The setter, invalidateAll and the change callbacks set bits,
 * requestRebind schedules executeBindings, and that method clears the bits and updates only what
 * they cover. Two observer slots are used, slot 0 on the model and slot 1 on its current
 * showClose, and both are registered again whenever the model is rebound.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityDeviceBindConnectBindingImpl extends ActivityDeviceBindConnectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its index in the bindings array, from 2 to 7, so btn_back lands in
        // slot 4 and is passed on as btnBack; slot 0 is the root and slot 1 is tvCloseFixed, which
        // has no entry here.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.v_close_fixed, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // cached click listener for deviceBindConnectViewModel::close
    public OnClickListenerImpl mCloseClickListener;

    public ActivityDeviceBindConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDeviceBindConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (com.lorrevex.marathonappforandroid.widget.H5WebView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the views found through binding tags, and setRootTag marks the root
        // so a later bind on it finds this binding.
        this.mboundView0.setTag(null);
        this.tvCloseFixed.setTag(null);
        setRootTag(root);
        // Forces a first pass even before a model is set, which hides tvCloseFixed and leaves it
        // without a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value instead of ORing into it; the 0x4 bit
                // falls inside both the 0x7 and 0x5 masks, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a change callback, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only variable id 10, the same id the setter announces through
        // notifyPropertyChanged; any other id returns false, so the caller knows the variable is
        // not used here.
        if (10 == variableId) {
            setDeviceBindConnectViewModel((com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceBindConnectViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel DeviceBindConnectViewModel) {
        // Moves observer slot 0 to the new model, or clears it for null, so notifications from the
        // old model no longer reach this binding.
        updateRegistration(0, DeviceBindConnectViewModel);
        this.mDeviceBindConnectViewModel = DeviceBindConnectViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside both masks, so a new model refreshes both the click listener
            // and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot, where 0 is the model and 1 is its showClose; returning true
        // tells the library to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel) object, fieldId);
            case 1 :
                return onShowCloseChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel ViewModel, int fieldId) {
        // Only a whole-object change counts; notifications for single properties return false and
        // leave the views as they are.
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowCloseChanged(androidx.databinding.ObservableBoolean ViewModelShowClose, int fieldId) {
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only inside 0x7, so toggling showClose updates the visibility
                    // without rebuilding the click listener.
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
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // during this pass set new bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int deviceBindConnectViewModelShowCloseViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean deviceBindConnectViewModelShowClose = null;
        boolean deviceBindConnectViewModelShowCloseGet = false;
        OnClickListenerImpl deviceBindConnectViewModelCloseAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel deviceBindConnectViewModel = mDeviceBindConnectViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // With no model, showClose stays null and its value stays false, so the view becomes
            // GONE; a model whose showClose holds true gives VISIBLE.
            if (deviceBindConnectViewModel != null) {
                // read deviceBindConnectViewModel.showClose
                deviceBindConnectViewModelShowClose = deviceBindConnectViewModel.showClose;
            }
            // Points slot 1 at whichever showClose the model holds now, or clears it when there is
            // none, so later toggles reach onShowCloseChanged.
            updateRegistration(1, deviceBindConnectViewModelShowClose);


            if (deviceBindConnectViewModelShowClose != null) {
                // read deviceBindConnectViewModel.showClose.get()
                deviceBindConnectViewModelShowCloseGet = deviceBindConnectViewModelShowClose.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(deviceBindConnectViewModelShowCloseGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read deviceBindConnectViewModel.showClose.get() ? View.VISIBLE : View.GONE
            deviceBindConnectViewModelShowCloseViewGONEViewVISIBLE = ((deviceBindConnectViewModelShowCloseGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The listener is replaced only on bit 0x1 or 0x4, and a single OnClickListenerImpl is
            // reused, with setValue swapping the model it targets.
            if ((dirtyFlags & 0x5L) != 0 && deviceBindConnectViewModel != null) {
                // read deviceBindConnectViewModel::close
                OnClickListenerImpl closeClickListener = mCloseClickListener;
                if (closeClickListener == null) {
                    closeClickListener = new OnClickListenerImpl();
                    mCloseClickListener = closeClickListener;
                }
                deviceBindConnectViewModelCloseAndroidViewViewOnClickListener = closeClickListener.setValue(deviceBindConnectViewModel);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Null when there is no model, which removes any earlier listener.
            this.tvCloseFixed.setOnClickListener(deviceBindConnectViewModelCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvCloseFixed.setVisibility(deviceBindConnectViewModelShowCloseViewGONEViewVISIBLE);
        }
    }

    /**
     * Forwards each click, with the clicked view, to the stored model's close; setValue returns
     * null for a null model, so no listener gets installed for it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.DeviceBindConnectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceBindConnectViewModel
        flag 1 (0x2L): deviceBindConnectViewModel.showClose
        flag 2 (0x4L): null
        flag 3 (0x8L): deviceBindConnectViewModel.showClose.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): deviceBindConnectViewModel.showClose.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
