/*
 * Binds a profile-info screen to a MyInfoViewModel. Six of its text fields fill text rows, its VIP
 * flag shows or hides an icon, and seven clickable rows forward taps to view-model methods. A
 * nested toolbar binding receives a ToolbarViewModel. Setters and observable callbacks only set
 * bits in mDirtyFlags under the object lock and ask for a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose masks match. The toolbar binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding that keeps the layout's remaining views as mboundViewN fields, where N is the
 * view's slot in the bindings array built by mapBindings.
 */
public class ActivityMyInfoBindingImpl extends ActivityMyInfoBinding {

    /**
     * Describes one included layout: the root at slot 0 holds layout_toolbar, whose binding is
     * placed at slot 15 of the 26-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 25 of the bindings array, which the constructor then hands to
     * the superclass fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.RelativeLayout mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.RelativeLayout mboundView9;
    // listeners
    public OnClickListenerImpl mChangeHeightV;
    /**
     * Each listener field is created the first time executeBindings needs it and then reused;
     * later passes only swap its target view model through setValue.
     */
    public OnClickListenerImpl1 mChangeAvatarV;
    public OnClickListenerImpl2 mProfileV;
    public OnClickListenerImpl3 mChangeBirthdayV;
    public OnClickListenerImpl4 mChangeWeightV;
    public OnClickListenerImpl5 mChangeNicknameV;
    public OnClickListenerImpl6 mChangeGenderV;

