/*
 * Connects the live screen layout to a LiveViewModel. It resolves the layout's views once at
 * construction, then keeps a progress bar's visibility and eight click listeners matched to the
 * current model. setVm, which replaces the observed model, and onFieldChange, which handles change
 * notices from the model or its hideProgressBar observable, only record dirty bits in mDirtyFlags
 * and request a rebind. executeBindings then consumes those bits and redoes just the affected
 * work: bits 0x1 or 0x4 reset the listeners, and any of 0x1, 0x2 or 0x4 reset the visibility.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Concrete ActivityLiveBinding. The inherited fields hold the named views and mVm; this class adds
 * four views of its own, cached listener objects and the dirty bit set.
 */
public class ActivityLiveBindingLandImpl extends ActivityLiveBinding  {

    /**
     * Null, as no included layouts are wrapped by this binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view (one needing a field but no binding expression) its slot in the
     * array from mapBindings. Slots 0 to 9 are missing here because they come from binding tags on
     * the views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots go from 10 to 30 with no gaps, so the size 31 given to mapBindings must be one
        // more than the top slot. Adding a view means adding a slot and raising that size.
        sViewsWithIds.put(R.id.rl_content, 10);
        sViewsWithIds.put(R.id.surf_content, 11);
        sViewsWithIds.put(R.id.tv_lock, 12);
        sViewsWithIds.put(R.id.flowLikeView, 13);
        sViewsWithIds.put(R.id.rl_recyclerView_content, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.rv_card, 16);
        sViewsWithIds.put(R.id.iv_card_img, 17);
        sViewsWithIds.put(R.id.tv_card_title, 18);
        sViewsWithIds.put(R.id.tv_card_price, 19);
        sViewsWithIds.put(R.id.tv_card_slash_price, 20);
        sViewsWithIds.put(R.id.rl_recycle, 21);
        sViewsWithIds.put(R.id.iv_close_shop, 22);
        sViewsWithIds.put(R.id.tv_shop, 23);
        sViewsWithIds.put(R.id.rv_shop, 24);
        sViewsWithIds.put(R.id.iv_avatar, 25);
        sViewsWithIds.put(R.id.tv_name, 26);
        sViewsWithIds.put(R.id.tv_heat, 27);
        sViewsWithIds.put(R.id.iv_run, 28);
        sViewsWithIds.put(R.id.ll_bottom, 29);
        sViewsWithIds.put(R.id.et_content, 30);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    /**
     * Image view from slot 4; it is given the share listener.
     */
    @NonNull
    public final android.widget.ImageView mboundView4;
    /**
     * Image view from slot 5, wired to the shop listener.
     */
    @NonNull
    public final android.widget.ImageView mboundView5;
    /**
     * Image view from slot 7, wired to the close-page listener.
     */
    @NonNull
    public final android.widget.ImageView mboundView7;
    // variables
    public OnClickListenerImpl mVmSendMessageAndroidViewViewOnClickListener;
    /**
     * Like the send-message field above, each listener field is built the first time
     * executeBindings needs it and kept afterwards. setValue points it at whichever view model is
     * current, so each view keeps one listener object for the life of this binding.
     */
    public OnClickListenerImpl1 mVmShareAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmHoistingAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmCommentAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmLoveAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmShopAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mVmClosePageAndroidViewViewOnClickListener;
    public OnClickListenerImpl7 mVmDefinitionAndroidViewViewOnClickListener;

