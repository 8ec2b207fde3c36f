/*
 * Binds the moments detail layout to a MomentsDetailViewModel through one bit per source in
 * mDirtyFlags: bit 0x1 for the view model, bits 0x2–0x80 for its seven observable fields, and
 * 0x100 for invalidateAll. setVm and the onChange handlers set bits. executeBindings snapshots and
 * clears the bits, reads only the fields whose bits are set, and then writes text, visibility and
 * click listeners onto the views those bits guard. The constructor resolves 30 views, passes 23 to
 * the base class and keeps 7 locally, then calls invalidateAll so the first pass writes every
 * value. Nine reusable listener objects forward clicks to methods of the current view model.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MomentsDetailViewModel;

/**
 * Holds the views the base class does not expose, the nine listener instances and the dirty bit
 * set; every read or write of mDirtyFlags inside the methods happens under synchronized(this), so
 * change callbacks and the rebind pass can run on different threads.
 */
public class ActivityMomentsDetailBindingImpl extends ActivityMomentsDetailBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts whose bindings need to be
     * built.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are located by id rather than by
     * a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 18 to 29, and the constructor casts the same slots back,
        // e.g. R.id.et_content goes to 29 and is read back as (EditText) bindings[29], so the two
        // lists must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.toolbar_avatar, 19);
        sViewsWithIds.put(R.id.v_line, 20);
        sViewsWithIds.put(R.id.app_bar, 21);
        sViewsWithIds.put(R.id.collapsing_toolbar, 22);
        sViewsWithIds.put(R.id.rv_recommendation, 23);
        sViewsWithIds.put(R.id.exception_indicator, 24);
        sViewsWithIds.put(R.id.tv_collect_count, 25);
        sViewsWithIds.put(R.id.tv_like_count, 26);
        sViewsWithIds.put(R.id.tv_comment_count, 27);
        sViewsWithIds.put(R.id.iv_user_avatar, 28);
        sViewsWithIds.put(R.id.et_content, 29);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Each local view is kept under its slot number, e.g. mboundView11 is bindings[11]; the apply
     * phase of executeBindings writes listeners, text or visibility to these views.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listener callbacks
    @Nullable
    public OnClickListenerImpl mShareListenerAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time executeBindings sees a non-null
     * view model, and is then reused and re-pointed through setValue on later passes, so a rebind
     * creates no new objects.
     */
    @Nullable
    public OnClickListenerImpl1 mToCommentListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl2 mLikeListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl3 mCollectListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl4 mSendListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl5 mShowInfoListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl6 mCommentMomentListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl7 mBackListenerAndroidViewViewOnClickListener;
    @Nullable
    public OnClickListenerImpl8 mFollowListenerAndroidViewViewOnClickListener;

    /**
     * Resolves all 30 views under root into one array, using the binding tags for the bound views
     * and sViewsWithIds for slots 18–29, and then hands the array to the three-argument
     * constructor.
     */
    public ActivityMomentsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public ActivityMomentsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, and it matches the registration ids 0 to 7 used by
        // setVm and executeBindings; the casts that follow must keep the base class constructor's
        // parameter order.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[29]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            );
        // The tags on slots 0–17 were needed only to find those views during mapping, so each one
        // is reset to null once its view is stored.
        this.btnShareFixed.setTag(null);
        this.ivBack.setTag(null);
        this.ivCollect.setTag(null);
        this.ivLike.setTag(null);
        this.ivTopVip.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlBottomData.setTag(null);
        this.rvNoRecommendContent.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvFollow.setTag(null);
        this.tvSend.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks every expression dirty, so the first pass also runs with no view model: each
        // listener becomes null, each text null, and each visibility is computed as if its flag
        // were false.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100 alone instead of adding to them; this is enough because
     * 0x100 is part of every mask that executeBindings tests (0x101, 0x103, …, 0x181), so every
     * block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while any dirty bit is set; this binding has no child bindings to
     * check.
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
     * Only id 55, the same id setVm notifies, is accepted; any other id returns false and leaves
     * the binding untouched, which lets a caller find out whether the layout declares that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((MomentsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 0 so its property changes reach onFieldChange, then stores it
     * and marks bit 0x1. Because 0x1 is in every block mask, the next pass re-reads all seven
     * fields and re-registers slots 1–7 against the new model's fields.
     */
    @Override
    public void setVm(@Nullable MomentsDetailViewModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Routes a change by slot number, and the slots must match the updateRegistration ids: 0 vm, 1
     * nickName, 2 title, 3 edittext, 4 titleShow, 5 isVip, 6 recommendDatas, 7 mineVip. A true
     * result means a bit was set and a rebind is needed; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((MomentsDetailViewModel) object, fieldId);
            case 1 :
                return onChangeVmNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmEdittext((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmTitleShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmIsVip((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmRecommendDatas((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmMineVip((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the signal that all properties changed, marks the model dirty; a
     * notification for any single property id returns false and leaves the bits unchanged.
     */
    public final boolean onChangeVm(MomentsDetailViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to nickName sets 0x2, which only the 0x103 mask tests, so only the nickname text is
     * recomputed and rewritten.
     */
    public final boolean onChangeVmNickName(androidx.databinding.ObservableField<java.lang.String> VmNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which drives the paired visibility of swipeRefresh and rvNoRecommendContent.
     */
    public final boolean onChangeVmRecommendDatas(androidx.databinding.ObservableBoolean VmRecommendDatas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which drives the visibility of rlBottomData and mboundView15.
     */
    public final boolean onChangeVmEdittext(androidx.databinding.ObservableBoolean VmEdittext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which switches visibility between mboundView2 and mboundView3.
     */
    public final boolean onChangeVmTitleShow(androidx.databinding.ObservableBoolean VmTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which guards only the text written to mboundView2.
     */
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20 for ivTopVip; bit 0x80, for mineVip, drives ivVip separately.
     */
    public final boolean onChangeVmIsVip(androidx.databinding.ObservableBoolean VmIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMineVip(androidx.databinding.ObservableBoolean VmMineVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes every value whose inputs are dirty, then writes to the
     * views, guarding each write with the same mask that guarded its computation so that untouched
     * views are not written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when vm or one of its fields is null: null
        // text, null listeners, and visibility taken from a false flag.
        java.lang.String vmNickNameGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.MomentsDetailViewModel vm = mVm;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        int ivTopVipEditVmVmIsVipViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmEdittext = null;
        java.lang.String vmTitleGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmNickName = null;
        OnClickListenerImpl vmShareMainOnShareAndroidViewVie = null;
        androidx.databinding.ObservableBoolean vmRecommendDatas = null;
        int rvNoRecommendContentEditVmVmRecommendDatasViewGONEViewVISIBLE = 0;
        boolean vmEdittextGet = false;
        OnClickListenerImpl2 vmLikeMainOnLikeAndroidViewViewO = null;
        OnClickListenerImpl5 vmShowInfoMainShowInfoAndroidVie = null;
        OnClickListenerImpl3 vmCollectMainOnCollectAndroidVie = null;
        androidx.databinding.ObservableBoolean vmIsVip = null;
        int ivVipEditVmVmMineVipViewVISIBLEViewGONE = 0;
        int swipeRefreshEditVmVmRecommendDatasViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmTitleShow = null;
        boolean vmTitleShowGet = false;
        androidx.databinding.ObservableBoolean vmMineVip = null;
        int mboundView15AndroidEditTextViewINVISIBLEViewVISIBLE = 0;
        java.lang.String vmNickNameGet1 = null;
        OnClickListenerImpl1 vmToCommentMainToCommentAndroidV = null;
        OnClickListenerImpl8 vmFollowMainFollowAndroidViewVie = null;
        int mboundView3VmTitleShowViewVISIBLEViewGONE = 0;
        int mboundView2VmTitleShowViewGONEViewVISIBLE = 0;
        OnClickListenerImpl6 vmCommentMomentMainCommentMomentA = null;
        OnClickListenerImpl7 vmBackMainBackAndroidViewViewOnC = null;
        boolean vmRecommendDatasGet = false;
        boolean vmIsVipGet = false;
        int rlBottomDataEditVmVmEdittextViewGONEViewVISIBLE = 0;
        boolean vmMineVipGet = false;
        OnClickListenerImpl4 vmSendMainOnSendAndroidViewViewO = null;

        // 0x1ff covers the source bits 0–8; the branch bits set further down (0x200 and above)
        // record which side of each condition was taken, and none of the checks later in this
        // method reads them.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Listeners are rebound only when the model itself changes or after invalidateAll;
            // when vm is null, all nine locals stay null and the views are given no listener.
            if (((dirtyFlags & 0x101L) != 0)) {
                    if (vm != null) {
                        // read vm::share
                        vmShareMainOnShareAndroidViewVie = (((mShareListenerAndroidViewViewOnClickListener == null) ? (mShareListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mShareListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::toComment
                        vmToCommentMainToCommentAndroidV = (((mToCommentListenerAndroidViewViewOnClickListener == null) ? (mToCommentListenerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mToCommentListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::like
                        vmLikeMainOnLikeAndroidViewViewO = (((mLikeListenerAndroidViewViewOnClickListener == null) ? (mLikeListenerAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLikeListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::collect
                        vmCollectMainOnCollectAndroidVie = (((mCollectListenerAndroidViewViewOnClickListener == null) ? (mCollectListenerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mCollectListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::send
                        vmSendMainOnSendAndroidViewViewO = (((mSendListenerAndroidViewViewOnClickListener == null) ? (mSendListenerAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSendListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::showInfo
                        vmShowInfoMainShowInfoAndroidVie = (((mShowInfoListenerAndroidViewViewOnClickListener == null) ? (mShowInfoListenerAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mShowInfoListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::commentMoment
                        vmCommentMomentMainCommentMomentA = (((mCommentMomentListenerAndroidViewViewOnClickListener == null) ? (mCommentMomentListenerAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mCommentMomentListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::back
                        vmBackMainBackAndroidViewViewOnC = (((mBackListenerAndroidViewViewOnClickListener == null) ? (mBackListenerAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mBackListenerAndroidViewViewOnClickListener).setValue(vm));
                        // read vm::follow
                        vmFollowMainFollowAndroidViewVie = (((mFollowListenerAndroidViewViewOnClickListener == null) ? (mFollowListenerAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mFollowListenerAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // For example, nickName.set(...) on the current model sets 0x2 → dirtyFlags & 0x103 is
            // nonzero → the string is read here and written to mboundView5 below, while the other
            // blocks are skipped.
            if (((dirtyFlags & 0x103L) != 0)) {


                        // read vm != null ? vm.nickName : null
                        vmNickName = vm != null ? vm.nickName : null;

                        // Registering on every pass keeps slot 1 tied to the current model's
                        // field; a null argument, when vm is null, leaves the slot with nothing to
                        // observe.
                        updateRegistration(1, vmNickName);


                        if (vmNickName != null) {
                            // read vm.nickName.get()
                            vmNickNameGet1 = vmNickName.get();
                        }



                        // read (vm != null ? vm.nickName : null).get()
                        vmNickNameGet = vmNickNameGet1;
            }
            // Same pattern as nickName, but for title with mask 0x105; the resulting string ends
            // up in mboundView2.
            if (((dirtyFlags & 0x105L) != 0)) {


                        // read vm != null ? vm.title : null
                        vmTitle = vm != null ? vm.title : null;

                        updateRegistration(2, vmTitle);


                        if (vmTitle != null) {
                            // read vm.title.get()
                            vmTitleGet1 = vmTitle.get();
                        }



                        // read (vm != null ? vm.title : null).get()
                        vmTitleGet = vmTitleGet1;
            }
            // When edittext is true, rlBottomData becomes GONE and mboundView15 becomes INVISIBLE;
            // INVISIBLE keeps that view's layout space, while GONE releases it. When edittext is
            // false, both are VISIBLE.
            if (((dirtyFlags & 0x109L) != 0)) {


                        // read vm != null ? vm.edittext : null
                        vmEdittext = vm != null ? vm.edittext : null;

                        updateRegistration(3, vmEdittext);


                        if (vmEdittext != null) {
                            // read vm.edittext.get()
                            vmEdittextGet = vmEdittext.get();
                        }
                    // This records the branch bits 0x4000/0x10000 for true or 0x2000/0x8000 for
                    // false; they do not feed the visibility values computed just below.
                    if((dirtyFlags & 0x109L) != 0) {
                        if(vmEdittextGet) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read vm.edittext.get() ? View.GONE : View.VISIBLE
                    rlBottomDataEditVmVmEdittextViewGONEViewVISIBLE = ((vmEdittextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.edittext.get() ? View.INVISIBLE : View.VISIBLE
                    mboundView15AndroidEditTextViewINVISIBLEViewVISIBLE = ((vmEdittextGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // titleShow toggles two views in opposite directions: true makes mboundView2 GONE and
            // mboundView3 VISIBLE, false does the reverse, so exactly one of the two is shown.
            if (((dirtyFlags & 0x111L) != 0)) {


                        // read vm != null ? vm.titleShow : null
                        vmTitleShow = vm != null ? vm.titleShow : null;

                        updateRegistration(4, vmTitleShow);


                        if (vmTitleShow != null) {
                            // read vm.titleShow.get()
                            vmTitleShowGet = vmTitleShow.get();
                        }
                    if((dirtyFlags & 0x111L) != 0) {
                        if(vmTitleShowGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read vm.titleShow.get() ? View.GONE : View.VISIBLE
                    mboundView2VmTitleShowViewGONEViewVISIBLE = ((vmTitleShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.titleShow.get() ? View.VISIBLE : View.GONE
                    mboundView3VmTitleShowViewVISIBLEViewGONE = ((vmTitleShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isVip only sets ivTopVip, to VISIBLE when true and GONE when false; a null model or
            // field counts as false and hides it.
            if (((dirtyFlags & 0x121L) != 0)) {


                        // read vm != null ? vm.isVip : null
                        vmIsVip = vm != null ? vm.isVip : null;

                        updateRegistration(5, vmIsVip);


                        if (vmIsVip != null) {
                            // read vm.isVip.get()
                            vmIsVipGet = vmIsVip.get();
                        }
                    if((dirtyFlags & 0x121L) != 0) {
                        if(vmIsVipGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                    // read vm.isVip.get() ? View.VISIBLE : View.GONE
                    ivTopVipEditVmVmIsVipViewVISIBLEViewGONE = ((vmIsVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // recommendDatas true shows swipeRefresh and hides rvNoRecommendContent, and false
            // does the reverse, so the list and the empty view are never visible together.
            if (((dirtyFlags & 0x141L) != 0)) {


                        // read vm != null ? vm.recommendDatas : null
                        vmRecommendDatas = vm != null ? vm.recommendDatas : null;

                        updateRegistration(6, vmRecommendDatas);


                        if (vmRecommendDatas != null) {
                            // read vm.recommendDatas.get()
                            vmRecommendDatasGet = vmRecommendDatas.get();
                        }
                    if((dirtyFlags & 0x141L) != 0) {
                        if(vmRecommendDatasGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read vm.recommendDatas.get() ? View.GONE : View.VISIBLE
                    rvNoRecommendContentEditVmVmRecommendDatasViewGONEViewVISIBLE = ((vmRecommendDatasGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read vm.recommendDatas.get() ? View.VISIBLE : View.GONE
                    swipeRefreshEditVmVmRecommendDatasViewVISIBLEViewGONE = ((vmRecommendDatasGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mineVip drives ivVip the same way isVip drives ivTopVip, with its own slot 7 and bit
            // 0x80.
            if (((dirtyFlags & 0x181L) != 0)) {


                        // read vm != null ? vm.mineVip : null
                        vmMineVip = vm != null ? vm.mineVip : null;

                        updateRegistration(7, vmMineVip);


                        if (vmMineVip != null) {
                            // read vm.mineVip.get()
                            vmMineVipGet = vmMineVip.get();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(vmMineVipGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                    // read vm.mineVip.get() ? View.VISIBLE : View.GONE
                    ivVipEditVmVmMineVipViewVISIBLEViewGONE = ((vmMineVipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All nine listeners are applied together under the model mask; mboundView11 gets
        // commentMoment, mboundView14 gets toComment, and mboundView3, the view that titleShow
        // reveals, gets showInfo.
        if ((dirtyFlags & 0x101L) != 0) {
            this.btnShareFixed.setOnClickListener(vmShareMainOnShareAndroidViewVie);
            this.ivBack.setOnClickListener(vmBackMainBackAndroidViewViewOnC);
            this.ivCollect.setOnClickListener(vmCollectMainOnCollectAndroidVie);
            this.ivLike.setOnClickListener(vmLikeMainOnLikeAndroidViewViewO);
            this.mboundView11.setOnClickListener(vmCommentMomentMainCommentMomentA);
            this.mboundView14.setOnClickListener(vmToCommentMainToCommentAndroidV);
            this.mboundView3.setOnClickListener(vmShowInfoMainShowInfoAndroidVie);
            this.tvFollow.setOnClickListener(vmFollowMainFollowAndroidViewVie);
            this.tvSend.setOnClickListener(vmSendMainOnSendAndroidViewViewO);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.ivTopVip.setVisibility(ivTopVipEditVmVmIsVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivVip.setVisibility(ivVipEditVmVmMineVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView15.setVisibility(mboundView15AndroidEditTextViewINVISIBLEViewVISIBLE);
            this.rlBottomData.setVisibility(rlBottomDataEditVmVmEdittextViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The text adapter compares the new text with the current text and skips the write
            // when they are equal, so re-applying an unchanged title does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The visibility of mboundView2 is written under the titleShow mask, apart from its
            // text under the title mask, so a title change while the view is hidden still updates
            // the stored text.
            this.mboundView2.setVisibility(mboundView2VmTitleShowViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(mboundView3VmTitleShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmNickNameGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The two visibilities are always written together from one boolean, which keeps the
            // list and the empty-content view mutually exclusive.
            this.rvNoRecommendContent.setVisibility(rvNoRecommendContentEditVmVmRecommendDatasViewGONEViewVISIBLE);
            this.swipeRefresh.setVisibility(swipeRefreshEditVmVmRecommendDatasViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        /**
         * Stores the model and returns null when it is null, so the view is given no listener at
         * all rather than one whose onClick would have nothing to call.
         */
        public OnClickListenerImpl setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because a listener with a null model is never attached; the
            // clicked view is passed on to share.
            this.value.share(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to toComment.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl1 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toComment(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to like; attached to ivLike.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl2 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.like(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to collect; attached to ivCollect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl3 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.collect(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to send; attached to tvSend.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl4 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.send(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showInfo; attached to mboundView3.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl5 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showInfo(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to commentMoment; attached to mboundView11.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl6 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.commentMoment(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to back; attached to ivBack.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl7 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to follow; attached to tvFollow.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        public MomentsDetailViewModel value;
        public OnClickListenerImpl8 setValue(MomentsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.follow(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.nickName
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.edittext
        flag 4 (0x10L): vm.titleShow
        flag 5 (0x20L): vm.isVip
        flag 6 (0x40L): vm.recommendDatas
        flag 7 (0x80L): vm.mineVip
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): vm.titleShow false
        flag 10 (0x400L): vm.titleShow true
        flag 11 (0x800L): vm.recommendDatas false
        flag 12 (0x1000L): vm.recommendDatas true
        flag 13 (0x2000L): vm.edittext false
        flag 14 (0x4000L): vm.edittext true
        flag 15 (0x8000L): vm.edittext false
        flag 16 (0x10000L): vm.edittext true
        flag 17 (0x20000L): vm.titleShow false
        flag 18 (0x40000L): vm.titleShow true
        flag 19 (0x80000L): vm.recommendDatas false
        flag 20 (0x100000L): vm.recommendDatas true
        flag 21 (0x200000L): vm.mineVip false
        flag 22 (0x400000L): vm.mineVip true
        flag 23 (0x800000L): vm.isVip false
        flag 24 (0x1000000L): vm.isVip true
    flag mapping end*/
}
