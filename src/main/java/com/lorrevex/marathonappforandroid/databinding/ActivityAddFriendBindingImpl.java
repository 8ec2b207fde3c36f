/*
 * Binds an AddFriendViewModel to the add friend layout. Clicks on the text views in slots 1, 2 and
 * 3 call the model's addressBookFriend, wechatFriend and qqFriend. The layout in slot 4 is shown
 * while recommendData is true, and the text in slot 5 and the moments list are shown while
 * haveRecommendMoment is true. Every setter and change callback sets a bit in mDirtyFlags and asks
 * for a rebind: 0x1 for haveRecommendMoment, 0x2 for the model, 0x4 for recommendData and 0x8 for
 * a full refresh. executeBindings then clears the bits and updates only the views whose inputs are
 * marked.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.AddFriendViewModel;
import com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator;

public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 7 to 11; slots 0 to 6 hold the views this binding
        // updates, and the constructor reads them by index.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.tv_recomment_title, 9);
        sViewsWithIds.put(R.id.vp_recommend, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView5;
    // listeners
    public OnClickListenerImpl qqFriendListener;
    public OnClickListenerImpl1 addressBookFriendListener;
    public OnClickListenerImpl2 wechatFriendListener;

    public ActivityAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each indexed view from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for haveRecommendMoment, 1 for the model and 2 for recommendData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RoundCornerIndicator) bindings[11]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[7]
            , (TextView) bindings[9]
            , (View) bindings[8]
            , (ViewPager) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvRecommendMoments.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full refresh bit, and each mask below (0xb, 0xe, 0xa) includes it, so
                // the first pass sets every listener and visibility.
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
        boolean variableSet = true;
        // 55: vm
        if (55 == variableId) {
            setVm((AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AddFriendViewModel Vm) {
        // Slot 1 watches the model itself; passing null only removes the previous observer.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered in; an unknown slot returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHaveRecommendMoment((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVm((AddFriendViewModel) object, fieldId);
            case 2 :
                return onChangeRecommendData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHaveRecommendMoment(ObservableBoolean observable, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks the moment views dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(AddFriendViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecommendData(ObservableBoolean observable, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int haveRecommendMomentBooleanViewGONEViewVISIBLE = 0;
        boolean recommendDataBoolean = false;
        ObservableBoolean haveRecommendMoment = null;
        ObservableBoolean recommendData = null;
        AddFriendViewModel vm = mVm;
        boolean haveRecommendMomentBoolean = false;
        int recommendDataViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8, 0x2 or 0x1. Example: toggling haveRecommendMoment sets only 0x1, so this
            // block runs while the 0xe block is skipped, and only the moment views change.
            if ((dirtyFlags & 0xbL) != 0) {
                // read vm.haveRecommendMoment
                haveRecommendMoment = ((vm   != null) ? vm.getHaveRecommendMoment() : null);

                // Re-registering on each pass keeps slot 0 on the current model's
                // haveRecommendMoment, or empty when the model is null.
                updateRegistration(0, haveRecommendMoment);

                // read vm.haveRecommendMoment.get()
                haveRecommendMomentBoolean = ((haveRecommendMoment) != null) ? haveRecommendMoment.get() : (false);
                if ((dirtyFlags & 0xbL) != 0) {

                    if(haveRecommendMomentBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read vm.haveRecommendMoment.get() ? View.VISIBLE : View.GONE
                haveRecommendMomentBooleanViewGONEViewVISIBLE = ((haveRecommendMomentBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x8, 0x2 or 0x4, so recommendData visibility is recomputed on a full refresh,
            // a new model or a change to the flag itself.
            if ((dirtyFlags & 0xeL) != 0) {
                // read vm.recommendData
                recommendData = ((vm   != null) ? vm.getRecommendData() : null);

                // Keeps slot 2 observing the recommendData of the current model.
                updateRegistration(2, recommendData);

                // read vm.recommendData.get()
                recommendDataBoolean = ((recommendData) != null) ? recommendData.get() : (false);
                if ((dirtyFlags & 0xeL) != 0) {

                    if(recommendDataBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read vm.recommendData.get() ? View.VISIBLE : View.GONE
                recommendDataViewGONEViewVISIBLE = ((recommendDataBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        View.OnClickListener vmWechatFriendWechatFriendAndroidViewViewVmJavaLangObjectNullVmWechatFriend = null;
        View.OnClickListener vmAddressBookFriendAddressBookFriendAndroidViewViewVmJavaLangObjectNullVmAddressBookFriend = null;
        View.OnClickListener vmQqFriendQqFriendAndroidViewViewVmJavaLangObjectNullVmQqFriend = null;

        // 0xa is a full refresh or a new model; the click handlers depend on no observable, so
        // flag toggles leave them untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                // read vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                // read vm != null ? vm::qqFriend : null
                vmQqFriendQqFriendAndroidViewViewVmJavaLangObjectNullVmQqFriend = ((vmJavaLangObjectNull) ? (((((((((vmJavaLangObjectNull) ? (qqFriendListener == null) : false) ? (qqFriendListener = new OnClickListenerImpl()) : qqFriendListener)).setValue(vm)))))) : (null));

                // read vm != null ? vm::addressBookFriend : null
                vmAddressBookFriendAddressBookFriendAndroidViewViewVmJavaLangObjectNullVmAddressBookFriend = ((vmJavaLangObjectNull) ? (((((((((vmJavaLangObjectNull) ? (addressBookFriendListener == null) : false) ? (addressBookFriendListener = new OnClickListenerImpl1()) : addressBookFriendListener)).setValue(vm)))))) : (null));

                // read vm != null ? vm::wechatFriend : null
                vmWechatFriendWechatFriendAndroidViewViewVmJavaLangObjectNullVmWechatFriend = ((vmJavaLangObjectNull) ? (((((((((vmJavaLangObjectNull) ? (wechatFriendListener == null) : false) ? (wechatFriendListener = new OnClickListenerImpl2()) : wechatFriendListener)).setValue(vm)))))) : (null));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler removes the previous click listener, so with no model the three
            // buttons do nothing.
            this.mboundView1.setOnClickListener(vmAddressBookFriendAddressBookFriendAndroidViewViewVmJavaLangObjectNullVmAddressBookFriend);
            this.mboundView2.setOnClickListener(vmWechatFriendWechatFriendAndroidViewViewVmJavaLangObjectNullVmWechatFriend);
            this.mboundView3.setOnClickListener(vmQqFriendQqFriendAndroidViewViewVmJavaLangObjectNullVmQqFriend);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView4.setVisibility(recommendDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The label and the list share one visibility value, so they always appear and
            // disappear together.
            this.mboundView5.setVisibility(haveRecommendMomentBooleanViewGONEViewVISIBLE);
            this.rvRecommendMoments.setVisibility(haveRecommendMomentBooleanViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public AddFriendViewModel value;
        public OnClickListenerImpl setValue(AddFriendViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed whose onClick would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.qqFriend(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public AddFriendViewModel value;
        public OnClickListenerImpl1 setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addressBookFriend(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public AddFriendViewModel value;
        public OnClickListenerImpl2 setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.wechatFriend(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    // 0: haveRecommendMoment
    // 2: recommendData

}
