/*
 * Maps the follow-moment item layout's 30 views that have ids into a 31-slot array and passes them
 * to the base class in slot order, keeping the root LinearLayout itself. Two view models can be
 * set, either through their typed setters or by BR id through setVariable, but they are only
 * stored. No flag is set and no rebind is requested; executeBindings writes nothing and just
 * clears the dirty flags.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.BR;
import com.lorrevex.marathonappforandroid.R;

public class ItemFollowMomentBindingImpl extends ItemFollowMomentBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slots 1 to 30 follow the order of the base constructor's parameters; adding a view needs a
    // new id, the next free slot, a matching cast and a larger count in mapBindings.
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.iv_collect, 2);
    sViewsWithIds.put(R.id.iv_like, 3);
    sViewsWithIds.put(R.id.iv_share, 4);
    sViewsWithIds.put(R.id.iv_vip, 5);
    sViewsWithIds.put(R.id.layout_single_match, 6);
    sViewsWithIds.put(R.id.layout_single_spu, 7);
    sViewsWithIds.put(R.id.ll_collect, 8);
    sViewsWithIds.put(R.id.ll_comment, 9);
    sViewsWithIds.put(R.id.ll_comment_content, 10);
    sViewsWithIds.put(R.id.ll_like, 11);
    sViewsWithIds.put(R.id.rl_match, 12);
    sViewsWithIds.put(R.id.rl_spu, 13);
    sViewsWithIds.put(R.id.rl_user, 14);
    sViewsWithIds.put(R.id.rv_double_match, 15);
    sViewsWithIds.put(R.id.rv_double_spu, 16);
    sViewsWithIds.put(R.id.rv_label, 17);
    sViewsWithIds.put(R.id.rv_photo, 18);
    sViewsWithIds.put(R.id.tv_collect_count, 19);
    sViewsWithIds.put(R.id.tv_comment_count, 20);
    sViewsWithIds.put(R.id.tv_comment_one, 21);
    sViewsWithIds.put(R.id.tv_comment_two, 22);
    sViewsWithIds.put(R.id.tv_content, 23);
    sViewsWithIds.put(R.id.tv_follow, 24);
    sViewsWithIds.put(R.id.tv_head_line, 25);
    sViewsWithIds.put(R.id.tv_like_count, 26);
    sViewsWithIds.put(R.id.tv_nickname, 27);
    sViewsWithIds.put(R.id.tv_show_more, 28);
    sViewsWithIds.put(R.id.tv_time, 29);
    sViewsWithIds.put(R.id.tv_to_comment, 30);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ItemFollowMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 = the root plus 30 views with ids; the count must cover the highest slot, 30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  public ItemFollowMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields are observed. Each cast must match the view type in the layout, or
    // construction throws ClassCastException; slots 6 and 7 are plain Views.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x4 flag so that the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x4 bit is set; the setters below never set the addFriendVM or followVM bits.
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
    // Ids are compared with the BR constants, and the value is cast to that model type, so a
    // mismatched object throws ClassCastException; an unknown id returns false.
    if (BR.addFriendVM == variableId) {
      setAddFriendVM((com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel) variable);
    }
    else if (BR.followVM == variableId) {
      setFollowVM((com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAddFriendVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel AddFriendVM) {
    // Only stored: nothing in this layout reads it.
    this.mAddFriendVM = AddFriendVM;
  }

  @Override
  public void setFollowVM(@Nullable com.lorrevex.marathonappforandroid.viewmodel.FollowViewModel FollowVM) {
    // Only stored: nothing in this layout reads it.
    this.mFollowVM = FollowVM;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered, so there are no changes to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound from the view models; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): addFriendVM
      flag 1 (0x2L): followVM
      flag 2 (0x4L): null
    flag mapping end*/
}
