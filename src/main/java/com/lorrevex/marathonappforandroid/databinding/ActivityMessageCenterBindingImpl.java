/*
 * Wires the message center layout's back button to the current view model's close method. Setting
 * the view model registers it as observable field 0 and sets bit 0x1. executeBindings rebinds the
 * click listener whenever bit 0x1 or the full-refresh bit 0x2 is present, and it reuses one
 * listener object across passes.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Slots 2 to 5 come from view ids; slot 0 (the root) and slot 1 (the back button) have no
        // entry here and are found by their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabIndicator, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Created once when first needed, then pointed at each new view model through setValue, so
     * rebinding does not allocate a new listener.
     */
    public OnClickListenerImpl mMessageCenterViewModelCloseAndroidViewViewOnClickListener;

    public ActivityMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the message center view model at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; it lies inside the 0x3 mask in executeBindings, so
                // the click listener is rebound.
                mDirtyFlags = 0x2L;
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
        // 27 is the generated id of the message center view model, and the setter uses it again as
        // the property id in notifyPropertyChanged.
        if (27 == variableId) {
            setMessageCenterViewModel((com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageCenterViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel MessageCenterViewModel) {
        // Moves observation to the new view model, so its later changes reach onFieldChange as
        // local field 0.
        updateRegistration(0, MessageCenterViewModel);
        this.mMessageCenterViewModel = MessageCenterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageCenterViewModel((com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageCenterViewModel(com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel MessageCenterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel messageCenterViewModel = mMessageCenterViewModel;
        // Stays null when the view model is null, which clears any click listener on the button.
        android.view.View.OnClickListener messageCenterViewModelCloseAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (messageCenterViewModel != null) {
                    if (mMessageCenterViewModelCloseAndroidViewViewOnClickListener == null) {
                        mMessageCenterViewModelCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null model, and this branch runs only for a
                    // non-null one, so the shared listener comes back.
                    messageCenterViewModelCloseAndroidViewViewOnClickListener = mMessageCenterViewModelCloseAndroidViewViewOnClickListener.setValue(messageCenterViewModel);
                }
        }
        // Example: setting a view model makes the flags 0x1, 0x1 & 0x3 is nonzero, and the button
        // gets the listener; with a null model the same pass sets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(messageCenterViewModelCloseAndroidViewViewOnClickListener);
        }
    }
    // Forwards back-button clicks to the view model's close()
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Read on every click, so it must be set before a click arrives; onClick passes the
         * clicked view to close.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MessageCenterViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all rather
            // than one with no model to call.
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
        flag 0 (0x1L): messageCenterViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
