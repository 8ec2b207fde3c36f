/*
 * Implements the anchor binding, wiring four clickable views to view-model methods. The
 * constructor maps the layout into a 42-slot array and passes each slot to the parent in its
 * parameter order. It then clears the tags of the root and the four clickable views, tags the root
 * with this binding and schedules the first rebind. setVm registers the model in the single
 * observable slot, sets flag 0 and requests a rebind, and a whole-object change on that slot also
 * sets flag 0. executeBindings snapshots and clears the flags under the lock, then builds or
 * reuses one listener holder per method and installs it, or installs null when the model is null.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityAnchorBindingImpl extends ActivityAnchorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table starts at slot 5 because slot 0 is the root and slots 1 to 4 (ivCamera,
        // ivBeauty, ivAgainPush, tvStartLive) are the views carrying bindings, which mapBindings
        // locates by their binding tags rather than by id.
        sViewsWithIds.put(R.id.videoview, 5);
        sViewsWithIds.put(R.id.banner_top1, 6);
        sViewsWithIds.put(R.id.banner_top2, 7);
        sViewsWithIds.put(R.id.banner_left, 8);
        sViewsWithIds.put(R.id.banner_right, 9);
        sViewsWithIds.put(R.id.im_shop_car, 10);
        sViewsWithIds.put(R.id.shop_num, 11);
        sViewsWithIds.put(R.id.iv_card_img, 12);
        sViewsWithIds.put(R.id.rl_recyclerView_content, 13);
        sViewsWithIds.put(R.id.rv_content, 14);
        sViewsWithIds.put(R.id.rl_recycle, 15);
        sViewsWithIds.put(R.id.iv_close_shop, 16);
        sViewsWithIds.put(R.id.tv_shop, 17);
        sViewsWithIds.put(R.id.rv_shop, 18);
        sViewsWithIds.put(R.id.iv_close_page, 19);
        sViewsWithIds.put(R.id.rl_avatar, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.tv_name, 22);
        sViewsWithIds.put(R.id.tv_people_num, 23);
        sViewsWithIds.put(R.id.rl_audience_bg, 24);
        sViewsWithIds.put(R.id.audience_num, 25);
        sViewsWithIds.put(R.id.audience3, 26);
        sViewsWithIds.put(R.id.audience2, 27);
        sViewsWithIds.put(R.id.audience1, 28);
        sViewsWithIds.put(R.id.oluser_recycle, 29);
        sViewsWithIds.put(R.id.tv_oluser, 30);
        sViewsWithIds.put(R.id.swipe_refresh, 31);
        sViewsWithIds.put(R.id.rv_oluserlist, 32);
        sViewsWithIds.put(R.id.rl_beauty, 33);
        sViewsWithIds.put(R.id.rrll_beauty, 34);
        sViewsWithIds.put(R.id.tv_beauty, 35);
        sViewsWithIds.put(R.id.rl_white, 36);
        sViewsWithIds.put(R.id.tv_white, 37);
        sViewsWithIds.put(R.id.sb_white, 38);
        sViewsWithIds.put(R.id.rl_dermabrasion, 39);
        sViewsWithIds.put(R.id.tv_dermabrasion, 40);
        sViewsWithIds.put(R.id.sb_dermabrasion, 41);
    }
    // listeners
    public OnClickListenerImpl mVmAgainPushListener;
    public OnClickListenerImpl1 mVmSwitchCameraListener;
    public OnClickListenerImpl2 mVmStartLiveListener;
    public OnClickListenerImpl3 mVmBeautyListener;

    public ActivityAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots cover indices 0 through 41, matching the highest index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public ActivityAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable-slot count 1 is the slot setVm registers the model in. The casts follow the
        // parent's parameter order, so slot 28 feeds audience1 and slot 0 feeds rlRoot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.kproduce.roundcorners.RoundRelativeLayout) bindings[34]
            , (com.lorrevex.marathonappforandroid.widget.AutoPollRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.lorrevex.marathonappforandroid.widget.MSeekBar) bindings[41]
            , (com.lorrevex.marathonappforandroid.widget.MSeekBar) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (com.netease.vcloud.video.render.NeteaseView) bindings[5]
            );
        // Clears the tags that let mapBindings find these views; the root receives this binding as
        // its tag instead.
        this.ivAgainPush.setTag(null);
        this.ivBeauty.setTag(null);
        this.ivCamera.setTag(null);
        this.rlRoot.setTag(null);
        this.tvStartLive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 forces the next executeBindings through the 0x3 mask even when no model
                // was ever set, so the four listeners are still assigned, as null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id of the vm variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel Vm) {
        // Moves the change observer in slot 0 from the previous model, if any, to the new one
        // before storing it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel Vm, int fieldId) {
        // Only BR._all counts: the bindings take method references from the model rather than
        // property values, so a single property change leaves the listeners valid.
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives while the
        // views below are updated sets a fresh bit that stays for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel vm = mVm;
        OnClickListenerImpl vmAgainPushListener = null;
        OnClickListenerImpl1 vmSwitchCameraListener = null;
        OnClickListenerImpl2 vmStartLiveListener = null;
        OnClickListenerImpl3 vmBeautyListener = null;

        // Example: setVm(model) leaves 0x1, and 0x1 & 0x3 is nonzero, so the four holders are
        // pointed at the model; after setVm(null) the locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm::againPush
                    if (mVmAgainPushListener == null) {
                        mVmAgainPushListener = new OnClickListenerImpl();
                    }
                    // setValue returns the holder itself for a non-null model, so the local ends
                    // up as the reused holder.
                    vmAgainPushListener = mVmAgainPushListener.setValue(vm);
                    // read vm::switchCamera
                    if (mVmSwitchCameraListener == null) {
                        mVmSwitchCameraListener = new OnClickListenerImpl1();
                    }
                    vmSwitchCameraListener = mVmSwitchCameraListener.setValue(vm);
                    // read vm::startLive
                    if (mVmStartLiveListener == null) {
                        mVmStartLiveListener = new OnClickListenerImpl2();
                    }
                    vmStartLiveListener = mVmStartLiveListener.setValue(vm);
                    // read vm::beauty
                    if (mVmBeautyListener == null) {
                        mVmBeautyListener = new OnClickListenerImpl3();
                    }
                    vmBeautyListener = mVmBeautyListener.setValue(vm);
                }
        }
        // With a null model these calls pass null, removing any click listener set by an earlier
        // bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAgainPush.setOnClickListener(vmAgainPushListener);
            this.ivBeauty.setOnClickListener(vmBeautyListener);
            this.ivCamera.setOnClickListener(vmSwitchCameraListener);
            this.tvStartLive.setOnClickListener(vmStartLiveListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value;
        /**
         * Returning null for a null model keeps a holder with no target from being installed, so
         * this binding never reaches onClick with a null value.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value) {
            this.value = value;
            return value == null ? null : this;
    }
    @Override
        public void onClick(android.view.View arg0) {
        // Forwards the clicked view to the model's againPush; ivAgainPush receives this holder.
        value.againPush(arg0);
    }
    }
    /**
     * Same pattern, installed on ivCamera and forwarding to switchCamera.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value) {
            this.value = value;
            return value == null ? null : this;
    }
    @Override
        public void onClick(android.view.View arg0) {
        value.switchCamera(arg0);
    }
    }
    /**
     * Installed on tvStartLive, forwarding the clicked view to startLive.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value) {
            this.value = value;
            return value == null ? null : this;
    }
    @Override
        public void onClick(android.view.View arg0) {
        value.startLive(arg0);
    }
    }
    /**
     * Installed on ivBeauty, forwarding the clicked view to beauty.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.AnchorViewModel value) {
            this.value = value;
            return value == null ? null : this;
    }
    @Override
        public void onClick(android.view.View arg0) {
        value.beauty(arg0);
    }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
