/*
 * Connects the shop screen layout's views to a ShopViewModel so that two rounded containers
 * forward their clicks to the model's search and toCart methods. The static id table tells
 * mapBindings which slot of the bindings array each view fills, and the second constructor casts
 * those slots into the base class's view fields. setVm and onChangeVm raise bit 0x1 in mDirtyFlags
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the binding's
 * lock, then points both containers' click listeners at the current model, or clears them when the
 * model is null.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the 24-element bindings array. Slots 0 to 2 are not
        // listed here; the constructor casts them as the root rlRoot and the two rounded
        // containers mboundView1 and mboundView2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.ll_classification, 5);
        sViewsWithIds.put(R.id.rl_classification1, 6);
        sViewsWithIds.put(R.id.iv_classification1, 7);
        sViewsWithIds.put(R.id.tv_classification1, 8);
        sViewsWithIds.put(R.id.rl_classification2, 9);
        sViewsWithIds.put(R.id.iv_classification2, 10);
        sViewsWithIds.put(R.id.tv_classification2, 11);
        sViewsWithIds.put(R.id.rl_classification3, 12);
        sViewsWithIds.put(R.id.iv_classification3, 13);
        sViewsWithIds.put(R.id.tv_classification3, 14);
        sViewsWithIds.put(R.id.rl_classification4, 15);
        sViewsWithIds.put(R.id.iv_classification4, 16);
        sViewsWithIds.put(R.id.tv_classification4, 17);
        sViewsWithIds.put(R.id.rl_classification5, 18);
        sViewsWithIds.put(R.id.tv_all_classification, 19);
        sViewsWithIds.put(R.id.rv_content, 20);
        sViewsWithIds.put(R.id.iv_search, 21);
        sViewsWithIds.put(R.id.iv_car, 22);
        sViewsWithIds.put(R.id.tv_goods_count, 23);
    }
    // views
    @NonNull
    public final com.kproduce.roundcorners.RoundRelativeLayout mboundView1;
    @NonNull
    public final com.kproduce.roundcorners.RoundRelativeLayout mboundView2;
    // listeners
    public OnClickListenerImpl mVmToCartAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmSearchAndroidViewViewOnClickListener;

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot number, 23, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 of those is the view model
        // registered in setVm.
        super(bindingComponent, root, 1
            , (com.zhpan.bannerview.BannerViewPager) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView1 = (com.kproduce.roundcorners.RoundRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.kproduce.roundcorners.RoundRelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlRoot.setTag(null);

        // Links this binding to its root view, so the library can later find the binding from that
        // view.
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones;
        // invalidateAll replaces that with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but both bits pass the 0x3 mask in
                // executeBindings, so the next pass still rebinds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id for vm, the same id setVm notifies with; any other id returns
        // false so the caller knows this layout has no such variable.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel Vm) {
        // Observes the model as local field 0, so its change callbacks arrive in onFieldChange
        // with localFieldId 0 and are passed on to onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. executeBindings reads
        // nothing but the model reference itself, so changes to single properties return false and
        // schedule no rebind.
        if (fieldId == com.lorrevex.marathonappforandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset inside the lock, so a change that lands during the pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevex.marathonappforandroid.viewmodel.ShopViewModel vm = mVm;
        OnClickListenerImpl vmToCartAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmSearchAndroidViewViewOnClickListener = null;

        // The mask covers both the model bit and the invalidate bit. Example: setVm on a new
        // binding gives 0x2 | 0x1 = 0x3, which is nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null, both locals stay null and the containers below get null
                // listeners, which removes click handling.
                if (vm != null) {
                    // read vm::toCart
                    if (mVmToCartAndroidViewViewOnClickListener == null) {
                        mVmToCartAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same cached instance here because vm is not null.
                    vmToCartAndroidViewViewOnClickListener = mVmToCartAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::search
                    if (mVmSearchAndroidViewViewOnClickListener == null) {
                        mVmSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmSearchAndroidViewViewOnClickListener = mVmSearchAndroidViewViewOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(vmSearchAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmToCartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ShopViewModel value;
        public OnClickListenerImpl setValue(ShopViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the caller clears the click handler instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toCart(arg0); 
        }
    }
    /**
     * Holds the current model and forwards each clicked view to its search method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public ShopViewModel value;
        public OnClickListenerImpl1 setValue(ShopViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.search(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
