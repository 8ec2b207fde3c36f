/*
 * Binds the trajectory screen's views to a TrajectoryViewModel. setVm or setVariable stores the
 * model, marks it dirty and asks for a rebind, and executeBindings then copies the model's state
 * onto the views. A dirty mask, read and written under the object lock, records what changed: 0x1
 * for the model, 0x2 for its showMap flag and 0x4 for a full invalidate. Four cached listener
 * objects forward clicks on commit, ivPlay, ivClose and rlMap to model methods, while showMap
 * decides whether commit, ivPlay and rlMap are shown.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityTrajectoryBindingImpl extends ActivityTrajectoryBinding {

    /**
     * There are no included layouts, so mapBindings works from the id table alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 hold the tagged views
        // handled in the constructor, so the ids start at slot 5 and the array needs 28 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.rl_top_content, 6);
        sViewsWithIds.put(R.id.iv_top_avatar, 7);
        sViewsWithIds.put(R.id.tv_top_nickName, 8);
        sViewsWithIds.put(R.id.tv_top_time, 9);
        sViewsWithIds.put(R.id.tv_top_mileage, 10);
        sViewsWithIds.put(R.id.text_top_mileage, 11);
        sViewsWithIds.put(R.id.rl_title, 12);
        sViewsWithIds.put(R.id.rl_content, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_nickName, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        sViewsWithIds.put(R.id.tv_mileage, 17);
        sViewsWithIds.put(R.id.text_mileage, 18);
        sViewsWithIds.put(R.id.tv_duration, 19);
        sViewsWithIds.put(R.id.text_duration, 20);
        sViewsWithIds.put(R.id.tv_match_speed, 21);
        sViewsWithIds.put(R.id.text_match_speed, 22);
        sViewsWithIds.put(R.id.tv_calorie, 23);
        sViewsWithIds.put(R.id.text_calorie, 24);
        sViewsWithIds.put(R.id.iv_small_logo, 25);
        sViewsWithIds.put(R.id.rl_anim_bg, 26);
        sViewsWithIds.put(R.id.im_logo, 27);
    }

    /**
     * Each listener object is created on the first bind that has a model and is reused after that;
     * later rebinds only swap the model it forwards to.
     */
    public OnClickListenerImpl toTrajectoryListener;
    public OnClickListenerImpl1 mapChangeListener;
    public OnClickListenerImpl2 commitListener;
    public OnClickListenerImpl3 closePageListener;
    // views
    @NonNull
    public final ImageView ivClose;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityTrajectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 28-slot array, which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public ActivityTrajectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the model and slot 1 holds
        // its showMap flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[27],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[25],
                (android.widget.ImageView) bindings[7], (com.lorrevex.marathonappforandroid.map.MaraMap) bindings[5],
                (android.widget.RelativeLayout) bindings[26], (android.widget.RelativeLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[2], (android.widget.RelativeLayout) bindings[12],
                (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9], (android.widget.RelativeLayout) bindings[0]);
        // These views were located through their layout binding tags, and those tags are cleared
        // once the views are found.
        this.commit.setTag(null);
        this.ivPlay.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.rlMap.setTag(null);
        this.vContent.setTag(null);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first full bind, so the views get their visibility even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 test and the 0x7 test in executeBindings, so the rebind that
            // follows refreshes both the listeners and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 55 is handled here, the same id that setVm passes to notifyPropertyChanged. Any
        // other id returns false, telling the caller the value was not applied.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel Vm) {
        // Registers the model as local field 0, so the model's own change notifications reach
        // onChangeVm; a new model replaces the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings rebuild both the listeners and the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true marks the
        // change as one that needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) object, fieldId);
            case 1:
                return onChangeShowMap((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel Vm, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; notifications for any other
        // property id are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeShowMap(androidx.databinding.ObservableBoolean showMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 passes the 0x7 test but not the 0x5 test, so a flip of showMap updates
                // visibility without touching the click listeners.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change flagged while the views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults matter when vm is null: the listeners stay null, which clears the click
        // handlers, and showMap stays null, which unboxes to false.
        int androidxDatabindingViewDataBindingSafeUnboxShowMap = 0;
        OnClickListenerImpl onClickListenerImpl = null;
        com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel vm = mVm;
        androidx.databinding.ObservableBoolean showMap = null;
        OnClickListenerImpl2 onClickListenerImpl1 = null;
        OnClickListenerImpl1 onClickListenerImpl2 = null;
        OnClickListenerImpl3 onClickListenerImpl3 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowMap1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // The listeners depend only on the model, so they are rebuilt on 0x1 or 0x4 but not on
            // a change to showMap alone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm::toTrajectory
                    {
                        // read (com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) (vm)::toTrajectory
                        onClickListenerImpl = (((toTrajectoryListener == null) ? (toTrajectoryListener = new OnClickListenerImpl()) : toTrajectoryListener).setValue(vm));
                    }
                    // read vm::mapChange
                    {
                        // read (com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) (vm)::mapChange
                        onClickListenerImpl2 = (((mapChangeListener == null) ? (mapChangeListener = new OnClickListenerImpl1()) : mapChangeListener).setValue(vm));
                    }
                    // read vm::commit
                    {
                        // read (com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) (vm)::commit
                        onClickListenerImpl1 = (((commitListener == null) ? (commitListener = new OnClickListenerImpl2()) : commitListener).setValue(vm));
                    }
                    // read vm::closePage
                    {
                        // read (com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel) (vm)::closePage
                        onClickListenerImpl3 = (((closePageListener == null) ? (closePageListener = new OnClickListenerImpl3()) : closePageListener).setValue(vm));
                    }
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.showMap
                    showMap = vm.showMap;
                }
                // Re-registered on every pass, so a replaced showMap object is observed as local
                // field 1. With a null model, null is passed and nothing is observed in that slot.
                updateRegistration(1, showMap);


                // safeUnbox turns a missing flag into false. For example, showMap true gives
                // View.VISIBLE and false gives View.GONE, and a null model or null showMap also
                // gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxShowMap1 = ViewDataBinding.safeUnbox(showMap != null ? showMap.get() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxShowMap1) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxShowMap1 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowMap = ((androidxDatabindingViewDataBindingSafeUnboxShowMap1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, a new model gives mask 0x1, and 0x1 & 0x5 is nonzero, so this block runs. A
        // showMap-only change gives 0x2, and 0x2 & 0x5 is 0, so it is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.commit.setOnClickListener(onClickListenerImpl1);
            this.ivPlay.setOnClickListener(onClickListenerImpl);
            this.ivClose.setOnClickListener(onClickListenerImpl3);
            this.rlMap.setOnClickListener(onClickListenerImpl2);
        }
        // Every mask that reaches executeBindings (0x1, 0x2, 0x4 or a mix) passes this test, so
        // visibility is reapplied on each pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // ivClose keeps its own visibility; only commit, ivPlay and rlMap follow showMap.
            this.commit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMap);
            this.ivPlay.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMap);
            this.rlMap.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMap);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to. setValue replaces it on each rebind that has a
         * model.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value;

        /**
         * Returns null for a null model, so the view gets no listener; otherwise it returns this,
         * which goes straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only calls setValue with a non-null
            // model.
            this.value.toTrajectory(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; it is attached to rlMap and forwards to mapChange.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        public com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value;

        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.mapChange(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; it is attached to commit and forwards to commit.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        public com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value;

        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.commit(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; it is attached to ivClose and forwards to closePage.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        public com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value;

        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.closePage(arg0);
        }
    }
}
