/*
 * Concrete binding for the about screen that keeps its views in sync with an AboutViewModel. setVm
 * and the field-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits: it refreshes the version text when bit 0x1, 0x2 or 0x4 is
 * set, and re-attaches click listeners when 0x2 or 0x4 is set. Each click listener is a small
 * cached object that forwards to one model method. Every read and write of the flags happens while
 * holding the lock on this.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids that carry no binding expressions to their slots in the 15-entry array
        // from mapBindings: toolbar 12, tv_title 13 and iv_mara_image 14. The constructor reads
        // the views back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.iv_mara_image, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView10;
    /**
     * The views with bindings come from these slots in the bindings array: 2 is the version text,
     * 3 to 9 are clickable rows, and 10 and 11 are clickable texts.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.RelativeLayout mboundView8;
    @NonNull
    public final android.widget.RelativeLayout mboundView9;
    // OnClickListener
    public OnClickListenerImpl mOldVmWechatClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener instances, one per AboutViewModel method. executeBindings creates each one
     * on first use and afterwards only retargets it to the current model, so the views keep the
     * same listener objects across rebinds.
     */
    public OnClickListenerImpl1 mOldVmToSdkAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mOldVmShowLibLicencesAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mOldVmWeiboClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mOldVmZizhiClickedAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mOldVmShowUacAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mOldVmFinishAndroidViewViewOnClickListener;
    public OnClickListenerImpl7 mOldVmPrivacyPolicyAndroidViewViewOnClickListener;
    public OnClickListenerImpl8 mOldVmWithdrawPrivacyAndroidViewViewOnClickListener;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 15-slot array with the views it finds,
        // either by tag or by the ids in sViewsWithIds. The second constructor then casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes vm.ver and slot 1 observes the model itself,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the views are stored.
        this.btnBack.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlRoot.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // invalidateAll sets flag 0x4, which both masks in executeBindings include, so the first
        // pass applies the text and every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every block in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules a pass; the text and listeners change when executeBindings
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 55 is routed to setVm, which also passes it to notifyPropertyChanged; any
        // other id returns false.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel Vm) {
        // updateRegistration(1, ...) moves the observation in slot 1 to the new model, so later
        // changes on it reach onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is covered by both masks in executeBindings, so a new model rebinds the text and
            // all listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is vm.ver and 1 is the model.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmVer(androidx.databinding.ObservableField<java.lang.String> VmVer, int fieldId) {
        // ObservableField reports its changes with field id 0, which is the only id that sets bit
        // 0x1 here; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel Vm, int fieldId) {
        // Only a whole-object change on the model (field id 0) marks it dirty; notifications for a
        // single property of the model are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVer = null;
        // mVm is read once into a local, so every block in this pass uses the same model even if
        // setVm runs meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel vm = mVm;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl vmWechatClickedAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl6 vmFinishAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl7 vmPrivacyPolicyAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl1 vmToSdkAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl2 vmShowLibLicencesAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl3 vmWeiboClickedAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl4 vmZizhiClickedAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl5 vmShowUacAndroidViewViewOnClickListener = null;
        com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl.OnClickListenerImpl8 vmWithdrawPrivacyAndroidViewViewOnClickListener = null;

        // 0x7 matches a version change, a model change or a full invalidate. For example, with
        // flags 0x1 (only ver changed), 0x1 & 0x7 is nonzero so the text updates, while 0x1 & 0x6
        // is zero so both listener blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read Vm.ver
                    vmVer = vm.ver;
                }
                // Called even when vmVer is null, so a replaced or cleared model drops the
                // observer on the old ver field and slot 0 always follows the current one.
                updateRegistration(0, vmVer);


                if (vmVer != null) {
                    // read Vm.ver.get()
                    vmVerGet = vmVer.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every listener local stays null, and the later block sets null
                // click listeners, which removes the old ones from the views.
                if (vm != null) {
                    // read Vm::wechatClicked
                    vmWechatClickedAndroidViewViewOnClickListener = (mOldVmWechatClickedAndroidViewViewOnClickListener == null) ? (mOldVmWechatClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOldVmWechatClickedAndroidViewViewOnClickListener;
                    // Each listener is taken from its cache field, created only the first time,
                    // then pointed at the current model by setValue. The same steps repeat for all
                    // nine listeners below.
                    vmWechatClickedAndroidViewViewOnClickListener = vmWechatClickedAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::finish
                    vmFinishAndroidViewViewOnClickListener = (mOldVmFinishAndroidViewViewOnClickListener == null) ? (mOldVmFinishAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mOldVmFinishAndroidViewViewOnClickListener;
                    vmFinishAndroidViewViewOnClickListener = vmFinishAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::privacyPolicy
                    vmPrivacyPolicyAndroidViewViewOnClickListener = (mOldVmPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mOldVmPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mOldVmPrivacyPolicyAndroidViewViewOnClickListener;
                    vmPrivacyPolicyAndroidViewViewOnClickListener = vmPrivacyPolicyAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::toSdk
                    vmToSdkAndroidViewViewOnClickListener = (mOldVmToSdkAndroidViewViewOnClickListener == null) ? (mOldVmToSdkAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mOldVmToSdkAndroidViewViewOnClickListener;
                    vmToSdkAndroidViewViewOnClickListener = vmToSdkAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::showLibLicences
                    vmShowLibLicencesAndroidViewViewOnClickListener = (mOldVmShowLibLicencesAndroidViewViewOnClickListener == null) ? (mOldVmShowLibLicencesAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mOldVmShowLibLicencesAndroidViewViewOnClickListener;
                    vmShowLibLicencesAndroidViewViewOnClickListener = vmShowLibLicencesAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::weiboClicked
                    vmWeiboClickedAndroidViewViewOnClickListener = (mOldVmWeiboClickedAndroidViewViewOnClickListener == null) ? (mOldVmWeiboClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mOldVmWeiboClickedAndroidViewViewOnClickListener;
                    vmWeiboClickedAndroidViewViewOnClickListener = vmWeiboClickedAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::zizhiClicked
                    vmZizhiClickedAndroidViewViewOnClickListener = (mOldVmZizhiClickedAndroidViewViewOnClickListener == null) ? (mOldVmZizhiClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mOldVmZizhiClickedAndroidViewViewOnClickListener;
                    vmZizhiClickedAndroidViewViewOnClickListener = vmZizhiClickedAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::showUac
                    vmShowUacAndroidViewViewOnClickListener = (mOldVmShowUacAndroidViewViewOnClickListener == null) ? (mOldVmShowUacAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mOldVmShowUacAndroidViewViewOnClickListener;
                    vmShowUacAndroidViewViewOnClickListener = vmShowUacAndroidViewViewOnClickListener.setValue(vm);
                    // read Vm::withdrawPrivacy
                    vmWithdrawPrivacyAndroidViewViewOnClickListener = (mOldVmWithdrawPrivacyAndroidViewViewOnClickListener == null) ? (mOldVmWithdrawPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mOldVmWithdrawPrivacyAndroidViewViewOnClickListener;
                    vmWithdrawPrivacyAndroidViewViewOnClickListener = vmWithdrawPrivacyAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView10 and mboundView3 share the showUac listener; every other clickable view
            // gets its own model method.
            this.btnBack.setOnClickListener(vmFinishAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(vmShowUacAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(vmShowLibLicencesAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(vmShowUacAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(vmPrivacyPolicyAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(vmWithdrawPrivacyAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(vmToSdkAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(vmWechatClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(vmWeiboClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(vmZizhiClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmVerGet stays null when the model or its ver field is null, and that null is still
            // handed to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVerGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to wechatClicked and is set on mboundView7. As in every listener class
         * here, setValue returns null for a null model, so executeBindings never attaches an
         * instance whose value is null.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wechatClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to toSdk; executeBindings sets it on mboundView6.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSdk(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to showLibLicences; executeBindings sets it on mboundView11.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLibLicences(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to weiboClicked; executeBindings sets it on mboundView8.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.weiboClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to zizhiClicked; executeBindings sets it on mboundView9.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.zizhiClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to showUac; executeBindings sets this one instance on both mboundView3
         * and mboundView10.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showUac(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to finish; executeBindings sets it on btnBack.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finish(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to privacyPolicy; executeBindings sets it on mboundView4.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl7 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.privacyPolicy(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to withdrawPrivacy; executeBindings sets it on mboundView5.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value;
        public OnClickListenerImpl8 setValue(com.lorrevex.marathonappforandroid.viewmodel.AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.withdrawPrivacy(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ver
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
