/*
 * Implements the recommend item binding. It keeps a bitmask of what changed, and in
 * executeBindings it copies title, subtitle, match time and task percent text from the item view
 * model into four text views. It also shows either tvEnded or a second view, depending on isEnded.
 * The model itself and its five observable fields are registered as local fields 0 to 5; a change
 * to one reaches onFieldChange, which sets that field's bit and returns true so a pass is
 * scheduled. invalidateAll and setItemVM set bits that every group checks, so the next pass
 * re-reads and re-registers every group. All access to mDirtyFlags is synchronized on the binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ItemIncludeMatchCenterRecommendBindingImpl extends ItemIncludeMatchCenterRecommendBinding {

    /**
     * With no included layouts, mapBindings creates no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id and stored at fixed slots 7
        // to 11 of the bindings array; slots 0 to 6 hold the root and the views the bindings write
        // to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_match_center_item_recommend, 7);
        sViewsWithIds.put(R.id.iv_match_center_item_recommend, 8);
        sViewsWithIds.put(R.id.ll_flag_match_center_item_recommend, 9);
        sViewsWithIds.put(R.id.progressbar_match_center, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
    }

    /**
     * Root RelativeLayout, kept apart from the superclass view fields.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Plain View whose visibility is always the opposite of tvEnded, so it is visible while
     * isEnded is false.
     */
    @NonNull
    public final android.view.View mboundView1;

    public ItemIncludeMatchCenterRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps all 12 views into one array in a single walk of the hierarchy; the slot numbers
        // above must agree with the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemIncludeMatchCenterRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, used by updateRegistration and
        // onFieldChange. Slots are passed in superclass parameter order, not slot order; for
        // example, slot 8 is the ImageView and slot 2 is the title.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked each bound view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvEnded.setTag(null);
        this.tvMatchCenterItemRecommendSubtitle.setTag(null);
        this.tvMatchCenterItemRecommendTime.setTag(null);
        this.tvMatchCenterItemRecommendTitle.setTag(null);
        this.tvProgressMatchCenter.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the root
        // view.
        setRootTag(root);
        // Schedules a first full pass, so each bound view is written once even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70), so one pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value from field
            // initialization.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 17, the same id setItemVM announces through
        // notifyPropertyChanged; any other id returns false so the caller learns nothing was set.
        if (17 == variableId) {
            setItemVM((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel ItemVM) {
        // Moves the local field 5 listener from the previous model to this one, so a change the
        // model reports with field id 0 lands in onChangeViewModel.
        updateRegistration(5, ItemVM);
        this.mItemVM = ItemVM;
        synchronized(this) {
            // 0x20 is in every group mask, so a new model, or null, refreshes all views on the
            // next pass.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own properties that the item model changed.
        notifyPropertyChanged(17);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass cost one rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each handler acts only on fieldId 0,
        // the id ObservableField and ObservableBoolean report on set, and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMatchTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTaskPercentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // A title change sets 0x1, which matches only mask 0x61, so the next pass rewrites only
        // the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMatchTime(androidx.databinding.ObservableField<java.lang.String> ViewModelMatchTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEnded(androidx.databinding.ObservableBoolean ViewModelIsEnded, int fieldId) {
        // Bit 0x4 drives both visibility writes; a change to isEnded alone touches no text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTaskPercentText(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel ViewModel, int fieldId) {
        // Only a change the model reports with field id 0 refreshes everything; a notification
        // that names any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // written sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        int viewModelIsEndedViewGONEViewVISIBLE = 0;
        int viewModelIsEndedViewVISIBLEViewGONE = 0;
        boolean viewModelIsEndedGet = false;
        java.lang.String viewModelMatchTimeGet = null;
        java.lang.String viewModelSubTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMatchTime = null;
        androidx.databinding.ObservableBoolean ViewModelIsEnded = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTaskPercentText = null;
        java.lang.String viewModelTaskPercentTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle = null;
        // Read once into a local so that every group in this pass uses the same model reference.
        com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVRecommendViewModel itemVM = mItemVM;

        // 0x7f covers bits 0 to 6; if none is set, nothing is read, and no write mask below
        // matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Title group, run for a title change, a new model or invalidateAll; with a null model
            // the registration is dropped and the text becomes null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemVM != null) {
                        // read itemVM.title
                        ViewModelTitle = itemVM.title;
                    }
                    // Re-registering on every pass keeps the listener on the current title field,
                    // even after the model or its title field was replaced.
                    updateRegistration(0, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read itemVM.title.get()
                        viewModelTitleGet = ViewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (itemVM != null) {
                        // read itemVM.matchTime
                        ViewModelMatchTime = itemVM.matchTime;
                    }
                    updateRegistration(1, ViewModelMatchTime);


                    if (ViewModelMatchTime != null) {
                        // read itemVM.matchTime.get()
                        viewModelMatchTimeGet = ViewModelMatchTime.get();
                    }
            }
            // isEnded group: with a null model or field, viewModelIsEndedGet stays false, which
            // gives the other view VISIBLE and tvEnded GONE; true swaps the two.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (itemVM != null) {
                        // read itemVM.isEnded
                        ViewModelIsEnded = itemVM.isEnded;
                    }
                    updateRegistration(2, ViewModelIsEnded);


                    if (ViewModelIsEnded != null) {
                        // read itemVM.isEnded.get()
                        viewModelIsEndedGet = ViewModelIsEnded.get();
                    }
                // Records the branch taken as bits 0x80 to 0x400; these exist only in the local
                // copy and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsEndedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read itemVM.isEnded.get() ? View.VISIBLE : View.GONE
                    viewModelIsEndedViewVISIBLEViewGONE = (viewModelIsEndedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read itemVM.isEnded.get() ? View.GONE : View.VISIBLE
                    viewModelIsEndedViewGONEViewVISIBLE = (viewModelIsEndedGet) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (itemVM != null) {
                        // read itemVM.taskPercentText
                        ViewModelTaskPercentText = itemVM.taskPercentText;
                    }
                    updateRegistration(3, ViewModelTaskPercentText);


                    if (ViewModelTaskPercentText != null) {
                        // read itemVM.taskPercentText.get()
                        viewModelTaskPercentTextGet = ViewModelTaskPercentText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemVM != null) {
                        // read itemVM.subTitle
                        ViewModelSubTitle = itemVM.subTitle;
                    }
                    updateRegistration(4, ViewModelSubTitle);


                    if (ViewModelSubTitle != null) {
                        // read itemVM.subTitle.get()
                        viewModelSubTitleGet = ViewModelSubTitle.get();
                    }
            }
        }
        // Writes come after all reads, each guarded by the same mask as its read, so a view is
        // written only when its source may have changed.
        if ((dirtyFlags & 0x64L) != 0) {

            // For example, isEnded true gives GONE here and VISIBLE for tvEnded.
            this.mboundView1.setVisibility(viewModelIsEndedViewGONEViewVISIBLE);
            this.tvEnded.setVisibility(viewModelIsEndedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCenterItemRecommendSubtitle, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCenterItemRecommendTime, viewModelMatchTimeGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchCenterItemRecommendTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressMatchCenter, viewModelTaskPercentTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM.title
        flag 1 (0x2L): itemVM.matchTime
        flag 2 (0x4L): itemVM.isEnded
        flag 3 (0x8L): itemVM.taskPercentText
        flag 4 (0x10L): itemVM.subTitle
        flag 5 (0x20L): itemVM
        flag 6 (0x40L): invalidateAll
        flags 7 and 9 (0x80L, 0x200L): itemVM.isEnded.get() is false
        flags 8 and 10 (0x100L, 0x400L): itemVM.isEnded.get() is true
    flag mapping end*/
}
