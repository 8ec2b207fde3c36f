/*
 * Keeps the follow screen's views in step with a FollowViewModel. setVm and the onChange handlers
 * OR bits into mDirtyFlags under a lock. executeBindings takes a snapshot of those bits and clears
 * them, then reads vm.haveFollow and vm.recommendData to choose visibilities, and attaches a
 * shared listener that forwards clicks to vm.toFollowOther. Slots 0 and 2 are re-registered on
 * each pass to whichever observables the current model holds. The mapping comment at the end names
 * bits 0x1 to 0x8; bits 0x10 to 0x200 are set during a pass to record which branch was taken.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class FragmentFollowBindingImpl extends FragmentFollowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 6 to 13. Slots 0 to 5 are the root and the views whose tags are
        // cleared in the constructor, so the array needs 14 entries.
        sViewsWithIds.put(R.id.rv_follow, 6);
        sViewsWithIds.put(R.id.iv_follow_top, 7);
        sViewsWithIds.put(R.id.rv_recommend_moments, 8);
        sViewsWithIds.put(R.id.tv_recomment_title, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.vp_recommend, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.exception_indicator, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The number in each mboundView name does not match its slot: mboundView1 comes from
     * bindings[2] and mboundView2 from bindings[4].
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public OnClickListenerImpl mVmToFollowOtherAndroidViewViewOnClickListener;

    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14 slots described by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 is haveFollow, 1 is vm and 2 is recommendData, matching
        // onFieldChange. The casts below must follow the superclass parameter order.
        super(bindingComponent, root, 3
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[13]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clearing tags on views found by slot, before setRootTag stores this binding on root.
        this.swipeRefresh.setTag(null);
        this.tvFollowOther.setTag(null);
        setRootTag(root);
        // Forces the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xa, 0xb, 0xe, 0xf), so
                // invalidating refreshes the listener and all three visibilities.
                mDirtyFlags = 0x8L;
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
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel Vm) {
        // Points slot 1 at Vm, so that a whole-object change on the model reaches onChangeVm.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is also part of every mask, so a new model refreshes everything.
            mDirtyFlags |= 0x2L;
        }
        // 55 is the variable id that setVariable accepts. Observers of this binding are notified,
        // then executeBindings is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeHaveFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel) object, fieldId);
            case 2 :
                return onChangeRecommendData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHaveFollow(androidx.databinding.ObservableBoolean HaveFollow, int fieldId) {
        // Only field id 0 is acted on. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecommendData(androidx.databinding.ObservableBoolean RecommendData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel vm = mVm;
        androidx.databinding.ObservableBoolean haveFollow = null;
        androidx.databinding.ObservableBoolean recommendData = null;
        boolean haveFollowGet = false;
        boolean recommendDataGet = false;
        OnClickListenerImpl vmToFollowOtherListener = null;
        int scrollVisibility = 0;
        int refreshVisibility = 0;
        int recommendVisibility = 0;

        // 0xf covers the four named flags. Higher bits are only added inside this block.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xa means vm or invalidate-all. When vm is null the listener stays null, so both
                // views lose their click listener.
                if ((dirtyFlags & 0xaL) != 0 && vm != null) {
                    // the click listener is reused and rebound to the current view model
                    if (mVmToFollowOtherAndroidViewViewOnClickListener == null) {
                        mVmToFollowOtherAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmToFollowOtherListener = mVmToFollowOtherAndroidViewViewOnClickListener.setValue(vm);
                }

                // 0xb means haveFollow, vm or invalidate-all. vm.haveFollow is read again here, so
                // a replaced ObservableBoolean is picked up.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (vm != null) {
                            haveFollow = vm.haveFollow;
                        }
                        // Registration runs even when haveFollow is null, which moves slot 0 off
                        // any earlier object.
                        updateRegistration(0, haveFollow);
                        if (haveFollow != null) {
                            haveFollowGet = haveFollow.get();
                        }
                        // This repeats the outer test and always passes here. The bits it sets are
                        // not read later in the method.
                        if ((dirtyFlags & 0xbL) != 0) {
                            if (haveFollowGet) {
                                dirtyFlags |= 0x20L | 0x80L;
                            } else {
                                dirtyFlags |= 0x10L | 0x40L;
                            }
                        }
                        // Example: when haveFollow is true, the scroll view is GONE and the
                        // refresh layout VISIBLE. When it is false, or vm or its field is null,
                        // the result is reversed, so exactly one of the two shows.
                        scrollVisibility = haveFollowGet ? View.GONE : View.VISIBLE;
                        refreshVisibility = haveFollowGet ? View.VISIBLE : View.GONE;
                }
                // 0xe means recommendData, vm or invalidate-all.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (vm != null) {
                            recommendData = vm.recommendData;
                        }
                        updateRegistration(2, recommendData);
                        if (recommendData != null) {
                            recommendDataGet = recommendData.get();
                        }
                        if ((dirtyFlags & 0xeL) != 0) {
                            dirtyFlags |= recommendDataGet ? 0x200L : 0x100L;
                        }
                        // A missing recommendData reads as false and hides the LinearLayout.
                        recommendVisibility = recommendDataGet ? View.VISIBLE : View.GONE;
                }
        }
        // Each view is touched only when one of its inputs is dirty. Example: a change to
        // haveFollow alone gives 0x1, and 0x1 & 0xb is nonzero while 0x1 & 0xe and 0x1 & 0xa are
        // zero, so only the two visibilities are set.
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setVisibility(scrollVisibility);
            this.swipeRefresh.setVisibility(refreshVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(recommendVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // One listener instance serves both views.
            this.mboundView5.setOnClickListener(vmToFollowOtherListener);
            this.tvFollowOther.setOnClickListener(vmToFollowOtherListener);
        }
    }
    /**
     * A static class, so it keeps no reference to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel value) {
            this.value = value;
            // Returns null for a null model, so views get no listener instead of one with no model
            // to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to whichever model value points to at click time.
            this.value.toFollowOther(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): haveFollow
        flag 1 (0x2L): vm
        flag 2 (0x4L): recommendData
        flag 3 (0x8L): null
    flag mapping end*/
}
