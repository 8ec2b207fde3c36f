/*
 * Keeps one match-center row in step with its view model by giving each observable the row reads
 * its own listener slot and dirty bit. setItemVM and onFieldChange set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings then snapshots and clears the bits, rereads only the
 * affected view model values and writes only the views that depend on them. invalidateAll sets a
 * separate bit that every mask includes, so one call refreshes every bound view. Bit 0x20, for the
 * model itself, is also in every mask, so swapping the model rereads all six values.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class LayoutMatchCenterActivityBindingImpl extends LayoutMatchCenterActivityBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views found by id, in slots 8 to 13; slots 0 to 7, not listed here, hold the
        // root and the views that executeBindings writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_item_match_center, 8);
        sViewsWithIds.put(R.id.iv_item_match_center, 9);
        sViewsWithIds.put(R.id.ll_item_match_center_flag, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
        sViewsWithIds.put(R.id.progressbar_match_center, 12);
        sViewsWithIds.put(R.id.ll_item_match_center_icons, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View vNotEnded;
    @NonNull
    public final android.view.View vLine;

    public LayoutMatchCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, one for each view index 0 to 13, which must match the
        // indices read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LayoutMatchCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, that updateRegistration and
        // onFieldChange use; each cast takes a view out of its numbered slot.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags of the views in slots 0 to 7 are reset to null once each view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.vNotEnded = (android.view.View) bindings[1];
        this.vNotEnded.setTag(null);
        this.vLine = (android.view.View) bindings[7];
        this.vLine.setTag(null);
        this.tvContentTitle.setTag(null);
        this.tvEnded.setTag(null);
        this.tvItemMatchCenterSubtitle.setTag(null);
        this.tvItemMatchCenterTitle.setTag(null);
        this.tvProgressMatchCenter.setTag(null);
        // Links the root view to this binding so a later bind on the same root can return this
        // instance.
        setRootTag(root);
        // Forces the first pass to fill every bound view, including the defaults used while the
        // model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x80 on its own is enough because every mask in
                // executeBindings includes it. This also replaces the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 full-refresh bit, means the views still lag behind
            // the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the generated id of the itemVM variable
        if (17 == variableId) {
            setItemVM((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel) variable);
        }
        else {
            // Any other id is reported as not handled, so a caller can tell that this layout does
            // not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel ItemVM) {
        // Moves the slot 5 listener from the old model to the new one, so a change reported by the
        // model object itself reaches onChangeItemVM; null only drops the old listener.
        updateRegistration(5, ItemVM);
        this.mItemVM = ItemVM;
        synchronized(this) {
            // Bit 0x20 is in every mask, so a new model makes the next pass reread all six values
            // and register slots 0 to 4 and 6 on its fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners of this binding that property 17, itemVM, has changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot chosen in updateRegistration picks the handler, and each handler sets the bit
        // with the same number; for example slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeContentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsEnded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTaskPercentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemVM((com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel) object, fieldId);
            case 6 :
                return onChangeHideLine((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ItemVMTitle, int fieldId) {
        // Only fieldId 0, which ObservableField reports whenever its value is set, marks the title
        // dirty; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentTitle(androidx.databinding.ObservableField<java.lang.String> ItemVMContentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsEnded(androidx.databinding.ObservableBoolean ItemVMIsEnded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTaskPercentText(androidx.databinding.ObservableField<java.lang.String> ItemVMTaskPercentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubTitle(androidx.databinding.ObservableField<java.lang.String> ItemVMSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemVM(com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel ItemVM, int fieldId) {
        // For the model itself, only a change to all properties (fieldId 0) counts; a notice about
        // one named property is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHideLine(androidx.databinding.ObservableBoolean ItemVMHideLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemVMContentTitleGet = null;
        int ItemVMIsEndedViewVISIBLEViewGONE = 0;
        int ItemVMHideLineViewVISIBLEViewGONE = 0;
        int ItemVMIsEndedViewGONEViewVISIBLE = 0;
        java.lang.Boolean ItemVMIsEndedGet = null;
        // Read once, so the whole pass works on one model even if setItemVM runs in the meantime.
        com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel ItemVM = mItemVM;
        java.lang.String ItemVMTitleGet = null;
        java.lang.String ItemVMSubTitleGet = null;
        java.lang.String ItemVMTaskPercentTextGet = null;
        java.lang.Boolean ItemVMHideLineGet = null;

        // 0xff covers the seven field bits and the full-refresh bit; if none is set, nothing is
        // read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x20 and 0x80. For example, a title change
            // sets 0x1, and 0x1 & 0xa1 is nonzero, so only the title is reread and then written to
            // its view.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read ItemVM.title
                    androidx.databinding.ObservableField<java.lang.String> ItemVMTitle = null;
                    if (ItemVM != null) {
                        ItemVMTitle = ItemVM.title;
                    }
                    // Registering on every pass moves the listener to whichever observable the
                    // current model holds; with a null model the slot is cleared and the text
                    // becomes null.
                    updateRegistration(0, ItemVMTitle);
                        ItemVMTitleGet = null;
                    if (ItemVMTitle != null) {
                        // read ItemVM.title.get()
                        ItemVMTitleGet = ItemVMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read ItemVM.contentTitle
                    androidx.databinding.ObservableField<java.lang.String> ItemVMContentTitle = null;
                    if (ItemVM != null) {
                        ItemVMContentTitle = ItemVM.contentTitle;
                    }
                    updateRegistration(1, ItemVMContentTitle);
                        ItemVMContentTitleGet = null;
                    if (ItemVMContentTitle != null) {
                        // read ItemVM.contentTitle.get()
                        ItemVMContentTitleGet = ItemVMContentTitle.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so with no model or no isEnded value the
            // row shows vNotEnded and hides tvEnded.
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read ItemVM.isEnded
                    androidx.databinding.ObservableBoolean ItemVMIsEnded = null;
                    if (ItemVM != null) {
                        ItemVMIsEnded = ItemVM.isEnded;
                    }
                    updateRegistration(2, ItemVMIsEnded);
                        ItemVMIsEndedGet = null;
                    if (ItemVMIsEnded != null) {
                        // read ItemVM.isEnded.get()
                        ItemVMIsEndedGet = ItemVMIsEnded.get();
                    }
                    // mark which branch of the isEnded expressions is taken
                    if (androidx.databinding.ViewDataBinding.safeUnbox(ItemVMIsEndedGet)) {
                        dirtyFlags |= 0x200L | 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L | 0x1000L;
                    }

                        // read android.view.View.VISIBLE : android.view.View.GONE
                        ItemVMIsEndedViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(ItemVMIsEndedGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                        // read (android.view.View.GONE) : (android.view.View.VISIBLE)
                        ItemVMIsEndedViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(ItemVMIsEndedGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read ItemVM.taskPercentText
                    androidx.databinding.ObservableField<java.lang.String> ItemVMTaskPercentText = null;
                    if (ItemVM != null) {
                        ItemVMTaskPercentText = ItemVM.taskPercentText;
                    }
                    updateRegistration(3, ItemVMTaskPercentText);
                        ItemVMTaskPercentTextGet = null;
                    if (ItemVMTaskPercentText != null) {
                        // read ItemVM.taskPercentText.get()
                        ItemVMTaskPercentTextGet = ItemVMTaskPercentText.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read ItemVM.subTitle
                    androidx.databinding.ObservableField<java.lang.String> ItemVMSubTitle = null;
                    if (ItemVM != null) {
                        ItemVMSubTitle = ItemVM.subTitle;
                    }
                    updateRegistration(4, ItemVMSubTitle);
                        ItemVMSubTitleGet = null;
                    if (ItemVMSubTitle != null) {
                        // read ItemVM.subTitle.get()
                        ItemVMSubTitleGet = ItemVMSubTitle.get();
                    }
            }
            // When hideLine is true, vLine becomes VISIBLE, and when it is false, vLine becomes
            // GONE; a null model therefore leaves the line hidden.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read ItemVM.hideLine
                    androidx.databinding.ObservableBoolean ItemVMHideLine = null;
                    if (ItemVM != null) {
                        ItemVMHideLine = ItemVM.hideLine;
                    }
                    updateRegistration(6, ItemVMHideLine);
                        ItemVMHideLineGet = null;
                    if (ItemVMHideLine != null) {
                        // read ItemVM.hideLine.get()
                        ItemVMHideLineGet = ItemVMHideLine.get();
                    }
                    // mark which branch of the hideLine expression is taken
                    dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(ItemVMHideLineGet) ? 0x800L : 0x400L;
                        // read android.view.View.VISIBLE : android.view.View.GONE
                        ItemVMHideLineViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(ItemVMHideLineGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Writes follow all reads and use the same masks, so a view is touched only when a value
        // it depends on was reread in this pass.
        if ((dirtyFlags & 0xa4L) != 0) {

            // The two views are always set opposite: when isEnded is true, tvEnded is shown and
            // vNotEnded is hidden, and when it is false the reverse applies.
            this.vNotEnded.setVisibility(ItemVMIsEndedViewGONEViewVISIBLE);
            this.tvEnded.setVisibility(ItemVMIsEndedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.vLine.setVisibility(ItemVMHideLineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // A null string, as with a missing model, empties the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTitle, ItemVMContentTitleGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMatchCenterSubtitle, ItemVMSubTitleGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMatchCenterTitle, ItemVMTitleGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgressMatchCenter, ItemVMTaskPercentTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemVM.title
        flag 1 (0x2L): ItemVM.contentTitle
        flag 2 (0x4L): ItemVM.isEnded
        flag 3 (0x8L): ItemVM.taskPercentText
        flag 4 (0x10L): ItemVM.subTitle
        flag 5 (0x20L): itemVM
        flag 6 (0x40L): ItemVM.hideLine
        flag 7 (0x80L): null
    flag mapping end*/
}
