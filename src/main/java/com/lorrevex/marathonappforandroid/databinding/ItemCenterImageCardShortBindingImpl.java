/*
 * Pushes values from a MatchCenterItemRVActivityViewModel into the short image card: title to
 * tvItemMatchCenterTitle, contentTitle to tvItemMatchCenterSubtitle, subTitle to tvLocation, and
 * showLabel to the visibility of ivMatchLabel. The setter and observable callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears the mask under lock,
 * rereads the observables whose bits are set, refreshes their registrations, then writes to the
 * views. Slots 0 to 4 hold title, showLabel, contentTitle, subTitle and the view model, with bits
 * 0x1 to 0x10, and 0x20 forces a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;

public class ItemCenterImageCardShortBindingImpl extends ItemCenterImageCardShortBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only ivItemMatchCenter and tvCountdown are found by id, at indexes 5 and 6, after tagged
    // views 0 to 4, making seven binding slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_match_center, 5);
    sViewsWithIds.put(R.id.tv_countdown, 6);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x20; always accessed
   * under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public ItemCenterImageCardShortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemCenterImageCardShortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 observable slots; bindings[0] is the layout root and becomes vItemMatchCenter.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Tags are cleared only on views reached by index; the two id-only views keep theirs.
    this.ivMatchLabel.setTag(null);
    this.tvItemMatchCenterSubtitle.setTag(null);
    this.tvItemMatchCenterTitle.setTag(null);
    this.tvLocation.setTag(null);
    this.vItemMatchCenter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every update mask below (0x31, 0x32, 0x34, 0x38), so this one bit makes
      // all four view writes run.
      mDirtyFlags = 0x20L;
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
    // Variable id 17 is the only one accepted; any other returns false and changes nothing.
    if (17 == variableId) {
      setItemVM((MatchCenterItemRVActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemVM(@Nullable MatchCenterItemRVActivityViewModel ItemVM) {
    // Registers the view model in slot 4 so its own changes reach onChangeItemVM; bit 0x10 is in
    // every update mask, so a new view model rereads all four observables.
    updateRegistration(4, ItemVM);
    this.mItemVM = ItemVM;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers here differ from the other card binding (showLabel is 1, contentTitle 2), so
    // each cast must match the slot used in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeShowLabel((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeContentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeItemVM((MatchCenterItemRVActivityViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ItemVMTitle,
      int fieldId) {
    // Only fieldId 0 sets the bit and returns true; the other handlers apply the same rule with
    // their own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeShowLabel(androidx.databinding.ObservableBoolean ItemVMShowLabel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContentTitle(
      androidx.databinding.ObservableField<java.lang.String> ItemVMContentTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubTitle(
      androidx.databinding.ObservableField<java.lang.String> ItemVMSubTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemVM(MatchCenterItemRVActivityViewModel ItemVM, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing together under the lock keeps any change made during this pass for
      // the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemVMTitleGet = null;
    int itemVMShowLabelGetIvMatchLabelAndroidVisibility = 0;
    boolean itemVMShowLabelGet = false;
    java.lang.String itemVMContentTitleGet = null;
    androidx.databinding.ObservableBoolean itemVMShowLabel = null;
    java.lang.String itemVMSubTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> itemVMSubTitle = null;
    androidx.databinding.ObservableField<java.lang.String> itemVMContentTitle = null;
    MatchCenterItemRVActivityViewModel itemVM = mItemVM;
    androidx.databinding.ObservableField<java.lang.String> itemVMTitle = null;

    // 0x3f covers bits 0 to 5; with none set, nothing is read and no view is written.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {

        if (itemVM != null) {
          // read ItemVM.title
          itemVMTitle = itemVM.title;
        }
        updateRegistration(0, itemVMTitle);


        if (itemVMTitle != null) {
          // read ItemVM.title.get()
          itemVMTitleGet = itemVMTitle.get();
        }
      }
      // A showLabel change alone sets 0x2; 0x2 & 0x32 is nonzero while 0x2 & 0x31, 0x34 and 0x38
      // are zero, so only ivMatchLabel is updated.
      if ((dirtyFlags & 0x32L) != 0) {

        if (itemVM != null) {
          // read ItemVM.showLabel
          itemVMShowLabel = itemVM.showLabel;
        }
        // Re-registers slot 1 on the current showLabel object; with a null view model the flag
        // stays false and the label becomes GONE.
        updateRegistration(1, itemVMShowLabel);


        if (itemVMShowLabel != null) {
          // read ItemVM.showLabel.get()
          itemVMShowLabelGet = itemVMShowLabel.get();
        }
        if((dirtyFlags & 0x32L) != 0) {
          if(itemVMShowLabelGet) {
              dirtyFlags |= 0x80L;
          }
          else {
              dirtyFlags |= 0x40L;
          }
        }


        // read ItemVM.showLabel.get() ? View.VISIBLE : View.GONE
        itemVMShowLabelGetIvMatchLabelAndroidVisibility = ((itemVMShowLabelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (itemVM != null) {
          // read ItemVM.contentTitle
          itemVMContentTitle = itemVM.contentTitle;
        }
        updateRegistration(2, itemVMContentTitle);


        if (itemVMContentTitle != null) {
          // read ItemVM.contentTitle.get()
          itemVMContentTitleGet = itemVMContentTitle.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (itemVM != null) {
          // read ItemVM.subTitle
          itemVMSubTitle = itemVM.subTitle;
        }
        updateRegistration(3, itemVMSubTitle);


        if (itemVMSubTitle != null) {
          // read ItemVM.subTitle.get()
          itemVMSubTitleGet = itemVMSubTitle.get();
        }
      }
    }
    // View writes follow all reads and reuse the read masks, so untouched views keep their values.
    if ((dirtyFlags & 0x32L) != 0) {

      this.ivMatchLabel.setVisibility(itemVMShowLabelGetIvMatchLabelAndroidVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMatchCenterSubtitle, itemVMContentTitleGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMatchCenterTitle, itemVMTitleGet);
    }
    // subTitle is shown in tvLocation, while contentTitle above fills tvItemMatchCenterSubtitle.
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, itemVMSubTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): ItemVM.title
      flag 1 (0x2L): ItemVM.showLabel
      flag 2 (0x4L): ItemVM.contentTitle
      flag 3 (0x8L): ItemVM.subTitle
      flag 4 (0x10L): ItemVM
      flag 5 (0x20L): null
      flag 6 (0x40L): ItemVM.showLabel.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): ItemVM.showLabel.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