    /**
     * Constructor used at inflation. mapBindings scans the root's view tree once into 31 slots,
     * from binding tags and from sViewsWithIds, and the other constructor reads them out.
     */
    public ActivityLiveBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected view type, so a view of another type at a slot throws
     * ClassCastException here.
     */
    public ActivityLiveBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the superclass how many observables are watched: local id 0 is the view
        // model and 1 is hideProgressBar, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[30]
            , (com.lorrevex.marathonappforandroid.widget.FlowLikeView) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.kproduce.roundcorners.RoundRelativeLayout) bindings[16]
            , (com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.view.SurfaceView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[23]
            );
        // Removes the binding tags mapBindings relied on to locate the tagged views, so they are
        // not left on the views.
        this.ivHoisting.setTag(null);
        this.love.setTag(null);
        // The superclass is not given slots 3, 4, 5 and 7, so they are stored in this class's own
        // fields.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.rlParentContent.setTag(null);
        this.tvDefinition.setTag(null);
        this.tvSend.setTag(null);
        // Attaches this binding to the root view so it can be found from the root later.
        setRootTag(root);
        // Must follow every field assignment, since it schedules the first executeBindings, which
        // reads those fields.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which belongs to both masks 0x5 and 0x7, so the next pass redoes
     * listeners and visibility together.
     */
    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Only queues a pass; nothing on screen changes until executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true whenever some dirty bit is still set, meaning a change has not yet been applied
     * by executeBindings.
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
     * Sets a variable by id. Only the vm id is handled; other ids return false with no side
     * effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the "vm" variable
        if (55 == variableId) {
            // A non-LiveViewModel value throws ClassCastException in this cast. Null passes and
            // unsets the model.
            setVm((com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration must come first: it drops the listener on the previous model and observes
     * the new one as local id 0, the id onFieldChange routes to onChangeViewModel. A null argument
     * just drops the old observer.
     */
    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Since 0x1 appears in both 0x5 and 0x7, the coming pass redoes the listeners and the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that the vm variable has changed.
        notifyPropertyChanged(55);
        // Queues a pass. Repeated setVm calls before it runs produce one pass, because bits are
        // only ORed in.
        super.requestRebind();
    }

    /**
     * Dispatches change notices from observables registered with updateRegistration, keyed by the
     * slot used at registration: 0 for the model, 1 for hideProgressBar. Unknown slots return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel) object, fieldId);
            case 1 :
                return onChangeHideProgressBar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties notice, dirties the model. Any single-property notice
     * returns false, which requests no rebind.
     */
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x7 only, so a hideProgressBar change updates the progress bar's
     * visibility without touching any click listener.
     */
    public final boolean onChangeHideProgressBar(androidx.databinding.ObservableBoolean ViewModelHideProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pushes pending changes to the views once the pass queued through requestRebind runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. Any change that lands during the pass
        // sets new bits and triggers a further pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every step of this pass sees the same instance, even if setVm
        // is called meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel vm = mVm;
        // With a null vm these defaults remain: visibility 0 (View.VISIBLE) and no listeners.
        int vmProgressBarViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmHoistingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmLoveAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmCommentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmShopAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmClosePageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmDefinitionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmSendMessageAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean vmHideProgressBar = null;
        boolean vmHideProgressBarGet = false;

        // Mask 0x7 combines the model, hideProgressBar and invalidate-all bits. Example:
        // dirtyFlags 0x1 passes here (0x1 & 0x7 = 0x1) and also passes the listener test (0x1 &
        // 0x5 = 0x1).
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.hideProgressBar
                    vmHideProgressBar = vm.hideProgressBar;
                }
                // Re-registering each pass keeps slot 1 on whatever ObservableBoolean the model
                // currently holds. A null value unregisters it.
                updateRegistration(1, vmHideProgressBar);


                // If the model or the observable is missing, the flag stays false and the progress
                // bar is shown. A true value hides it with View.GONE, so it takes no layout space.
                if (vmHideProgressBar != null) {
                    // read vm.hideProgressBar.get()
                    vmHideProgressBarGet = vmHideProgressBar.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmHideProgressBarGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vmHideProgressBar.get() ? View.GONE : View.VISIBLE
                vmProgressBarViewVISIBLEViewGONE = ((vmHideProgressBarGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x5 is just the model and invalidate-all bits; the listeners depend only on which
        // model is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the model is null this block is skipped, so all eight listener locals stay
                // null.
                if (vm != null) {
                    // read (VmSendMessageAndroidViewViewOnClickListener == null) ? (VmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(vm) : VmSendMessageAndroidViewViewOnClickListener.setValue(vm)
                    vmSendMessageAndroidViewViewOnClickListener = (((mVmSendMessageAndroidViewViewOnClickListener == null) ? (mVmSendMessageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmSendMessageAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmShareAndroidViewViewOnClickListener == null) ? (VmShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(vm) : VmShareAndroidViewViewOnClickListener.setValue(vm)
                    vmShareAndroidViewViewOnClickListener = (((mVmShareAndroidViewViewOnClickListener == null) ? (mVmShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShareAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmHoistingAndroidViewViewOnClickListener == null) ? (VmHoistingAndroidViewViewOnClickListener = new OnClickListenerImpl2()).setValue(vm) : VmHoistingAndroidViewViewOnClickListener.setValue(vm)
                    vmHoistingAndroidViewViewOnClickListener = (((mVmHoistingAndroidViewViewOnClickListener == null) ? (mVmHoistingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmHoistingAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmCommentAndroidViewViewOnClickListener == null) ? (VmCommentAndroidViewViewOnClickListener = new OnClickListenerImpl3()).setValue(vm) : VmCommentAndroidViewViewOnClickListener.setValue(vm)
                    vmCommentAndroidViewViewOnClickListener = (((mVmCommentAndroidViewViewOnClickListener == null) ? (mVmCommentAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCommentAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmLoveAndroidViewViewOnClickListener == null) ? (VmLoveAndroidViewViewOnClickListener = new OnClickListenerImpl4()).setValue(vm) : VmLoveAndroidViewViewOnClickListener.setValue(vm)
                    vmLoveAndroidViewViewOnClickListener = (((mVmLoveAndroidViewViewOnClickListener == null) ? (mVmLoveAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmLoveAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmShopAndroidViewViewOnClickListener == null) ? (VmShopAndroidViewViewOnClickListener = new OnClickListenerImpl5()).setValue(vm) : VmShopAndroidViewViewOnClickListener.setValue(vm)
                    vmShopAndroidViewViewOnClickListener = (((mVmShopAndroidViewViewOnClickListener == null) ? (mVmShopAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmShopAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmClosePageAndroidViewViewOnClickListener == null) ? (VmClosePageAndroidViewViewOnClickListener = new OnClickListenerImpl6()).setValue(vm) : VmClosePageAndroidViewViewOnClickListener.setValue(vm)
                    vmClosePageAndroidViewViewOnClickListener = (((mVmClosePageAndroidViewViewOnClickListener == null) ? (mVmClosePageAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmClosePageAndroidViewViewOnClickListener).setValue(vm));
                    // read (VmDefinitionAndroidViewViewOnClickListener == null) ? (VmDefinitionAndroidViewViewOnClickListener = new OnClickListenerImpl7()).setValue(vm) : VmDefinitionAndroidViewViewOnClickListener.setValue(vm)
                    vmDefinitionAndroidViewViewOnClickListener = (((mVmDefinitionAndroidViewViewOnClickListener == null) ? (mVmDefinitionAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mVmDefinitionAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Same mask as the block above. With a null vm, each of the eight views is given a null
        // listener, removing any earlier one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivHoisting.setOnClickListener(vmHoistingAndroidViewViewOnClickListener);
            this.love.setOnClickListener(vmLoveAndroidViewViewOnClickListener);
            // Clicking the slot 3 layout calls comment; slots 4, 5 and 7 call share, shop and
            // closePage.
            this.mboundView1.setOnClickListener(vmCommentAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmShareAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmShopAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmClosePageAndroidViewViewOnClickListener);
            this.tvDefinition.setOnClickListener(vmDefinitionAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(vmSendMessageAndroidViewViewOnClickListener);
        }
        // Visibility is written on every pass that saw any of the three bits, whether or not it
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(vmProgressBarViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        /**
         * Keeps the model and returns this listener, or null when the model is null. The view is
         * then left without a listener instead of one that would call a method on null.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. Listeners attached by executeBindings always have a
            // non-null value, since setValue returns null otherwise.
            this.value.sendMessage(arg0);
        }
    }
    /**
     * Same pattern as the listener above, routing clicks to share.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to hoisting.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hoisting(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to comment.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.comment(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to love.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.love(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to shop.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shop(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to closePage.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closePage(arg0);
        }
    }
    /**
     * Same pattern, routing clicks to definition.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value;
        public OnClickListenerImpl7 setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.definition(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.hideProgressBar
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.hideProgressBar.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vm.hideProgressBar.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
