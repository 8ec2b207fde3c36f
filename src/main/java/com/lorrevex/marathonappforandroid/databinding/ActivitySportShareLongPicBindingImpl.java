/*
 * Connects the share-long-picture screen's views to a SportShareLongPicViewModel through Android
 * data binding. setVm registers the view model as observable local field 0 and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit leads executeBindings, which reads and clears the
 * flags under the lock, to rebuild the click listeners. The back image and three LinearLayouts
 * each get a cached listener stub that forwards the click to close, wxFriend, wxMoments or weiBo
 * on the view model, or a null listener when no view model is set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportShareLongPicViewModel;

public class ActivitySportShareLongPicBindingImpl extends ActivitySportShareLongPicBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression take slots 5 to 9 of the bindings array; the
     * bound views fill slots 0 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 5);
        sViewsWithIds.put(R.id.iv_share, 6);
        sViewsWithIds.put(R.id.rl_toolbar, 7);
        sViewsWithIds.put(R.id.rl_share, 8);
        sViewsWithIds.put(R.id.tv_account, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    // listeners
    public OnClickListenerImpl mVmWeiBoAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmWxMomentsAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmWxFriendAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmCloseAndroidViewViewOnClickListener;

    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 10 slots, matching indices 0 to 9 read by the constructor
     * below.
     */
    public ActivitySportShareLongPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySportShareLongPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used by setVm for the view model
        // as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving them as plain
        // views.
        this.ivBack.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even before setVm, so the listeners start out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts at -1 with every bit set; this assignment replaces it with
                // just 0x2, the full-invalidate bit, which executeBindings tests through the 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the only variable id this binding accepts; any other id returns false so the
        // caller knows the variable was not applied.
        if (55 == variableId) {
            setVm((SportShareLongPicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SportShareLongPicViewModel Vm) {
        // Ties the view model's change callbacks to local field 0, so later changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the swap under id 55 to anything observing this binding, then schedules a
        // rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, because the constructor passed a field count of 1.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((SportShareLongPicViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(SportShareLongPicViewModel Vm, int fieldId) {
        // Field id 0 marks the whole view model as changed; any other field id returns false and
        // leaves the flags, so no rebind follows.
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportShareLongPicViewModel vm = mVm;
        android.view.View.OnClickListener mboundView0AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mboundView2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mboundView3AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mboundView1AndroidViewViewOnClickListener = null;

        // Example: after only setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the listeners
        // are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all four locals stay null, so the views below lose their
                // click listeners.
                if (vm != null) {
                    // read vm::weiBo
                    mboundView0AndroidViewViewOnClickListener = (((mVmWeiBoAndroidViewViewOnClickListener == null) ? (mVmWeiBoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmWeiBoAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::wxMoments
                    mboundView2AndroidViewViewOnClickListener = (((mVmWxMomentsAndroidViewViewOnClickListener == null) ? (mVmWxMomentsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmWxMomentsAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::wxFriend
                    mboundView3AndroidViewViewOnClickListener = (((mVmWxFriendAndroidViewViewOnClickListener == null) ? (mVmWxFriendAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmWxFriendAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::close
                    mboundView1AndroidViewViewOnClickListener = (((mVmCloseAndroidViewViewOnClickListener == null) ? (mVmCloseAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmCloseAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The local names do not match the field names: ivBack gets close, mboundView1 gets
            // wxFriend, mboundView2 gets wxMoments and mboundView3 gets weiBo.
            this.ivBack.setOnClickListener(mboundView1AndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(mboundView3AndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mboundView2AndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mboundView0AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the stub calls; each rebind overwrites it while the same stub instance is
         * reused.
         */
        public SportShareLongPicViewModel value;
        /**
         * Returning null for a null view model makes setOnClickListener clear the listener rather
         * than install a stub with no target.
         */
        public OnClickListenerImpl setValue(SportShareLongPicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the view model.
            this.value.weiBo(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to wxMoments.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public SportShareLongPicViewModel value;
        public OnClickListenerImpl1 setValue(SportShareLongPicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxMoments(arg0);
        }
    }
    /**
     * Same pattern, forwarding to wxFriend.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public SportShareLongPicViewModel value;
        public OnClickListenerImpl2 setValue(SportShareLongPicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wxFriend(arg0);
        }
    }
    /**
     * Same pattern, forwarding to close.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public SportShareLongPicViewModel value;
        public OnClickListenerImpl3 setValue(SportShareLongPicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
