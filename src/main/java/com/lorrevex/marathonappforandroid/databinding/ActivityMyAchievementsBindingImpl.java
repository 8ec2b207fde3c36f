/*
 * Implements the achievements binding. Static tables map the included toolbar layout and every
 * id-bearing view to a slot in a bindings array, and the constructor reads typed views back out of
 * those slots. Bits in mDirtyFlags record which inputs changed: setters and observable callbacks
 * set bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * pushes the toolbar view model into the included binding and puts a click listener on vAddCert.
 * The included toolbar binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed alongside this one.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyAchievementsBindingImpl extends ActivityMyAchievementsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: 0 is the root, 1 is vAddCert, 2 is the included toolbar and 3 to 10
        // are the views keyed by id below. setIncludes(0, ...) places layout_toolbar, found under
        // slot 0, into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_toolbar});
        // Each id maps to the slot index the constructor casts. vAddCert has no entry here, so
        // mapBindings must reach slot 1 another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.app_bar, 3);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.v_header, 4);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.rv_certs, 5);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.exception_indicator, 6);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.ll_add_cert, 7);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.ic_add_entry_form, 8);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.btn_add_cert, 9);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_select_cert, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mViewModelAddAchievementAndroidViewViewOnClickListener;

    public ActivityMyAchievementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-entry array, using sIncludes
        // and sViewsWithIds to choose the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMyAchievementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 covers the observed slots 0 for toolbar, 1 for barViewModel and 2 for
        // myAchievementsViewModel, the same numbers used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag on the root and on vAddCert removes the marker that mapBindings used to
        // locate them.
        this.mboundView0.setTag(null);
        // This links the toolbar binding to this one, so its changes are reported here through
        // local field 0.
        setContainedBinding(this.toolbar);
        this.vAddCert.setTag(null);
        setRootTag(root);
        // Every bind starts fully dirty, so the first executeBindings writes every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and it falls inside both masks used in executeBindings (0xa and
                // 0xc), so one invalidation refreshes the toolbar view model and the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar binding has its own flags, so it must be invalidated separately or
        // its views would keep stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit only in the included binding even when this binding's flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller setting variables by id can tell the value was not
        // applied. The ids match the ones passed to notifyPropertyChanged in the two setters.
        if (29 == variableId) {
            setMyAchievementsViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel) variable);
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
    public void setMyAchievementsViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel MyAchievementsViewModel) {
        // Slot 2 is observed, so later changes on this view model return through onFieldChange
        // case 2. Registering a new object replaces the old one in that slot.
        updateRegistration(2, MyAchievementsViewModel);
        this.mMyAchievementsViewModel = MyAchievementsViewModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to read and clear it, so a
            // change is not lost between those steps.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel) {
        // Slot 1 and bit 0x2 play here the role that slot 2 and bit 0x4 play for the achievements
        // view model.
        updateRegistration(1, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding gets the same owner, so any lifecycle-aware values it
        // observes follow this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch keys are the slot numbers given to updateRegistration and to the
        // constructor's count. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBarViewModel((com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel) object, fieldId);
            case 2 :
                return onChangeMyAchievementsViewModel((com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the toolbar dirty. Other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls in neither the 0xa mask nor the 0xc mask in executeBindings,
                    // so setting it only makes hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarViewModel(com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMyAchievementsViewModel(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel MyAchievementsViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so changes that arrive while the
            // views are being written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ToolbarViewModel barViewModel = mBarViewModel;
        com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel myAchievementsViewModel = mMyAchievementsViewModel;
        android.view.View.OnClickListener myAchievementsViewModelAddAchievementAndroidViewViewOnClickListener = null;

        // 0xc tests flag 2 or flag 3. After invalidateAll, 0x8 & 0xc = 0x8, so the listener is
        // rebuilt even if the view model was never set.
        if ((dirtyFlags & 0xcL) != 0) {
                if (myAchievementsViewModel != null) {
                    // read myAchievementsViewModel.addAchievement
                    myAchievementsViewModelAddAchievementAndroidViewViewOnClickListener = (((mViewModelAddAchievementAndroidViewViewOnClickListener == null) ? (mViewModelAddAchievementAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddAchievementAndroidViewViewOnClickListener).setValue(myAchievementsViewModel));
                }
        }
        // 0xa tests flag 1 or flag 3. Setting barViewModel (0x2) or invalidating (0x8) re-sends it
        // to the toolbar.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setToolbarViewModel(barViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.vAddCert.setOnClickListener(myAchievementsViewModelAddAchievementAndroidViewViewOnClickListener);
        }
        // This runs the toolbar's pending bindings now, after its view model was set above, so
        // both bindings update in the same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This holds the view model that receives clicks. One listener instance is reused, and its
         * value is replaced on each rebind.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel value;
        /**
         * Returning null when value is null lets executeBindings clear the click listener instead
         * of installing one with nothing behind it.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.MyAchievementsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to addAchievement together with the clicked view.
            this.value.addAchievement(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): barViewModel
        flag 2 (0x4L): myAchievementsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
