/*
 * Connects a LiveStatisticsViewModel to the close icon of the statistics layout. The constructor
 * gathers views into a 25-slot array through mapBindings, passes twenty-four of them to the
 * superclass, keeps the root, and calls invalidateAll. setVm and property notifications from the
 * view model set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of
 * those bits and clears them; when either is set, it gives ivClose a shared listener whose clicks
 * call the view model's closePage, or clears the listener while no view model is set. The other
 * statistics views receive nothing from this class.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLiveStatisticsBindingImpl extends ActivityLiveStatisticsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 (the root) and slot 1 (the
     * close icon) are not listed and are read by the constructor as bindings[0] and bindings[1].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.rl_time, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.rl_audience, 6);
        sViewsWithIds.put(R.id.tv_audience, 7);
        sViewsWithIds.put(R.id.rl_fans, 8);
        sViewsWithIds.put(R.id.tv_fans, 9);
        sViewsWithIds.put(R.id.rl_comment, 10);
        sViewsWithIds.put(R.id.tv_comment, 11);
        sViewsWithIds.put(R.id.rl_fabulous, 12);
        sViewsWithIds.put(R.id.tv_fabulous, 13);
        sViewsWithIds.put(R.id.rl_shop, 14);
        sViewsWithIds.put(R.id.iv_shop, 15);
        sViewsWithIds.put(R.id.tv_shop, 16);
        sViewsWithIds.put(R.id.rl_order, 17);
        sViewsWithIds.put(R.id.tv_order, 18);
        sViewsWithIds.put(R.id.rl_pay, 19);
        sViewsWithIds.put(R.id.iv_pay, 20);
        sViewsWithIds.put(R.id.tv_pay, 21);
        sViewsWithIds.put(R.id.rl_money, 22);
        sViewsWithIds.put(R.id.iv_money, 23);
        sViewsWithIds.put(R.id.tv_money, 24);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public OnClickListenerImpl onClickListener;

    public ActivityLiveStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24 for tv_money, plus one; a shorter array would leave no room
        // for slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityLiveStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the view model. Each cast index must line up with the id
        // table; for instance tvMoney reads slot 24 because R.id.tv_money is put at 24.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // ivClose is already stored in the inherited field by super(...), so its tag is cleared
        // through that field; the root has no inherited field and is stored here before its tag is
        // cleared.
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Forces a first binding pass, so ivClose's listener state is set even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits; 0x2 alone satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the flag writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id that setVm reports to notifyPropertyChanged; other ids change nothing
     * and return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel Vm) {
        // Moves observation to the new view model as local field 0, so its later notifications
        // arrive in onFieldChange; a null argument just drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        // requestRebind defers executeBindings; repeated setVm calls before it runs only OR the
        // same bit, so they lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false and requests
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel ViewModel, int fieldId) {
        // A notification with fieldId 0 marks the view model dirty; other field ids return false
        // and leave the close listener as it is.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a bit set concurrently for the next pass rather
        // than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel viewModel = mVm;
        android.view.View.OnClickListener vmClosePageAndroidViewViewOnClickListener = null;

        // Right after construction the flags are 0x2; with no view model yet the local stays null
        // and ivClose gets a null listener, while after setVm the flags are 0x1 and the listener
        // is built.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read vm::closePage
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                    }
                    // The listener is created once and reused; setValue retargets it and returns
                    // the instance because viewModel is non-null here.
                    vmClosePageAndroidViewViewOnClickListener = onClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here removes any click handling from ivClose.
            this.ivClose.setOnClickListener(vmClosePageAndroidViewViewOnClickListener);
        }
    }

    /**
     * setValue yields null for a null target, so ivClose never holds a listener whose onClick
     * would call closePage on null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.closePage(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
