/*
 * Binds the home screen's views to a HomeViewModel: six tab layouts share one click listener that
 * forwards to the model, and the badge text view shows the model's badge text and is shown or
 * hidden by its badge flag. Each change is recorded as a bit in mDirtyFlags under the object's
 * lock. The bit can come from setHomeViewModel, from observable callbacks routed through
 * onFieldChange, or from invalidateAll. requestRebind then leads to executeBindings, which takes
 * and clears the bits and updates only the views whose bits are set. Local field ids 0, 1 and 2
 * tie each observed object to its bit.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; slots 0 to 7 hold the views whose
        // tags the constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.tab_bar, 10);
        sViewsWithIds.put(R.id.iv_match, 11);
        sViewsWithIds.put(R.id.tv_tab1, 12);
        sViewsWithIds.put(R.id.iv_community, 13);
        sViewsWithIds.put(R.id.tv_tab2, 14);
        sViewsWithIds.put(R.id.iv_run, 15);
        sViewsWithIds.put(R.id.tv_tab3, 16);
        sViewsWithIds.put(R.id.mitionTips, 17);
        sViewsWithIds.put(R.id.iv_mall, 18);
        sViewsWithIds.put(R.id.tv_tab4, 19);
        sViewsWithIds.put(R.id.iv_mine, 20);
        sViewsWithIds.put(R.id.tv_tab5, 21);
        sViewsWithIds.put(R.id.rl_tab_explore, 22);
        sViewsWithIds.put(R.id.iv_run_select_special, 23);
    }
    // views
    @NonNull
    public final android.widget.TextView tvBadge;
    // listeners
    public OnClickListenerImpl mOnClickListener;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array: the 8 low slots plus the 16 id slots 8 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0, 1 and 2 in onFieldChange; each
        // cast must match the view type at that slot or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags that mapBindings read from these views, so the tags are free
        // again.
        this.homeBg.setTag(null);
        this.tvBadge = (android.widget.TextView) bindings[7];
        this.tvBadge.setTag(null);
        this.rlTabCommunity.setTag(null);
        this.rlTabMall.setTag(null);
        this.rlTabMatch.setTag(null);
        this.rlTabMine.setTag(null);
        this.rlTabRun.setTag(null);
        this.rlTabTop.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3; every mask tested in executeBindings (0xf, 0xb, 0xa, 0xe)
                // contains it, so this one bit makes every branch run.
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
        // Only variable id 16 is accepted; any other id returns false so the caller knows it was
        // not handled.
        boolean variableSet = true;
        // 16: id of the homeViewModel variable
        if (16 == variableId) {
            setHomeViewModel((com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModel(@Nullable com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel HomeViewModel) {
        // Registering under local id 1 moves observation to the new model, or drops it for null,
        // so the model's later notifications arrive in onFieldChange case 1.
        updateRegistration(1, HomeViewModel);
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x2 lies in masks 0xb, 0xa and 0xe, so a new model recomputes visibility,
            // listener and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered object reported; an unknown id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel) object, fieldId);
            case 2 :
                return onChangeBadgeNumberMine((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x1 is covered only by the 0xb branch, so a badgeShow change recomputes just the
     * visibility.
     */
    public final boolean onChangeBadgeShow(androidx.databinding.ObservableBoolean BadgeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is covered only by the 0xe branch, so a badgeNumberMine change re-reads just the
     * text.
     */
    public final boolean onChangeBadgeNumberMine(androidx.databinding.ObservableField<java.lang.String> BadgeNumberMine, int fieldId) {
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
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBadgeNumberMineGet = null;
        androidx.databinding.ObservableBoolean viewModelBadgeShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBadgeNumberMine = null;
        int viewModelBadgeShowViewVISIBLEViewGONE = 0;
        boolean viewModelBadgeShowBoolean = false;
        OnClickListenerImpl viewModelOnTabClickedListener = null;
        // Read once into a local so the whole pass uses the same model.
        com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel viewModel = mHomeViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x8, 0x2 and 0x1; e.g. a badgeShow toggle gives dirtyFlags 0x1: 0x1 & 0xb is
            // nonzero so visibility updates, while 0x1 & 0xa and 0x1 & 0xe are zero, so listener
            // and text stay untouched.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeShow
                    viewModelBadgeShow = viewModel.badgeShow;
                }
                // Re-registering id 0 follows whichever badgeShow object the model now holds; null
                // drops the old observation.
                updateRegistration(0, viewModelBadgeShow);


                if (viewModelBadgeShow != null) {
                    // read viewModel.badgeShow.get()
                    viewModelBadgeShowBoolean = viewModelBadgeShow.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelBadgeShowBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModelBadgeShowBoolean ? View.VISIBLE : View.GONE
                viewModelBadgeShowViewVISIBLEViewGONE = ((viewModelBadgeShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa is 0x8 and 0x2: the listener depends only on which model is set, not on its
            // fields.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null model the listener stays null, and the setOnClickListener calls
                // below clear click handling on the tabs.
                if(viewModel != null) {
                    // read (viewModel == null) ? null : (viewModel::onTabClicked)
                    if (mOnClickListener == null) {
                        // One listener instance is reused across passes; setValue repoints it at
                        // the current model.
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnTabClickedListener = mOnClickListener.setValue(viewModel)
                            ;
                }
            }
            // 0xe is 0x8, 0x4 and 0x2.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.badgeNumberMine
                    viewModelBadgeNumberMine = viewModel.badgeNumberMine;
                }
                updateRegistration(2, viewModelBadgeNumberMine);


                if (viewModelBadgeNumberMine != null) {
                    // read viewModel.badgeNumberMine.get()
                    viewModelBadgeNumberMineGet = viewModelBadgeNumberMine.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null text from a missing model or field is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, viewModelBadgeNumberMineGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.tvBadge.setVisibility(viewModelBadgeShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All six tabs share the one listener; onTabClicked receives the clicked view.
            this.rlTabCommunity.setOnClickListener(viewModelOnTabClickedListener);
            this.rlTabMall.setOnClickListener(viewModelOnTabClickedListener);
            this.rlTabMatch.setOnClickListener(viewModelOnTabClickedListener);
            this.rlTabMine.setOnClickListener(viewModelOnTabClickedListener);
            this.rlTabRun.setOnClickListener(viewModelOnTabClickedListener);
            this.rlTabTop.setOnClickListener(viewModelOnTabClickedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click forwards to; replaced on each setValue.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onTabClicked(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeShow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.badgeNumberMine
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.badgeShow ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.badgeShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
