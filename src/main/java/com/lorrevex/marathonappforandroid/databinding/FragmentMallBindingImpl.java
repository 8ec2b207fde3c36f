/*
 * Implements the mall screen binding by linking the view model's observables to a handful of views
 * through a bit set of dirty flags. The constructor finds views through mapBindings and marks
 * everything dirty. setVm and the observable callbacks each set one bit and schedule a rebind.
 * executeBindings then takes the bits under the lock, re-reads only the expressions whose bits are
 * set, re-registers the observable it read, and pushes text, visibility and click listeners to the
 * views. Three small listener classes are cached and reused, and each forwards clicks to a
 * view-model method.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMallViewModel;

public class FragmentMallBindingImpl extends FragmentMallBinding {

  /**
   * No included layouts, so mapBindings has nothing nested to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slots 0 to 5 are missing here because
   * those views are found by tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 6 to 37 line up with the casts in the three-argument constructor, so adding or moving
    // a view means changing both places.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.exception_indicator, 6);
    sViewsWithIds.put(R.id.rl_title, 7);
    sViewsWithIds.put(R.id.v_divider_fixed, 8);
    sViewsWithIds.put(R.id.swipe_refresh, 9);
    sViewsWithIds.put(R.id.app_bar, 10);
    sViewsWithIds.put(R.id.ll_top, 11);
    sViewsWithIds.put(R.id.ll_banner, 12);
    sViewsWithIds.put(R.id.banner, 13);
    sViewsWithIds.put(R.id.indicator, 14);
    sViewsWithIds.put(R.id.rv_classify, 15);
    sViewsWithIds.put(R.id.iv_seckill_announce, 16);
    sViewsWithIds.put(R.id.ll_seckill_double, 17);
    sViewsWithIds.put(R.id.rl_seckill_double_first, 18);
    sViewsWithIds.put(R.id.iv_seckill_double_first, 19);
    sViewsWithIds.put(R.id.tv_seckill_double_first_logo, 20);
    sViewsWithIds.put(R.id.tv_seckill_double_first_desc, 21);
    sViewsWithIds.put(R.id.tv_seckill_double_market_price_first, 22);
    sViewsWithIds.put(R.id.tv_seckill_double_old_price_first, 23);
    sViewsWithIds.put(R.id.rl_seckill_double_second, 24);
    sViewsWithIds.put(R.id.iv_seckill_double_second, 25);
    sViewsWithIds.put(R.id.tv_seckill_double_second_logo, 26);
    sViewsWithIds.put(R.id.tv_seckill_double_second_desc, 27);
    sViewsWithIds.put(R.id.tv_seckill_double_market_price_second, 28);
    sViewsWithIds.put(R.id.tv_seckill_double_old_price_second, 29);
    sViewsWithIds.put(R.id.rl_seckill_single, 30);
    sViewsWithIds.put(R.id.iv_seckill_single, 31);
    sViewsWithIds.put(R.id.tv_seckill_logo, 32);
    sViewsWithIds.put(R.id.tv_seckill_single_desc, 33);
    sViewsWithIds.put(R.id.tv_seckill_single_market_price, 34);
    sViewsWithIds.put(R.id.tv_seckill_single_old_price, 35);
    sViewsWithIds.put(R.id.rv_content, 36);
    sViewsWithIds.put(R.id.iv_cart, 37);
  }
  // views
  @NonNull
  public final TextView tvSearchHint;
  // cached click listeners
  public OnClickListenerImpl goodsClassifyListener;
  /**
   * Cached like goodsClassifyListener: made once, then only its value is swapped on later rebinds.
   */
  public OnClickListenerImpl1 cartListener;
  public OnClickListenerImpl2 searchListener;
  // dirty flag
  public  long mDirtyFlags = -1L;

  public FragmentMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy under root once and fills an array of 38 entries, indices 0
    // to 37, which the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  public FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observer slots, 0 to 4, that updateRegistration and onFieldChange
    // use; e.g. bindings[37] becomes ivCart and bindings[3] becomes ivGoodsClassify, matching the
    // base constructor's parameter order.
    super(bindingComponent, root, 5
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (com.lorrevex.marathonappforandroid.widget.flycobanner.banner.MallBanner) bindings[13]
        , (com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator) bindings[6]
        , (com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator) bindings[14]
        , (android.widget.ImageView) bindings[37]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.view.View) bindings[8]
        );
    // Views in slots 0 to 5 carry binding expressions and are located by their layout tags; each
    // tag is cleared once the view has been found.
    this.ivGoodsClassify.setTag(null);
    // tvSearchHint has no entry in sViewsWithIds, so only this class holds it, taken from slot 2.
    this.tvSearchHint = (android.widget.TextView) bindings[2];
    this.tvSearchHint.setTag(null);
    this.rlCart.setTag(null);
    this.rlRoot.setTag(null);
    this.rlToolbarMall.setTag(null);
    this.tvGoodsCount.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Runs last, after every view field is set, so the first binding pass can touch them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x20 is set, and every mask tested in executeBindings (0x23, 0x26, 0x22, 0x2a,
        // 0x32) includes it, so the first pass evaluates every expression.
        mDirtyFlags = 0x20L;
    }
    // Binding is scheduled rather than done here; views update on the next frame or on
    // executePendingBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including 0x20 from invalidateAll, means executeBindings still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 55 is the generated id of the "vm" variable
    if (55 == variableId) {
      setVm((FragmentMallViewModel) variable);
    }
    else {
      // Any other id returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable FragmentMallViewModel Vm) {
    // Slot 1 is tied to onChangeVm; replacing the model drops the listener on the old one and
    // listens to the new one.
    updateRegistration(1, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 is part of every mask in executeBindings, so a new model re-reads all five
      // expressions and rebuilds the listeners.
      mDirtyFlags |= 0x2L;
    }
    // Notifies anyone observing this binding's own vm property.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration; slots 0 to 4 set bits 0x1,
    // 0x2, 0x4, 0x8 and 0x10 respectively, and a true result has ViewDataBinding schedule a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchHint((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVm((FragmentMallViewModel) object, fieldId);
      case 2 :
        return onChangeShowCart((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeHaveGoods((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeGoodsCount((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVm(FragmentMallViewModel Vm, int fieldId) {
    // Only fieldId 0, a change of the whole object, marks the model dirty; any other property id
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSearchHint(ObservableField<java.lang.String> VmSearchHint, int fieldId) {
    // An ObservableField reports set() with fieldId 0, so each new hint value sets bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeShowCart(ObservableBoolean VmShowCart, int fieldId) {
    // Sets bit 0x4, which is tested only by the showCart block and the cart visibility update.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHaveGoods(ObservableBoolean VmHaveGoods, int fieldId) {
    // Sets bit 0x8, which reaches only the goods-count visibility path through mask 0x2a.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeGoodsCount(ObservableField<java.lang.String> VmGoodsCount, int fieldId) {
    // Sets bit 0x10, which reaches only the goods-count text path through mask 0x32.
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
      // The flags are copied and cleared under the lock, so a change that arrives while views are
      // being updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmSearchHintGet = null;
    int vmShowCartViewVISIBLEVmShowCartViewGONE = 0;
    boolean vmShowCartGet = false;
    int vmHaveGoodsViewVISIBLEVmHaveGoodsViewGONE = 0;
    java.lang.String vmGoodsCountGet = null;
    boolean vmHaveGoodsGet = false;
    FragmentMallViewModel vm = mVm;
    FragmentMallBindingImpl.OnClickListenerImpl vmGoodsClassifyJavaLangObjectAndroidViewViewJavaLangObject = null;
    FragmentMallBindingImpl.OnClickListenerImpl1 vmToCartJavaLangObjectAndroidViewViewJavaLangObject = null;
    ObservableField<java.lang.String> vmSearchHint = null;
    ObservableBoolean vmShowCart = null;
    ObservableBoolean vmHaveGoods = null;
    FragmentMallBindingImpl.OnClickListenerImpl2 vmSearchJavaLangObjectAndroidViewViewJavaLangObject = null;
    ObservableField<java.lang.String> vmGoodsCount = null;

    // 0x3f covers flags 0 to 5; with none of them set, nothing is read and no view is changed.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Runs on hint, vm or full invalidation; e.g. after showCart changes the flags are 0x4, 0x4
      // & 0x23 is 0, and the hint is left alone.
      if ((dirtyFlags & 0x23L) != 0) {

        if (vm != null) {
          // read vm.searchHint
          vmSearchHint = vm.getSearchHint();
        }
        // Runs even when the field is null, which releases slot 0 from whatever field it watched
        // before.
        updateRegistration(0, vmSearchHint);

        if (vmSearchHint != null) {
          // read vm.searchHint.get()
          vmSearchHintGet = vmSearchHint.get();
        }
      }
      // With a null model or field, vmShowCartGet stays false and the cart ends up GONE.
      if ((dirtyFlags & 0x26L) != 0) {

        if (vm != null) {
          // read vm.showCart
          vmShowCart = vm.getShowCart();
        }
        // Re-registers slot 2 so later set() calls on the current showCart field reach
        // onChangeShowCart.
        updateRegistration(2, vmShowCart);

        if (vmShowCart != null) {
          // read vm.showCart.get()
          vmShowCartGet = vmShowCart.get();
        }
        if((dirtyFlags & 0x26L) != 0) {
          if(vmShowCartGet) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


        // read vm.showCart ? View.VISIBLE : View.GONE
        vmShowCartViewVISIBLEVmShowCartViewGONE = ((vmShowCartGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Listeners depend only on the model, so they are rebuilt only for bit 0x2 or a full
      // invalidation.
      if ((dirtyFlags & 0x22L) != 0) {

        // With a null model the three locals stay null, and the setOnClickListener calls below
        // clear the old listeners.
        if (vm != null) {
          // read vm::goodsClassify
          vmGoodsClassifyJavaLangObjectAndroidViewViewJavaLangObject = (((goodsClassifyListener == null) ? (goodsClassifyListener = new OnClickListenerImpl()) : goodsClassifyListener).setValue(vm));
          // read vm::toCart
          vmToCartJavaLangObjectAndroidViewViewJavaLangObject = (((cartListener == null) ? (cartListener = new OnClickListenerImpl1()) : cartListener).setValue(vm));
          // read vm::search
          vmSearchJavaLangObjectAndroidViewViewJavaLangObject = (((searchListener == null) ? (searchListener = new OnClickListenerImpl2()) : searchListener).setValue(vm));
        }
      }
      // haveGoods drives visibility only; the count text is handled separately under mask 0x32.
      if ((dirtyFlags & 0x2aL) != 0) {

        if (vm != null) {
          // read vm.haveGoods
          vmHaveGoods = vm.getHaveGoods();
        }
        updateRegistration(3, vmHaveGoods);

        if (vmHaveGoods != null) {
          // read vm.haveGoods.get()
          vmHaveGoodsGet = vmHaveGoods.get();
        }
        if((dirtyFlags & 0x2aL) != 0) {
          if(vmHaveGoodsGet) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


        // read vm.haveGoods ? View.VISIBLE : View.GONE
        vmHaveGoodsViewVISIBLEVmHaveGoodsViewGONE = ((vmHaveGoodsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // A null model or a null goodsCount field leaves the text null, which clears the count
      // label.
      if ((dirtyFlags & 0x32L) != 0) {

        if (vm != null) {
          // read vm.goodsCount
          vmGoodsCount = vm.getGoodsCount();
        }
        updateRegistration(4, vmGoodsCount);

        if (vmGoodsCount != null) {
          // read vm.goodsCount.get()
          vmGoodsCountGet = vmGoodsCount.get();
        }
      }
    }
    // View writes come after all reads, and each is guarded by the same mask as the read that fed
    // it, so an untouched value is never written with its default.
    if ((dirtyFlags & 0x22L) != 0) {

      this.ivGoodsClassify.setOnClickListener(vmGoodsClassifyJavaLangObjectAndroidViewViewJavaLangObject);
      this.rlCart.setOnClickListener(vmToCartJavaLangObjectAndroidViewViewJavaLangObject);
      this.rlToolbarMall.setOnClickListener(vmSearchJavaLangObjectAndroidViewViewJavaLangObject);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      // The binding adapter leaves the view alone when the text is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchHint, vmSearchHintGet);
    }
    if ((dirtyFlags & 0x26L) != 0) {

      this.rlCart.setVisibility(vmShowCartViewVISIBLEVmShowCartViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCount, vmGoodsCountGet);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

      // Text and visibility of tvGoodsCount come from different observables, so either can change
      // without the other being rewritten.
      this.tvGoodsCount.setVisibility(vmHaveGoodsViewVISIBLEVmHaveGoodsViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model the click is sent to; setValue replaces it on each rebind that sets bit 0x2.
     */
    public FragmentMallViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's goodsClassify method.
      value.goodsClassify(arg0); 
    }

    /**
     * Returns null for a null model, so the caller installs no listener rather than one with no
     * target.
     */
    public OnClickListenerImpl setValue(FragmentMallViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
}
  /**
   * Same pattern as OnClickListenerImpl, but forwards clicks to the model's toCart method; it is
   * attached to rlCart.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    public FragmentMallViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      value.toCart(arg0); 
    }

    public OnClickListenerImpl1 setValue(FragmentMallViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
}
  /**
   * Same pattern again, forwarding clicks to search; it is attached to the whole rlToolbarMall
   * row.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    public FragmentMallViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
      value.search(arg0); 
    }

    public OnClickListenerImpl2 setValue(FragmentMallViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
}
  /* flag mapping
        flag 0 (0x1L): vm.searchHint
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.showCart
        flag 3 (0x8L): vm.haveGoods
        flag 4 (0x10L): vm.goodsCount
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.showCart ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.showCart ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.haveGoods ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.haveGoods ? View.VISIBLE : View.GONE
    flag mapping end*/
}
