/*
 * Connects an AchievementSearchMatchViewModel to the search layout. A click on the image in slot 1
 * calls the model's returnAchievement, a click on the cancel text calls searchClick, and the
 * cancel text is shown only while the model's canCustomize flag is true. Setting the model, or a
 * change reported by the model or by canCustomize, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 stands for the model, 0x2 for canCustomize and 0x4 for a
 * full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AchievementSearchMatchViewModel;
import com.lorrevex.marathonappforandroid.widget.CustomTextInputEditText;

public class ActivityAchievementMatchSearchBindingImpl extends ActivityAchievementMatchSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array filled by mapBindings; slots 0 to 2
        // hold the root, the image and the cancel text, which the binding updates, and the
        // constructor reads those three slots directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_title_bar, 3);
        sViewsWithIds.put(R.id.et_match_search, 4);
        sViewsWithIds.put(R.id.rv_achievement_search_suggest, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    // listeners
    public OnClickListenerImpl returnAchievementListener;
    public OnClickListenerImpl1 searchClickListener;

    public ActivityAchievementMatchSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, one entry for each indexed view from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityAchievementMatchSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables that can be watched at once: slot 0 for the view model
        // and slot 1 for canCustomize, the same slots onFieldChange switches on.
        super(bindingComponent, root, 2
            , (CustomTextInputEditText) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views, so the views keep no
        // binding tag afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.searchMatchCancel.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings apply listeners and visibility
        // even before any model is set; with no model, the cancel text ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x4 bit already covers every case; both
                // masks used in executeBindings, 0x5 and 0x7, include 0x4, so every view update
                // runs.
                mDirtyFlags = 0x4L;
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
        // 46: searchViewModel
        if (46 == variableId) {
            setSearchViewModel((AchievementSearchMatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable AchievementSearchMatchViewModel SearchViewModel) {
        // Moves the slot 0 observer from the old model to the new one, so later notifications from
        // the model reach onFieldChange with localFieldId 0; a null model just drops the observer.
        updateRegistration(0, SearchViewModel);
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false,
        // which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchViewModel((AchievementSearchMatchViewModel) object, fieldId);
            case 1 :
                return onChangeCanCustomize((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchViewModel(AchievementSearchMatchViewModel SearchViewModel, int fieldId) {
        // fieldId 0 signals that the whole object changed; other property ids return false,
        // because canCustomize has its own registration in slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCanCustomize(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized block means a change that arrives
        // while views are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchClickSearchMatchCancelViewSearchMatchCancelCanCustomizeGoneViewGONEViewVISIBLE = 0;
        boolean canCustomizeBoolean = false;
        AchievementSearchMatchViewModel searchViewModel = mSearchViewModel;
        ObservableBoolean canCustomize = null;
        View.OnClickListener searchViewModelReturnAchievementAchievementReturnJavaLangObjectNullSearchViewModelReturnAchievement = null;
        View.OnClickListener searchViewModelSearchClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners depend only on the model, so they are refreshed only for bit 0x1 or 0x4;
            // with a null model both locals stay null, and the click handlers are removed below.
            if ((dirtyFlags & 0x5L) != 0 && searchViewModel != null) {
                // read searchViewModel::returnAchievement
                searchViewModelReturnAchievementAchievementReturnJavaLangObjectNullSearchViewModelReturnAchievement = ((returnAchievementListener == null) ? (returnAchievementListener = new OnClickListenerImpl()) : returnAchievementListener).setValue(searchViewModel);
                // read searchViewModel::searchClick
                searchViewModelSearchClick = ((searchClickListener == null) ? (searchClickListener = new OnClickListenerImpl1()) : searchClickListener).setValue(searchViewModel);
            }
            // read searchViewModel.canCustomize
            canCustomize = ((searchViewModel   != null) ? searchViewModel.canCustomize : null);

            // Runs on every pass so that slot 1 watches whichever canCustomize the current model
            // exposes, or nothing when the model is null.
            updateRegistration(1, canCustomize);

                // read canCustomize.get()
                canCustomizeBoolean = ((canCustomize) != null) ? canCustomize.get() : (false);
            if((dirtyFlags & 0x7L) != 0) {
                if(canCustomizeBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read canCustomize.get() ? View.VISIBLE : View.GONE
                searchClickSearchMatchCancelViewSearchMatchCancelCanCustomizeGoneViewGONEViewVISIBLE = ((canCustomizeBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(searchViewModelReturnAchievementAchievementReturnJavaLangObjectNullSearchViewModelReturnAchievement);
            this.searchMatchCancel.setOnClickListener(searchViewModelSearchClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchMatchCancel.setVisibility(searchClickSearchMatchCancelViewSearchMatchCancelCanCustomizeGoneViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public AchievementSearchMatchViewModel value;
        public OnClickListenerImpl setValue(AchievementSearchMatchViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.returnAchievement(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public AchievementSearchMatchViewModel value;
        public OnClickListenerImpl1 setValue(AchievementSearchMatchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.searchClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    // 1: canCustomize

}
