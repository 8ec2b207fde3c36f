/*
 * Concrete binding for the anchor configuration screen: it resolves the layout's views into an
 * eleven-slot array, observes one AnchorConfigViewModel and wires three click targets to that
 * model. A call to setVm or a property change on the model sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the instance lock and, if either bit is
 * set, reattaches the click listeners. The three listener objects are created once and reused, and
 * each one only forwards the click to one view-model method.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AnchorConfigViewModel;

public class ActivityAnchorConfigBindingImpl extends ActivityAnchorConfigBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to their slot in the bindings array for views that carry no binding
    // expression; slots 0 to 3 come from views found by their binding tags, which the constructor
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title, 4);
    sViewsWithIds.put(R.id.iv, 5);
    sViewsWithIds.put(R.id.ic_set, 6);
    sViewsWithIds.put(R.id.tv_live_config, 7);
    sViewsWithIds.put(R.id.ic_car, 8);
    sViewsWithIds.put(R.id.tv_car_config, 9);
    sViewsWithIds.put(R.id.tv_preview, 10);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final CardView cvShopCar;
  // listeners
  public OnClickListenerImpl ivCloseAndroidViewViewOnClickListener;
  public OnClickListenerImpl1 cvTopAndroidViewViewOnClickListener;
  public OnClickListenerImpl2 cvShopCarAndroidViewViewOnClickListener;

  public ActivityAnchorConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, one slot for each bound view index from 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityAnchorConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The literal 1 is the number of observed objects; only the view model is registered, at local
    // field id 0.
    super(bindingComponent, root, 1
        , (CardView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    this.cvTop.setTag(null);
    this.ivClose.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cvShopCar = (CardView) bindings[3];
    this.cvShopCar.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so listeners are set or cleared even before any view model is
    // supplied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rebind; it is assigned rather than ORed because executeBindings
        // does the same work for either bit.
        mDirtyFlags = 0x2L;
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
    // Only variable id 55 is accepted and routed to setVm; any other id returns false so the
    // caller knows the value was not taken here.
    if (55 == variableId) {
      setVm((AnchorConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable AnchorConfigViewModel Vm) {
    // Registers the new model in observer slot 0 before storing it, so later property changes on
    // it arrive through onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under id 55 to anything observing this binding, then schedules
    // executeBindings.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((AnchorConfigViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onViewModelChanged(AnchorConfigViewModel Vm, int fieldId) {
    // Only field id 0 marks the model dirty with bit 0x1 and returns true to ask for a rebind;
    // other field ids are ignored because no view here reads a single property.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a change that arrives while views are
    // being updated sets fresh bits for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        AnchorConfigViewModel vm = mVm;
        OnClickListenerImpl vmLiveConfigAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmShopCarConfigAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the view-model bit and the full-rebind bit; for example, after
        // setVm the flags are 0x1, 0x1 & 0x3 is nonzero, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three local listeners stay null, so the later
                // setOnClickListener calls remove any click handling.
                if (vm != null) {
                    // read vm::liveConfig
                    vmLiveConfigAndroidViewViewOnClickListener = (((ivCloseAndroidViewViewOnClickListener == null) ? (ivCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : ivCloseAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::closePage
                    vmCloseAndroidViewViewOnClickListener = (((cvTopAndroidViewViewOnClickListener == null) ? (cvTopAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : cvTopAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::shopCarConfig
                    vmShopCarConfigAndroidViewViewOnClickListener = (((cvShopCarAndroidViewViewOnClickListener == null) ? (cvShopCarAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : cvShopCarAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cvTop gets the listener that calls liveConfig, ivClose the one that calls closePage,
            // and cvShopCar the one that calls shopCarConfig.
            this.cvTop.setOnClickListener(vmLiveConfigAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(vmCloseAndroidViewViewOnClickListener);
            this.cvShopCar.setOnClickListener(vmShopCarConfigAndroidViewViewOnClickListener);
        }
  }
  public static class OnClickListenerImpl implements View.OnClickListener{
        public AnchorConfigViewModel value;
        /**
         * Stores the model and returns this instance so it can be reused across rebinds; a null
         * model returns null, which would detach the listener.
         */
        public OnClickListenerImpl setValue(AnchorConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Depends on value being non-null, as it is whenever executeBindings attaches this
            // listener.
            this.value.liveConfig(arg0);
        }
    }
  public static class OnClickListenerImpl1 implements View.OnClickListener{
        public AnchorConfigViewModel value;
        public OnClickListenerImpl1 setValue(AnchorConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.closePage(arg0);
        }
    }
  public static class OnClickListenerImpl2 implements View.OnClickListener{
        public AnchorConfigViewModel value;
        public OnClickListenerImpl2 setValue(AnchorConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.shopCarConfig(arg0);
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
