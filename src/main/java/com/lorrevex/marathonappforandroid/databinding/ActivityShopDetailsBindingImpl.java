/*
 * Connects the shop details layout to a ShopDetailsViewModel, where two views, btnBack and ivBack,
 * receive a value from the model. The constructor maps 31 view slots from the inflated tree.
 * Calling setVm, or a change notification from the vm, sets a dirty bit, and requestRebind
 * schedules executeBindings. That pass points one cached click listener at the vm, and the
 * listener calls the vm's close method. Every method here shares the dirty bits in mDirtyFlags,
 * and each access to them synchronizes on this binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityShopDetailsBindingImpl extends ActivityShopDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 have no
        // entry: slot 0 is the outer RelativeLayout, and slots 1 and 2 are the two views that get
        // the close listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.v_close, 4);
        sViewsWithIds.put(2131298209, 5);
        sViewsWithIds.put(R.id.rl_title, 6);
        sViewsWithIds.put(R.id.iv_shop, 7);
        sViewsWithIds.put(R.id.tv_shop_name, 8);
        sViewsWithIds.put(R.id.tv_add_shop_car, 9);
        sViewsWithIds.put(R.id.fscrollView, 10);
        sViewsWithIds.put(R.id.webView, 11);
        sViewsWithIds.put(R.id.rl_top, 12);
        sViewsWithIds.put(R.id.rl_top_iv_shop, 13);
        sViewsWithIds.put(R.id.rl_top_tv_shop_name, 14);
        sViewsWithIds.put(R.id.rl_top_tv_add_shop_car, 15);
        sViewsWithIds.put(R.id.rl_image, 16);
        sViewsWithIds.put(R.id.rl_image_, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
        sViewsWithIds.put(R.id.tv_top_title, 19);
        sViewsWithIds.put(R.id.rl_label, 20);
        sViewsWithIds.put(R.id.tv_label, 21);
        sViewsWithIds.put(R.id.iv_label, 22);
        sViewsWithIds.put(R.id.tv_shop_title, 23);
        sViewsWithIds.put(R.id.tv_lab, 24);
        sViewsWithIds.put(R.id.rl_bottom, 25);
        sViewsWithIds.put(R.id.tv_shop_details, 26);
        sViewsWithIds.put(R.id.tv_play, 27);
        sViewsWithIds.put(R.id.rl_zan, 28);
        sViewsWithIds.put(R.id.iv_zan, 29);
        sViewsWithIds.put(R.id.tv_zan, 30);
    }
    // variables
    public OnClickListenerImpl mVmCloseAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into 31 slots, indices 0 to 30, which matches the
     * highest index in sViewsWithIds.
     */
    public ActivityShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public ActivityShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and must cover slot 0, which setVm
        // registers through updateRegistration. Each slot is cast to the type the superclass field
        // expects, so a layout whose view class differs fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.lorrevex.marathonappforandroid.util.MyScrollView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (com.lorrevex.marathonappforandroid.widget.H5WebView) bindings[11]
            );
        // After mapping, the tags of the three views are cleared and setRootTag ties the root to
        // this binding. invalidateAll then schedules the first pass, which installs null listeners
        // until a vm is set.
        this.btnBack.setTag(null);
        this.ivBack.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with bit 0x2 alone. executeBindings tests the mask 0x3,
     * so this bit is enough to reapply both listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setVm or invalidateAll call until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 55 is routed to setVm, and the cast throws ClassCastException for an object
     * of another type. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the observer in slot 0 from the old vm to the new one before the
     * field is replaced. Then bit 0x1 is set, listeners of property 55 are notified and a pass is
     * requested. Passing null drops the registration, and the next pass gives both views a null
     * listener.
     */
    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Runs when an observed object notifies. Only slot 0, the vm, is ever registered, so any other
     * slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0 sets bit 0x1 and returns true, so a rebind follows. Other
     * field ids return false, because nothing in executeBindings depends on a single vm property.
     */
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel Vm, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A setVm that arrives while this pass
        // runs then sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel vm = mVm;
        OnClickListenerImpl vmCloseAndroidViewViewOnClickListener = null;

        // After setVm the flags are 0x1, and 0x1 & 0x3 is nonzero, so this branch runs; after
        // invalidateAll the flags are 0x2 with the same result. The listener object is created
        // once and reused, and setValue points it at the current vm.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm::close
                    vmCloseAndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Both back views share one listener instance, so a click on either calls close on the
        // same vm. When vm is null the local stays null and both views lose their listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that onClick forwards to. Each bind replaces it instead of allocating a new
         * listener.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel value;
        /**
         * Returns null for a null vm, so the views end up with no listener when there is no model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The clicked view is passed to close, so the vm receives whichever back view was pressed.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
}
