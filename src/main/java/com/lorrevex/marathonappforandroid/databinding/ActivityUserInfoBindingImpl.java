/*
 * Binds a UserInfoViewModel to the user-profile layout. Its observable strings go into six text
 * views, its isVip flag sets the visibility of ivSign, and four of its methods become click
 * listeners. The model and seven of its observable fields are registered under local field ids
 * 0–7. A change to any of them reaches onFieldChange, which sets the matching bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and refreshes only the views whose masks overlap them. Bit 0x8 (model replaced) and bit 0x100
 * (invalidateAll) appear in every mask, so either one refreshes everything.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

/**
 * Passes the mapped views up to ActivityUserInfoBinding and owns the dirty bits that decide what
 * each binding pass rewrites.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 12–31 come from here,
     * while slots 0–11 are found through the views' binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.iv_head_img, 14);
        sViewsWithIds.put(R.id.blur_view, 15);
        sViewsWithIds.put(R.id.ll_mine_info, 16);
        sViewsWithIds.put(R.id.rl_avatar, 17);
        sViewsWithIds.put(R.id.v_avatar_bg, 18);
        sViewsWithIds.put(R.id.img_avatar, 19);
        sViewsWithIds.put(R.id.ll_user_info, 20);
        sViewsWithIds.put(R.id.ll_bottom_social, 21);
        sViewsWithIds.put(R.id.ll_social_info, 22);
        sViewsWithIds.put(R.id.tv_followings_text, 23);
        sViewsWithIds.put(R.id.v_info_bottom, 24);
        sViewsWithIds.put(R.id.tv_profile, 25);
        sViewsWithIds.put(R.id.expandable_text, 26);
        sViewsWithIds.put(R.id.expand_collapse, 27);
        sViewsWithIds.put(R.id.toolbar, 28);
        sViewsWithIds.put(R.id.btn_action, 29);
        sViewsWithIds.put(R.id.tv_centre, 30);
        sViewsWithIds.put(R.id.pager, 31);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    // listeners
    public OnClickListenerImpl mUserInfoViewModelFollowersAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mUserInfoViewModelBackAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mUserInfoViewModelLikesAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mUserInfoViewModelFollowingsAndroidViewViewOnClickListener;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 32 is one more than the highest slot, 31, so every index cast in the
        // other constructor exists; a slot for a view that mapBindings did not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids (0–7) available to updateRegistration, one per
        // observable handled in onFieldChange.
        super(bindingComponent, root, 8
            , (com.lorrevex.marathonappforandroid.widget.RealtimeBlurView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (com.lorrevex.marathonappforandroid.widget.SafeViewPager) bindings[31]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.lorrevex.marathonappforandroid.widget.ExpandableTextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            );
        // Clears the binding tags of the views that carry expressions; mapBindings has already
        // used those tags to place these views in the array.
        this.ivBack.setTag(null);
        this.ivSign.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFollowers.setTag(null);
        this.tvFollowings.setTag(null);
        this.tvLike.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPid.setTag(null);
        this.tvTitleName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the invalidateAll bit, so the first pass writes every bound view even before a
        // model is set. With no model, the texts become null, ivSign is hidden and no click
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so any bits already pending are dropped. Nothing is lost,
        // because 0x100 is part of every mask tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (53 == variableId) {
            setUserInfoViewModel((com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel UserInfoViewModel) {
        updateRegistration(3, UserInfoViewModel);
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModelFollowing((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserInfoViewModelFollower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfoViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserInfoViewModel((com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModelLikes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUserInfoViewModelIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeUserInfoViewModelTitleName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeUserInfoViewModelUid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that ObservableField or
     * ObservableBoolean reports on set, by setting its own bit: following 0x1, follower 0x2, name
     * 0x4, model 0x8, likes 0x10, isVip 0x20, titleName 0x40, uid 0x80.
     */
    public final boolean onChangeUserInfoViewModelFollowing(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelFollower(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A notification for one specific bindable property of the model carries a non-zero fieldId
     * and is ignored here; only an all-properties notification rebinds the screen.
     */
    public final boolean onChangeUserInfoViewModel(com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel UserInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelLikes(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelLikes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelIsVip(androidx.databinding.ObservableBoolean UserInfoViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelTitleName(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelTitleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfoViewModelUid(androidx.databinding.ObservableField<java.lang.String> UserInfoViewModelUid, int fieldId) {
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
        // Copies and zeroes the bits inside the lock. A change arriving while this pass runs sets
        // fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoViewModelUidGet = null;
        java.lang.String userInfoViewModelLikesGet = null;
        java.lang.String userInfoViewModelFollowingGet = null;
        java.lang.String userInfoViewModelTitleNameGet = null;
        java.lang.String userInfoViewModelFollowerGet = null;
        android.view.View.OnClickListener userInfoViewModelFollowersAndroidViewViewOnClickListener = null;
        // Read once into a local so the whole pass works from one model reference even if
        // setUserInfoViewModel replaces the field meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        int userInfoViewModelIsVipViewVISIBLEViewGONE = 0;
        java.lang.String userInfoViewModelNameGet = null;
        android.view.View.OnClickListener userInfoViewModelBackAndroidViewViewOnClickListener = null;
        boolean userInfoViewModelIsVipGet = false;
        android.view.View.OnClickListener userInfoViewModelLikesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener userInfoViewModelFollowingsAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelLikes = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelFollowing = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelFollower = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelUid = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelTitleName = null;
        androidx.databinding.ObservableBoolean userInfoViewModelIsVip = null;

        // 0x1ff covers bits 0–8, every bit that requires reading values. When none is set, the
        // locals stay at their defaults and every block below is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each mask joins one field's own bit with 0x8 and 0x100. Example: following.set("12")
            // sets 0x1; 0x1 & 0x109 is non-zero, so tvFollowings is rewritten, while 0x1 & 0x10a
            // is zero, so tvFollowers keeps its text.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.following
                        userInfoViewModelFollowing = userInfoViewModel.following;
                    }
                    // Re-registering on every read moves the listener at id 0 to whatever
                    // ObservableField the model now holds. A null model or field unregisters it,
                    // and the text becomes null.
                    updateRegistration(0, userInfoViewModelFollowing);

                    if (userInfoViewModelFollowing != null) {
                        // read UserInfoViewModel.following.get()
                        userInfoViewModelFollowingGet = userInfoViewModelFollowing.get();
                    }
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.follower
                        userInfoViewModelFollower = userInfoViewModel.follower;
                    }
                    updateRegistration(1, userInfoViewModelFollower);

                    if (userInfoViewModelFollower != null) {
                        // read UserInfoViewModel.follower.get()
                        userInfoViewModelFollowerGet = userInfoViewModelFollower.get();
                    }
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.name
                        userInfoViewModelName = userInfoViewModel.name;
                    }
                    updateRegistration(2, userInfoViewModelName);

                    if (userInfoViewModelName != null) {
                        // read UserInfoViewModel.name.get()
                        userInfoViewModelNameGet = userInfoViewModelName.get();
                    }
            }
            // Click listeners depend only on the model reference, so a change to a single field
            // never touches them. Each listener object is created once and reused, with setValue
            // pointing it at the current model.
            if ((dirtyFlags & 0x108L) != 0) {

                    // If the model is null, these locals stay null and the views below lose their
                    // click listeners.
                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel::showFollowers
                        userInfoViewModelFollowersAndroidViewViewOnClickListener = (((mUserInfoViewModelFollowersAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelFollowersAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUserInfoViewModelFollowersAndroidViewViewOnClickListener).setValue(userInfoViewModel));


                        // read UserInfoViewModel::back
                        userInfoViewModelBackAndroidViewViewOnClickListener = (((mUserInfoViewModelBackAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mUserInfoViewModelBackAndroidViewViewOnClickListener).setValue(userInfoViewModel));


                        // read UserInfoViewModel::showLikes
                        userInfoViewModelLikesAndroidViewViewOnClickListener = (((mUserInfoViewModelLikesAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelLikesAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mUserInfoViewModelLikesAndroidViewViewOnClickListener).setValue(userInfoViewModel));


                        // read UserInfoViewModel::showFollowings
                        userInfoViewModelFollowingsAndroidViewViewOnClickListener = (((mUserInfoViewModelFollowingsAndroidViewViewOnClickListener == null) ? (mUserInfoViewModelFollowingsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mUserInfoViewModelFollowingsAndroidViewViewOnClickListener).setValue(userInfoViewModel));
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.likes
                        userInfoViewModelLikes = userInfoViewModel.likes;
                    }
                    updateRegistration(4, userInfoViewModelLikes);

                    if (userInfoViewModelLikes != null) {
                        // read UserInfoViewModel.likes.get()
                        userInfoViewModelLikesGet = userInfoViewModelLikes.get();
                    }
            }
            // A null model or a null isVip leaves userInfoViewModelIsVipGet false, so ivSign
            // becomes GONE; only a true value shows it.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.isVip
                        userInfoViewModelIsVip = userInfoViewModel.isVip;
                    }
                    updateRegistration(5, userInfoViewModelIsVip);

                    if (userInfoViewModelIsVip != null) {
                        // read UserInfoViewModel.isVip.get()
                        userInfoViewModelIsVipGet = userInfoViewModelIsVip.get();
                    }
                if((dirtyFlags & 0x128L) != 0) {
                    if(userInfoViewModelIsVipGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read UserInfoViewModel.isVip.get() ? View.VISIBLE : View.GONE
                userInfoViewModelIsVipViewVISIBLEViewGONE = ((userInfoViewModelIsVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.titleName
                        userInfoViewModelTitleName = userInfoViewModel.titleName;
                    }
                    updateRegistration(6, userInfoViewModelTitleName);

                    if (userInfoViewModelTitleName != null) {
                        // read UserInfoViewModel.titleName.get()
                        userInfoViewModelTitleNameGet = userInfoViewModelTitleName.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (userInfoViewModel != null) {
                        // read UserInfoViewModel.uid
                        userInfoViewModelUid = userInfoViewModel.uid;
                    }
                    updateRegistration(7, userInfoViewModelUid);

                    if (userInfoViewModelUid != null) {
                        // read UserInfoViewModel.uid.get()
                        userInfoViewModelUidGet = userInfoViewModelUid.get();
                    }
            }
        }
        // Writes happen after all values are read. Each write is guarded by the same mask used to
        // read its value, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x108L) != 0) {

            this.ivBack.setOnClickListener(userInfoViewModelBackAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(userInfoViewModelFollowingsAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(userInfoViewModelFollowersAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(userInfoViewModelLikesAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.ivSign.setVisibility(userInfoViewModelIsVipViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the write when the new text matches the current
        // one, so a repeated pass leaves an unchanged view alone.
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowers, userInfoViewModelFollowerGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowings, userInfoViewModelFollowingGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, userInfoViewModelLikesGet);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userInfoViewModelNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPid, userInfoViewModelUidGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, userInfoViewModelTitleNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value;
        /**
         * Returns this, so one call both retargets the cached listener and yields it for
         * setOnClickListener; a null model yields null, which clears the view's listener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls showFollowers on the model stored by the last setValue; mboundView6 carries
            // this listener.
            this.value.showFollowers(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on ivBack to back.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView8 to showLikes.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showLikes(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks on mboundView4 to showFollowings.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFollowings(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoViewModel.following
        flag 1 (0x2L): userInfoViewModel.follower
        flag 2 (0x4L): userInfoViewModel.name
        flag 3 (0x8L): userInfoViewModel
        flag 4 (0x10L): userInfoViewModel.likes
        flag 5 (0x20L): userInfoViewModel.isVip
        flag 6 (0x40L): userInfoViewModel.titleName
        flag 7 (0x80L): userInfoViewModel.uid
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): !userInfoViewModel.isVip (View.GONE)
        flag 10 (0x400L): userInfoViewModel.isVip (View.VISIBLE)
    flag mapping end*/
}
