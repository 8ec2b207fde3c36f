/*
 * Keeps the image card's text and visibility views in step with a
 * MatchCenterItemRVActivityViewModel through a bit mask of pending changes. setItemVM and the
 * per-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears the mask under the same lock, rereads just the observables whose bits are set,
 * re-registers listeners on them, then writes titles and visibilities. Each observable has one
 * local slot and matching bit (title 0, contentTitle 1, expire 2, subTitle 3, view model 4,
 * hideLine 5), and bit 0x40 forces a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.MatchCenterItemRVActivityViewModel;

public class ItemCenterImageCardOneBindingImpl extends ItemCenterImageCardOneBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views found only by id get binding indexes 6 to 9, after the tagged views at 0 to 5, which
    // is why mapBindings is asked for ten slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_item_match_center, 6);
    sViewsWithIds.put(R.id.iv_item_match_center, 7);
    sViewsWithIds.put(R.id.ll_item_match_center_flag, 8);
    sViewsWithIds.put(R.id.tv_match_title_right_count_down, 9);
  }

  // views
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final View vExpireMark;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final View vHideLine;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40 before any
   * bind runs. Every read and write happens inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public ItemCenterImageCardOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns the ten views by index; the second constructor casts
    // each one to its type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemCenterImageCardOneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observable slots, 0 to 5, used by updateRegistration and onFieldChange;
    // index 3 feeds tvTitle, 4 feeds tvSubtitle, and 6 to 9 the id-only views.
    super(bindingComponent, root, 6
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        );
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    // Each view reached by index has its tag cleared once it is stored.
    this.llRoot.setTag(null);
    this.vExpireMark = (android.view.View) bindings[1];
    this.vExpireMark.setTag(null);
    this.tvContentTitle = (android.widget.TextView) bindings[2];
    this.tvContentTitle.setTag(null);
    this.vHideLine = (android.view.View) bindings[5];
    this.vHideLine.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Schedules a first full bind so the views show view-model values without waiting for a field
    // change.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x40 alone is enough because every update mask in executeBindings
      // contains it, for example 0x40 & 0x51 is nonzero, so all five view writes run.
      mDirtyFlags = 0x40L;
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
    // Only variable id 17 is accepted; any other id returns false and leaves the view model
    // untouched.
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
    // Registers the view model in slot 4 before storing it, so its later changes reach
    // onChangeItemVM. Bit 0x10 is part of every update mask, so a new view model refreshes all
    // five views.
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
    // Dispatches by local slot; each cast matches the object registered in that slot by
    // updateRegistration, and an unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeContentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeExpire((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeItemVM((MatchCenterItemRVActivityViewModel) object, fieldId);
      case 5 :
        return onChangeHideLine((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ItemVMTitle,
      int fieldId) {
    // Only fieldId 0 marks the bit and returns true; any other id is ignored. The five handlers
    // below follow the same rule, each with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeContentTitle(
      androidx.databinding.ObservableField<java.lang.String> ItemVMContentTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeExpire(androidx.databinding.ObservableBoolean ItemVMExpire, int fieldId) {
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
  public final boolean onChangeHideLine(androidx.databinding.ObservableBoolean ItemVMHideLine,
      int fieldId) {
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
    synchronized(this) {
      // Copies and clears the mask inside the lock, so a change arriving during this pass sets a
      // fresh bit for the next rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemVMContentTitleGet = null;
    int itemVMExpireGetVExpireMarkAndroidVisibility = 0;
    boolean itemVMExpireGet = false;
    java.lang.String itemVMSubTitleGet = null;
    androidx.databinding.ObservableBoolean itemVMExpire = null;
    androidx.databinding.ObservableField<java.lang.String> itemVMContentTitle = null;
    MatchCenterItemRVActivityViewModel itemVM = mItemVM;
    androidx.databinding.ObservableField<java.lang.String> itemVMSubTitle = null;
    int itemVMHideLineGetVHideLineAndroidVisibility = 0;
    boolean itemVMHideLineGet = false;
    androidx.databinding.ObservableBoolean itemVMHideLine = null;
    androidx.databinding.ObservableField<java.lang.String> itemVMTitle = null;
    java.lang.String itemVMTitleGet = null;

    // 0x7f covers bits 0 to 6; if none is set, no observable is read, and each view write below is
    // skipped too because its mask lies within 0x7f.
    if ((dirtyFlags & 0x7fL) != 0) {


      // Each group mask is one field bit plus 0x10 and 0x40. With only a title change (0x1), 0x1 &
      // 0x54 is zero, so expire is neither reread nor written.
      if ((dirtyFlags & 0x51L) != 0) {

        if (itemVM != null) {
          // read ItemVM.title
          itemVMTitle = itemVM.title;
        }
        // Re-registers slot 0 against the current title object, so swapping the view model moves
        // the listener to the new field. With a null view model the text stays null and setText
        // receives null.
        updateRegistration(0, itemVMTitle);


        if (itemVMTitle != null) {
          // read ItemVM.title.get()
          itemVMTitleGet = itemVMTitle.get();
        }
      }
      if ((dirtyFlags & 0x52L) != 0) {

        if (itemVM != null) {
          // read ItemVM.contentTitle
          itemVMContentTitle = itemVM.contentTitle;
        }
        updateRegistration(1, itemVMContentTitle);


        if (itemVMContentTitle != null) {
          // read ItemVM.contentTitle.get()
          itemVMContentTitleGet = itemVMContentTitle.get();
        }
      }
      if ((dirtyFlags & 0x54L) != 0) {

        if (itemVM != null) {
          // read ItemVM.expire
          itemVMExpire = itemVM.expire;
        }
        updateRegistration(2, itemVMExpire);


        if (itemVMExpire != null) {
          // read ItemVM.expire.get()
          itemVMExpireGet = itemVMExpire.get();
        }
        if((dirtyFlags & 0x54L) != 0) {
          if(itemVMExpireGet) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }


        // read ItemVM.expire.get() ? View.VISIBLE : View.GONE
        itemVMExpireGetVExpireMarkAndroidVisibility = ((itemVMExpireGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x58L) != 0) {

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
      if ((dirtyFlags & 0x70L) != 0) {

        if (itemVM != null) {
          // read ItemVM.hideLine
          itemVMHideLine = itemVM.hideLine;
        }
        updateRegistration(5, itemVMHideLine);


        if (itemVMHideLine != null) {
          // read ItemVM.hideLine.get()
          itemVMHideLineGet = itemVMHideLine.get();
        }
        if((dirtyFlags & 0x70L) != 0) {
          if(itemVMHideLineGet) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }
        if((dirtyFlags & 0x70L) != 0) {

            // Same rule as expire: hideLine true shows vHideLine, and false or missing hides it
            // with GONE.
            itemVMHideLineGetVHideLineAndroidVisibility = ((itemVMHideLineGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
      }
    }
    // Writes happen only after all reads, each under the same mask as its read, so a view whose
    // input did not change keeps its current value.
    if ((dirtyFlags & 0x54L) != 0) {

      this.vExpireMark.setVisibility(itemVMExpireGetVExpireMarkAndroidVisibility);
    }
    if ((dirtyFlags & 0x52L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTitle, itemVMContentTitleGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      this.vHideLine.setVisibility(itemVMHideLineGetVHideLineAndroidVisibility);
    }
    if ((dirtyFlags & 0x58L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemVMSubTitleGet);
    }
    if ((dirtyFlags & 0x51L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemVMTitleGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): ItemVM.title
      flag 1 (0x2L): ItemVM.contentTitle
      flag 2 (0x4L): ItemVM.expire
      flag 3 (0x8L): ItemVM.subTitle
      flag 4 (0x10L): ItemVM
      flag 5 (0x20L): ItemVM.hideLine
      flag 6 (0x40L): null
      flag 7 (0x80L): ItemVM.hideLine.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): ItemVM.hideLine.get() ? View.VISIBLE : View.GONE
      flag 9 (0x200L): ItemVM.expire.get() ? View.VISIBLE : View.GONE
      flag 10 (0x400L): ItemVM.expire.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
