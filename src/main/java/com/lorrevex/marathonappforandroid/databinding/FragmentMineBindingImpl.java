/*
 * Binds a fragment layout's views to a FragmentMineViewModel, covering text fields, a progress
 * bar, two visibility toggles and ten click handlers. The constructor takes every view out of the
 * inflated tree by slot index and then marks the whole binding dirty. setVm and the onChange
 * handlers OR bits into mDirtyFlags under the instance lock, and a rebind is then requested.
 * executeBindings takes and clears those bits, re-reads only the view-model members whose bit, the
 * vm bit or the full-rebind bit is set, re-registers observers on them, and writes the results
 * into the matching views. Clicks go through small cached listener objects that forward to
 * view-model methods.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Keeps the six views that this class holds itself, the seven cached click listeners and the
 * dirty-flag word that every change handler and executeBindings share.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included layout carries its own bindings, so mapBindings gets no include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. This gives slots 21 to 37, and slots 0 to 20 are located without this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 21);
        sViewsWithIds.put(R.id.toolbar_layout, 22);
        sViewsWithIds.put(R.id.iv_head_img, 23);
        sViewsWithIds.put(R.id.blur_view, 24);
        sViewsWithIds.put(R.id.iv_avatar, 25);
        sViewsWithIds.put(R.id.img_level, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.rl_toolbar, 28);
        sViewsWithIds.put(R.id.rl_top_info, 29);
        sViewsWithIds.put(R.id.iv_mine_modify, 30);
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(R.id.iv_sport, 32);
        sViewsWithIds.put(R.id.tv_duration_total, 33);
        sViewsWithIds.put(R.id.tv_total_count_text, 34);
        sViewsWithIds.put(R.id.rv_top_list, 35);
        sViewsWithIds.put(R.id.rv_bottom_list, 36);
        sViewsWithIds.put(R.id.rv_bottom, 37);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.TextView nicknameTitle;
    @NonNull
    public final android.widget.RelativeLayout runsLayout;
    @NonNull
    public final android.widget.LinearLayout followingsLayout;
    @NonNull
    public final android.widget.LinearLayout followersLayout;
    @NonNull
    public final android.widget.LinearLayout likesLayout;
    // listeners
    public OnClickListenerImpl mVmShowFollowersAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null vm is bound and reused after that.
     * setValue only re-points it at the current view model, so a rebind allocates nothing.
     */
    public OnClickListenerImpl1 mVmShowLikesAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmShowFollowingsAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmShowNoticesAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mVmShowRunsAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mVmEditMyInfoAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mVmShowMyUserInfoAndroidViewViewOnClickListener;
    // one bit per observed field, 0x1000 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and fills a 38-slot array. 38 is one more than the
     * highest slot, 37, in the id table above. The second constructor then unpacks that array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot the layout gave that view. For example, slot 21 is the app
     * bar both here and in the id table. A wrong index would put the wrong view in a field or fail
     * the cast.
     */
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observer slots, matching the local field ids 0 to 11 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (com.lorrevex.marathonappforandroid.widget.RealtimeBlurView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the tags these views carried in the layout, now that they have been located.
        this.ivBlackMsg.setTag(null);
        this.ivVip.setTag(null);
        this.ivWhiteMsg.setTag(null);
        this.llSocialInfo.setTag(null);
        // The root and the five click-target views are stored in this class's own fields instead
        // of being passed to the superclass constructor.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nicknameTitle = (android.widget.TextView) bindings[11];
        this.nicknameTitle.setTag(null);
        this.runsLayout = (android.widget.RelativeLayout) bindings[17];
        this.runsLayout.setTag(null);
        this.followingsLayout = (android.widget.LinearLayout) bindings[5];
        this.followingsLayout.setTag(null);
        this.followersLayout = (android.widget.LinearLayout) bindings[7];
        this.followersLayout.setTag(null);
        this.likesLayout = (android.widget.LinearLayout) bindings[9];
        this.likesLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rlNickname.setTag(null);
        this.tvCalorie.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFollowers.setTag(null);
        this.tvFollowings.setTag(null);
        this.tvLike.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTotalCount.setTag(null);
        this.tvUid.setTag(null);
        this.vAvatar.setTag(null);
        // Links the root view to this binding, so a later lookup on the same view finds it.
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, no view shows view-model
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing because every mask in executeBindings contains the full-rebind
        // bit, so no other bit is needed. This also replaces the all-ones start value.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the work. The views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the vm id returns false and the value is ignored, which tells the
        // caller this layout has no such variable.
        boolean variableSet = true;
        // 55 is the id of the vm variable
        if (55 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel Vm) {
        // Slot 0 watches the view-model object itself, so a whole-object notification reaches
        // onChangeVm. Passing a new Vm moves the watch from the old object to the new one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so a new vm makes every field be
            // re-read and every observer be re-registered.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number that was given to updateRegistration, and each slot's
        // handler sets only its own bit. Returning true records a change, and the base class then
        // requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel) object, fieldId);
            case 1 :
                return onChangeVmLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmUid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTotalCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmFollower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmFollowing((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmCalorie((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    // field id 0 means the whole object changed
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel Vm, int fieldId) {
        // Any other field id returns false and leaves the flags alone, so it causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler below follows the same rule with its own bit: loggedIn 0x2, uid 0x4,
     * totalCount 0x8, isVip 0x10, follower 0x20, likes 0x40, following 0x80, progress 0x100,
     * nickname 0x200, calorie 0x400, duration 0x800.
     */
    public final boolean onChangeVmLoggedIn(androidx.databinding.ObservableBoolean VmLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmUid(androidx.databinding.ObservableField<java.lang.String> VmUid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTotalCount(androidx.databinding.ObservableField<java.lang.String> VmTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsVip(androidx.databinding.ObservableBoolean VmIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFollower(androidx.databinding.ObservableField<java.lang.String> VmFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLikes(androidx.databinding.ObservableField<java.lang.String> VmLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmFollowing(androidx.databinding.ObservableField<java.lang.String> VmFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmProgress(androidx.databinding.ObservableField<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmNickname(androidx.databinding.ObservableField<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCalorie(androidx.databinding.ObservableField<java.lang.String> VmCalorie, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after a rebind request and works in two phases. First it reads the dirty view-model
     * members and re-registers observers, then it writes to the views, each gated by the same mask
     * as its read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and triggers another pass. Without this, the change could be lost
        // or cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. With a null vm they keep these values: texts are
        // cleared, uid and the VIP icon are set to GONE, progress is set to 0, and the click
        // listeners are removed.
        java.lang.String vmNicknameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickname = null;
        androidx.databinding.ObservableField<java.lang.String> vmCalorie = null;
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        androidx.databinding.ObservableBoolean vmLoggedIn = null;
        boolean vmLoggedInGetValue = false;
        java.lang.String vmDurationGet = null;
        androidx.databinding.ObservableBoolean vmIsVip = null;
        boolean vmIsVipGetValue = false;
        int vmProgressGet = 0;
        java.lang.String vmCalorieGet = null;
        // All reads in this pass go through this one local copy of mVm.
        com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmFollower = null;
        androidx.databinding.ObservableField<java.lang.String> vmLikes = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmProgress = null;
        java.lang.String vmLikesGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTotalCount = null;
        java.lang.String vmTotalCountGet = null;
        int vmLoggedInViewVISIBLEViewGONE = 0;
        java.lang.String vmFollowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFollowing = null;
        java.lang.String vmFollowingGet = null;
        OnClickListenerImpl vmShowFollowersAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmShowLikesAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmShowFollowingsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 vmShowNoticesAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 vmShowRunsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 vmEditMyInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 vmShowMyUserInfoAndroidViewViewOnClickListener = null;
        int vmIsVipViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> vmUid = null;
        java.lang.String vmUidGet = null;

        // 0x1fff is the vm bit, all eleven field bits and the full-rebind bit together, so this
        // block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block tests the full-rebind bit, the vm bit and its own field bit. Example: if
            // only loggedIn changed, the flags are 0x2, and 0x2 & 0x1003 is nonzero, so this block
            // runs. Every other mask, such as 0x1005, gives 0, so those fields are left alone.
            if ((dirtyFlags & 0x1003L) != 0) {
                        if (vm != null) {
                            // read vm.loggedIn
                            vmLoggedIn = vm.loggedIn;
                        }
                        // Registering again on each pass follows a field object that was replaced
                        // on the view model. A null field clears slot 1, so a field that has been
                        // dropped is no longer watched.
                        updateRegistration(1, vmLoggedIn);


                        if (vmLoggedIn != null) {
                            // read vm.loggedIn.get()
                            vmLoggedInGetValue = vmLoggedIn.get();
                        }
                        if ((dirtyFlags & 0x1003L) != 0) {
                            if (vmLoggedInGetValue) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read vm.loggedIn.get() ? View.VISIBLE : View.GONE
                        vmLoggedInViewVISIBLEViewGONE = ((vmLoggedInGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Gives only the uid text. The visibility of tvUid is derived from loggedIn in the
            // block above.
            if ((dirtyFlags & 0x1005L) != 0) {
                        if (vm != null) {
                            // read vm.uid
                            vmUid = vm.uid;
                        }
                        updateRegistration(2, vmUid);


                        if (vmUid != null) {
                            // read vm.uid.get()
                            vmUidGet = vmUid.get();
                        }
            }
            // The listeners depend only on vm, so they are refreshed just for the vm bit or a full
            // rebind. A field change never reinstalls them.
            if ((dirtyFlags & 0x1001L) != 0) {

                    // With a null vm nothing here runs and all seven locals stay null. The views
                    // below then get null listeners, which removes their handlers.
                    if (vm != null) {
                        // read vm::showFollowers
                        vmShowFollowersAndroidViewViewOnClickListener = ((mVmShowFollowersAndroidViewViewOnClickListener == null) ? (mVmShowFollowersAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShowFollowersAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::showLikes
                        vmShowLikesAndroidViewViewOnClickListener = ((mVmShowLikesAndroidViewViewOnClickListener == null) ? (mVmShowLikesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShowLikesAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::showFollowings
                        vmShowFollowingsAndroidViewViewOnClickListener = ((mVmShowFollowingsAndroidViewViewOnClickListener == null) ? (mVmShowFollowingsAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmShowFollowingsAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::showNotices
                        vmShowNoticesAndroidViewViewOnClickListener = ((mVmShowNoticesAndroidViewViewOnClickListener == null) ? (mVmShowNoticesAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmShowNoticesAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::showRuns
                        vmShowRunsAndroidViewViewOnClickListener = ((mVmShowRunsAndroidViewViewOnClickListener == null) ? (mVmShowRunsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mVmShowRunsAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::editMyInfo
                        vmEditMyInfoAndroidViewViewOnClickListener = ((mVmEditMyInfoAndroidViewViewOnClickListener == null) ? (mVmEditMyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mVmEditMyInfoAndroidViewViewOnClickListener).setValue(vm);
                        // read vm::showMyUserInfo
                        vmShowMyUserInfoAndroidViewViewOnClickListener = ((mVmShowMyUserInfoAndroidViewViewOnClickListener == null) ? (mVmShowMyUserInfoAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mVmShowMyUserInfoAndroidViewViewOnClickListener).setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                        if (vm != null) {
                            // read vm.totalCount
                            vmTotalCount = vm.totalCount;
                        }
                        updateRegistration(3, vmTotalCount);


                        if (vmTotalCount != null) {
                            // read vm.totalCount.get()
                            vmTotalCountGet = vmTotalCount.get();
                        }
            }
            // Same shape as the loggedIn block. A false value or a missing field gives GONE for
            // ivVip, and true gives VISIBLE.
            if ((dirtyFlags & 0x1011L) != 0) {
                        if (vm != null) {
                            // read vm.isVip
                            vmIsVip = vm.isVip;
                        }
                        updateRegistration(4, vmIsVip);


                        if (vmIsVip != null) {
                            // read vm.isVip.get()
                            vmIsVipGetValue = vmIsVip.get();
                        }
                        if ((dirtyFlags & 0x1011L) != 0) {
                            if (vmIsVipGetValue) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // read vm.isVip.get() ? View.VISIBLE : View.GONE
                        vmIsVipViewVISIBLEViewGONE = ((vmIsVipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                        if (vm != null) {
                            // read vm.follower
                            vmFollower = vm.follower;
                        }
                        updateRegistration(5, vmFollower);


                        if (vmFollower != null) {
                            // read vm.follower.get()
                            vmFollowerGet = vmFollower.get();
                        }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                        if (vm != null) {
                            // read vm.likes
                            vmLikes = vm.likes;
                        }
                        updateRegistration(6, vmLikes);


                        if (vmLikes != null) {
                            // read vm.likes.get()
                            vmLikesGet = vmLikes.get();
                        }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                        if (vm != null) {
                            // read vm.following
                            vmFollowing = vm.following;
                        }
                        updateRegistration(7, vmFollowing);


                        if (vmFollowing != null) {
                            // read vm.following.get()
                            vmFollowingGet = vmFollowing.get();
                        }
            }
            // The progress field holds an Integer, unlike the String fields around it, and lives
            // in slot 8.
            if ((dirtyFlags & 0x1101L) != 0) {
                        if (vm != null) {
                            // read vm.progress
                            vmProgress = vm.progress;
                        }
                        updateRegistration(8, vmProgress);


                        // read vm.progress.get(), a missing value counts as 0
                        vmProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(vmProgress != null ? vmProgress.get() : null);
            }
            // The nickname is read once here and written to two views below.
            if ((dirtyFlags & 0x1201L) != 0) {
                        if (vm != null) {
                            // read vm.nickname
                            vmNickname = vm.nickname;
                        }
                        updateRegistration(9, vmNickname);


                        if (vmNickname != null) {
                            // read vm.nickname.get()
                            vmNicknameGet = vmNickname.get();
                        }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                        if (vm != null) {
                            // read vm.calorie
                            vmCalorie = vm.calorie;
                        }
                        updateRegistration(10, vmCalorie);


                        if (vmCalorie != null) {
                            // read vm.calorie.get()
                            vmCalorieGet = vmCalorie.get();
                        }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                        if (vm != null) {
                            // read vm.duration
                            vmDuration = vm.duration;
                        }
                        updateRegistration(11, vmDuration);


                        if (vmDuration != null) {
                            // read vm.duration.get()
                            vmDurationGet = vmDuration.get();
                        }
            }
        }
        // In the second phase, each view is written only under the mask that produced its value.
        // An unchanged view keeps its contents, and no value is written before it has been read in
        // this pass.
        if ((dirtyFlags & 0x1401L) != 0) {

            // The adapter compares the new text with the current one and skips an identical write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCalorie, vmCalorieGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, vmDurationGet);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.ivVip.setVisibility(vmIsVipViewVISIBLEViewGONE);
        }
        // The same nickname feeds both the title and the nickname text view.
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTitle, vmNicknameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, vmNicknameGet);
        }
        // showNotices is set on both message icons, showMyUserInfo on llSocialInfo and vAvatar,
        // and editMyInfo on nicknameTitle and rlNickname. One listener object serves each pair.
        if ((dirtyFlags & 0x1001L) != 0) {

            this.ivBlackMsg.setOnClickListener(vmShowNoticesAndroidViewViewOnClickListener);
            this.ivWhiteMsg.setOnClickListener(vmShowNoticesAndroidViewViewOnClickListener);
            this.llSocialInfo.setOnClickListener(vmShowMyUserInfoAndroidViewViewOnClickListener);
            this.nicknameTitle.setOnClickListener(vmEditMyInfoAndroidViewViewOnClickListener);
            this.runsLayout.setOnClickListener(vmShowRunsAndroidViewViewOnClickListener);
            this.followingsLayout.setOnClickListener(vmShowFollowingsAndroidViewViewOnClickListener);
            this.followersLayout.setOnClickListener(vmShowFollowersAndroidViewViewOnClickListener);
            this.likesLayout.setOnClickListener(vmShowLikesAndroidViewViewOnClickListener);
            this.rlNickname.setOnClickListener(vmEditMyInfoAndroidViewViewOnClickListener);
            this.vAvatar.setOnClickListener(vmShowMyUserInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, vmTotalCountGet);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.progressBar.setProgress(vmProgressGet);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, vmUidGet);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowings, vmFollowingGet);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, vmLikesGet);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowers, vmFollowerGet);
        }
        // The text of tvUid follows uid and its visibility follows loggedIn, so they are written
        // under different masks. On a full rebind both are written in the same pass.
        if ((dirtyFlags & 0x1003L) != 0) {

            this.tvUid.setVisibility(vmLoggedInViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Re-pointed by setValue whenever the vm is rebound.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener. Otherwise it
         * returns this same object, now holding the new view model.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to showFollowers on the stored view model. This listener is set
         * on followersLayout.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFollowers(arg0); 
        }
    }
    /**
     * Same setValue contract as above. It forwards clicks on likesLayout to showLikes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLikes(arg0); 
        }
    }
    /**
     * Forwards clicks on followingsLayout to showFollowings.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFollowings(arg0); 
        }
    }
    /**
     * Forwards clicks on either message icon, ivBlackMsg or ivWhiteMsg, to showNotices.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showNotices(arg0); 
        }
    }
    /**
     * Forwards clicks on runsLayout to showRuns.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl4 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showRuns(arg0); 
        }
    }
    /**
     * Forwards clicks on nicknameTitle or rlNickname to editMyInfo.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl5 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editMyInfo(arg0); 
        }
    }
    /**
     * Forwards clicks on llSocialInfo or vAvatar to showMyUserInfo.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value;
        public OnClickListenerImpl6 setValue(com.lorrevex.marathonappforandroid.viewmodel.FragmentMineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMyUserInfo(arg0); 
        }
    }
}