    static {
        // 26 must match the size passed to mapBindings in the constructor, because slots 0 to 25
        // are read from that array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{15},
            new int[]{com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.img_avatar, 16);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_avatar, 17);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_nickname, 18);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_profile, 19);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_profile, 20);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_gender, 21);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_birthday, 22);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_height, 23);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_weight, 24);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_weiget, 25);
    }

    public ActivityMyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 26-slot array of views and
        // included bindings, which the three-argument constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivityMyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local fields. It matches the slots 0 to 9 that
        // updateRegistration uses and that onFieldChange dispatches on.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            );
        // The layout tags served mapBindings to locate these views; they are cleared once the
        // views are held in fields.
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlAvatar.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so a later lookup or bind of the same view finds
        // it.
        setRootTag(root);
        // Starts with bit 10 set, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here. Bit 10 (0x400) is part of every mask in
                // executeBindings, so any other bits would make no difference.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits 1 and 7, which concern only the
            // toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the lock is released, so the toolbar's own lock is never taken
        // while this one is held.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. The ids 55 and 5 are the same ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel) variable);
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
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel Vm) {
        // Moves the observer in slot 5 from the previous view model to Vm, so whole-object
        // notifications from Vm reach onVmChanged.
        updateRegistration(5, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 (0x20) is in every vm-related mask in executeBindings: 0x421, 0x424, 0x428,
            // 0x430, 0x460, 0x520, 0x620 and 0x420. A new view model therefore rereads all its
            // fields and rebuilds all click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can be merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Slot 7 and bit 0x80 belong to the toolbar view model. Bit 0x80 appears only in mask
        // 0x480, so a new toolbar view model affects only the nested toolbar binding.
        updateRegistration(7, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the toolbar binding so both bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot, so a slot must keep one type. Returning true reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onGenderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onToolbarChanged((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onWeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onBirthdayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onVipChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel) object, fieldId);
            case 6 :
                return onProfileTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onBarViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 8 :
                return onNicknameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onHeightChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 9 reports no change.
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object such as set() on the ObservableField, marks bit
     * 0. Any other fieldId returns false and triggers no rebind. The handlers below follow the
     * same rule.
     */
    public final boolean onGenderChanged(androidx.databinding.ObservableField<java.lang.String> Vmgender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which hasPendingBindings reports as pending work.
     */
    public final boolean onToolbarChanged(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWeightChanged(androidx.databinding.ObservableField<java.lang.String> Vmweight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBirthdayChanged(androidx.databinding.ObservableField<java.lang.String> Vmbirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) appears only in mask 0x430, so a VIP change recomputes only the icon's
     * visibility.
     */
    public final boolean onVipChanged(androidx.databinding.ObservableBoolean Vmis_vip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setVm, so a whole-object change of the view model rereads every field
     * and rebuilds every listener.
     */
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProfileTextChanged(androidx.databinding.ObservableField<java.lang.String> Vmprofile_text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 reaches only mask 0x480, so this only re-passes the toolbar view model.
     */
    public final boolean onBarViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameChanged(androidx.databinding.ObservableField<java.lang.String> Vmnickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHeightChanged(androidx.databinding.ObservableField<java.lang.String> Vmheight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0. With a null vm, every text becomes null, the VIP
        // icon is GONE and every click listener is null.
        boolean vmIsVipGetValue = false;
        java.lang.String vmProfileVmProfileTextGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel vm = mVm;
        java.lang.String vmGenderGet = null;
        java.lang.String vmWeightGet = null;
        int ivVipGetVisibility = 0;
        java.lang.String vmBirthdayGet = null;
        java.lang.String vmNicknameGet = null;
        androidx.databinding.ObservableBoolean vmIsVip = null;
        OnClickListenerImpl vmChangeHeight = null;
        java.lang.String vmHeightGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmProfileText = null;
        androidx.databinding.ObservableField<java.lang.String> vmGender = null;
        OnClickListenerImpl4 vmChangeWeight = null;
        OnClickListenerImpl5 vmChangeNickname = null;
        OnClickListenerImpl1 vmChangeAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickname = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeight = null;
        OnClickListenerImpl3 vmChangeBirthday = null;
        androidx.databinding.ObservableField<java.lang.String> vmBirthday = null;
        OnClickListenerImpl2 vmProfile = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeight = null;
        OnClickListenerImpl6 vmChangeGender = null;

        // 0x77d covers bits 0, 2 to 6 and 8 to 10. A pass triggered only by bit 1 or bit 7 skips
        // every view-model read.
        if ((dirtyFlags & 0x77dL) != 0) {


            // 0x421 is bits 0, 5 and 10. Example: vm.gender.set(...) calls onGenderChanged, which
            // sets 0x1. Here 0x1 & 0x421 is nonzero, so gender is reread and mboundView8 is
            // updated, while 0x1 & 0x424 is 0, so weight is left alone.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (vm != null) {
                        // read vm.gender
                        vmGender = vm.gender;
                    }
                    // Re-registers slot 0 on the current gender field, even when it is null, so a
                    // replaced field object is observed and the old one no longer is.
                    updateRegistration(0, vmGender);


                    if (vmGender != null) {
                        // read vm.gender.get()
                        vmGenderGet = vmGender.get();
                    }
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (vm != null) {
                        // read vm.weight
                        vmWeight = vm.weight;
                    }
                    updateRegistration(2, vmWeight);


                    if (vmWeight != null) {
                        // read vm.weight.get()
                        vmWeightGet = vmWeight.get();
                    }
            }
            if ((dirtyFlags & 0x428L) != 0) {

                    if (vm != null) {
                        // read vm.birthday
                        vmBirthday = vm.birthday;
                    }
                    updateRegistration(3, vmBirthday);


                    if (vmBirthday != null) {
                        // read vm.birthday.get()
                        vmBirthdayGet = vmBirthday.get();
                    }
            }
            if ((dirtyFlags & 0x430L) != 0) {

                    if (vm != null) {
                        // read vm.isVip
                        vmIsVip = vm.isVip;
                    }
                    updateRegistration(4, vmIsVip);


                    if (vmIsVip != null) {
                        // read vm.isVip.get()
                        vmIsVipGetValue = vmIsVip.get();
                    }
                // Records in the local copy which branch of the VIP conditional applies (bit 12
                // for true, bit 11 for false) before the visibility is computed.
                if((dirtyFlags & 0x430L) != 0) {
                    if(vmIsVipGetValue) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.isVip.get() ? View.VISIBLE : View.GONE
                    ivVipGetVisibility = ((vmIsVipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x460 is bits 5, 6 and 10: profile text, view model or invalidate-all.
            if ((dirtyFlags & 0x460L) != 0) {

                    if (vm != null) {
                        // read vm.profileText
                        vmProfileText = vm.profileText;
                    }
                    updateRegistration(6, vmProfileText);


                    if (vmProfileText != null) {
                        // read vm.profileText.get()
                        vmProfileVmProfileTextGet = vmProfileText.get();
                    }
            }
            // 0x520 is bits 5, 8 and 10, so a nickname change rereads only the nickname.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vm != null) {
                        // read vm.nickname
                        vmNickname = vm.nickname;
                    }
                    updateRegistration(8, vmNickname);


                    if (vmNickname != null) {
                        // read vm.nickname.get()
                        vmNicknameGet = vmNickname.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.height
                        vmHeight = vm.height;
                    }
                    updateRegistration(9, vmHeight);


                    if (vmHeight != null) {
                        // read vm.height.get()
                        vmHeightGet = vmHeight.get();
                    }
            }
            // The listeners depend only on which vm is set, so only bits 5 and 10 (0x420) rebuild
            // them; text changes leave them alone.
            if ((dirtyFlags & 0x420L) != 0) {

                    // When vm is null the seven listeners stay null, and the loop below then
                    // clears any earlier click handlers on the rows.
                    if (vm != null) {
                        // read vm::changeHeight
                        vmChangeHeight = ((mChangeHeightV == null) ? (mChangeHeightV = new OnClickListenerImpl()) : mChangeHeightV).setValue(vm);
                        // read vm::changeAvatar
                        vmChangeAvatar = ((mChangeAvatarV == null) ? (mChangeAvatarV = new OnClickListenerImpl1()) : mChangeAvatarV).setValue(vm);
                        // read vm::profile
                        vmProfile = ((mProfileV == null) ? (mProfileV = new OnClickListenerImpl2()) : mProfileV).setValue(vm);
                        // read vm::changeBirthday
                        vmChangeBirthday = ((mChangeBirthdayV == null) ? (mChangeBirthdayV = new OnClickListenerImpl3()) : mChangeBirthdayV).setValue(vm);
                        // read vm::changeWeight
                        vmChangeWeight = ((mChangeWeightV == null) ? (mChangeWeightV = new OnClickListenerImpl4()) : mChangeWeightV).setValue(vm);
                        // read vm::changeNickname
                        vmChangeNickname = ((mChangeNicknameV == null) ? (mChangeNicknameV = new OnClickListenerImpl5()) : mChangeNicknameV).setValue(vm);
                        // read vm::changeGender
                        vmChangeGender = ((mChangeGenderV == null) ? (mChangeGenderV = new OnClickListenerImpl6()) : mChangeGenderV).setValue(vm);
                    }
            }
        }
        // The second phase writes to the views. Each write is guarded by the same mask that
        // computed its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x430L) != 0) {

            this.ivVip.setVisibility(ivVipGetVisibility);
        }
        if ((dirtyFlags & 0x428L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmBirthdayGet);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            this.mboundView11.setOnClickListener(vmChangeHeight);
            this.mboundView13.setOnClickListener(vmChangeWeight);
            this.mboundView3.setOnClickListener(vmChangeNickname);
            this.mboundView5.setOnClickListener(vmProfile);
            this.mboundView7.setOnClickListener(vmChangeGender);
            this.mboundView9.setOnClickListener(vmChangeBirthday);
            this.rlAvatar.setOnClickListener(vmChangeAvatar);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmHeightGet);
        }
        if ((dirtyFlags & 0x460L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProfileVmProfileTextGet);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmWeightGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNicknameGet);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmGenderGet);
        }
        // 0x480 is bits 7 and 10, so the toolbar view model is re-passed only when it was replaced
        // or on a full invalidate.
        if ((dirtyFlags & 0x480L) != 0) {

            this.toolbar.setToolbarViewModel(barViewModel);
        }
        // Runs the toolbar's pending bindings after this layout's own, with the view model passed
        // just above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target, so a listener that gets installed always has a
         * non-null value when clicked.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        /**
         * Returns this instance so executeBindings can install the same cached object on every
         * pass.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the view model.
            this.value.changeHeight(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; executeBindings installs it on rlAvatar, where it calls
     * changeAvatar.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeAvatar(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView5, where it calls profile.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.profile(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView9, where it calls changeBirthday.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeBirthday(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView3, where it calls changeNickname.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeNickname(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView13, where it calls changeWeight.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeWeight(arg0);
        }
    }
    /**
     * Same pattern; installed on mboundView7, where it calls changeGender.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.MyInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeGender(arg0);
        }
    }
    // dirty flag bits: 0 vm.gender, 1 toolbar, 2 vm.weight, 3 vm.birthday, 4 vm.isVip, 5 vm,
    // 6 vm.profileText, 7 barViewModel, 8 vm.nickname, 9 vm.height, 10 invalidate all,
    // 11 vm.isVip.get() false, 12 vm.isVip.get() true
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
