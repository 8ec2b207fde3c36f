/*
 * Wires a LiveShopConfigViewModel to the search button of the shop-config layout. The constructor
 * collects views into an 18-slot array through mapBindings, passes sixteen of them to the
 * superclass, keeps the root and the button itself, and then calls invalidateAll. setVm and
 * property notifications from the view model set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and clears them; when either bit is set, it
 * attaches one shared OnClickListenerImpl that forwards clicks to the view model's search method,
 * or removes the listener while no view model is set.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityLiveShopConfigBindingImpl extends ActivityLiveShopConfigBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its fixed slot in the bindings array; slots 0 and 1 are not listed
     * and are read by the constructor as the root and the search button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_show_car, 4);
        sViewsWithIds.put(R.id.tv_shop_car_num, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.ll_search_condition, 8);
        sViewsWithIds.put(R.id.tv_search1, 9);
        sViewsWithIds.put(R.id.tv_search2, 10);
        sViewsWithIds.put(R.id.tv_search3, 11);
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.rv_content, 13);
        sViewsWithIds.put(R.id.exception_indicator, 14);
        sViewsWithIds.put(R.id.rl_shop_car, 15);
        sViewsWithIds.put(R.id.tv_shop_title, 16);
        sViewsWithIds.put(R.id.rv_shop_content, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView searchButton;
    // listeners
    @Nullable
    public OnClickListenerImpl onClickListener;

    public ActivityLiveShopConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot, 17 for rv_shop_content, plus one; mapping a view to a slot above
        // 17 would require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityLiveShopConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which setVm registers
        // as field 0. Each cast index must match the slot sViewsWithIds gives that view's id, e.g.
        // etSearch reads slot 7 because R.id.et_search is put at 7.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (android.widget.TextView) bindings[1];
        this.searchButton.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Forces a first binding pass, so the button's listener state is set even if setVm is
        // never called; with no view model it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits; 0x2 alone is enough because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setVm, onViewModelChanged and executeBindings use when
        // changing the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id that setVm also reports through notifyPropertyChanged; any other id
     * changes nothing and returns false, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel Vm) {
        // Moves observation to the new view model as local field 0, so its later notifications
        // reach onFieldChange; a null argument just drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        // requestRebind defers executeBindings; several setVm calls before it runs only OR the
        // same bit, so they collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; notifications under other property ids return
        // false, and the search listener is not rebuilt for them.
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
        // Copying and zeroing under the lock means a bit set by another thread after this point
        // stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel viewModel = mVm;
        android.view.View.OnClickListener vmSearchAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the vm bit and the invalidateAll bit: flags of 0x2 right after
        // construction rebuild the listener just like 0x1 after setVm.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read vm::search
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                    }
                    // One listener instance is created once and reused across passes; setValue
                    // retargets it and, because viewModel is non-null here, returns the instance
                    // itself.
                    vmSearchAndroidViewViewOnClickListener = onClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When viewModel is null the local stays null, and this call removes any earlier click
            // listener from the button.
            this.searchButton.setOnClickListener(vmSearchAndroidViewViewOnClickListener);
        }
    }

    /**
     * Keeps the view model as its click target; setValue returns null for a null target, so the
     * button is left with no listener rather than one whose onClick would call search on null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.LiveShopConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.search(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
