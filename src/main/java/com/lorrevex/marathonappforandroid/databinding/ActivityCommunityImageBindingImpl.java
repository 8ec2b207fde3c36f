/*
 * Keeps the community image screen's views in step with a CommunityImageViewModel. It fills the
 * title text and the like, comment and collect counts from the model's observable string fields,
 * and wires four click areas to the model's click methods. setVm and onFieldChange only set bits
 * in a shared 64-bit dirty mask and ask for a rebind. executeBindings later takes and clears that
 * mask under the object lock and refreshes only the views whose bits are set. Bits 0 to 4 stand
 * for title, vm, likeNum, commentNum and collectNum, and bit 5 (0x20) forces a full refresh.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;

public class ActivityCommunityImageBindingImpl extends ActivityCommunityImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the toolbar, pager, bottom bar and the collect and like icons fixed slots 9 to 13
        // in the array that mapBindings fills, found by layout id; the constructor reads the
        // remaining views from slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.vp_content, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.iv_collect, 12);
        sViewsWithIds.put(R.id.iv_like, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // variables
    public OnClickListenerImpl mVmCollectClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmShareClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmCommentClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmLikeClickAndroidViewViewOnClickListener;

    public ActivityCommunityImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest index 13 read by the other constructor;
        // a smaller count would leave those reads out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots watched through updateRegistration, matching cases 0
        // to 4 of onFieldChange; the casts fix the view type at each slot, so a layout view of
        // another type fails here with a ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tag that mapBindings used to locate each expression-bound view; the id-only
        // views in slots 9 to 13 are left as they are.
        this.ivShare.setTag(null);
        this.llCollect.setTag(null);
        this.llComment.setTag(null);
        this.llLike.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCollectCount.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvLikeCount.setTag(null);
        // setRootTag associates this binding with the root view, then invalidateAll sets bit 0x20
        // and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 alone is enough, because every mask tested in
        // executeBindings contains 0x20, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one raised by a change that arrived after the
        // last executeBindings took the mask.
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
        // Only id 55 is accepted, the same id setVm passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel Vm) {
        // Slot 1 watches the model object itself, so its change signals reach onChangeVm; bit 0x2
        // appears in every mask below, so the next pass rereads all four fields and rebuilds the
        // listeners.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its vm variable changed; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 title, 1 vm, 2 likeNum, 3
        // commentNum, 4 collectNum. Each handler sets its slot's bit and returns true to ask for a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel) object, fieldId);
            case 2 :
                return onChangeVmLikeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCommentNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCollectNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the title dirty; any other id returns
        // false and no rebind follows. Bit 0x1 is tested only by mask 0x23, so only the title view
        // is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVm(com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel Vm, int fieldId) {
        // A model-wide change sets 0x2, which every mask below contains, so listeners and all four
        // texts are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLikeNum(androidx.databinding.ObservableField<java.lang.String> VmLikeNum, int fieldId) {
        // Bit 0x4 is tested only by mask 0x26, so a like count change rewrites tvLikeCount alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCommentNum(androidx.databinding.ObservableField<java.lang.String> VmCommentNum, int fieldId) {
        // Bit 0x8 is tested only by mask 0x2a, so only tvCommentCount is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCollectNum(androidx.databinding.ObservableField<java.lang.String> VmCollectNum, int fieldId) {
        // Bit 0x10 is tested only by mask 0x32, so only tvCollectCount is rewritten.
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
        // Reading and zeroing the mask in one locked step means a change that lands while views
        // are being set raises a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel vm = mVm;
        java.lang.String vmCollectNumGet = null;
        android.view.View.OnClickListener vmCollectClickAndroidViewViewOnClickListener = null;
        java.lang.String vmLikeNumGet = null;
        java.lang.String vmCommentNumGet = null;
        android.view.View.OnClickListener vmLikeClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        android.view.View.OnClickListener vmShareClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmLikeNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmCommentNum = null;
        androidx.databinding.ObservableField<java.lang.String> vmCollectNum = null;
        android.view.View.OnClickListener vmCommentClickAndroidViewViewOnClickListener = null;

        // Worked case: only likeNum changed, so dirtyFlags is 0x4. 0x3f matches, 0x22, 0x23, 0x2a
        // and 0x32 do not, and 0x26 does, so only likeNum is read and only tvLikeCount is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners are rebuilt only on the model or full-refresh bit. With vm null all four
            // stay null, and the setOnClickListener calls below then clear any earlier handlers.
            if ((dirtyFlags & 0x22L) != 0) {

                // Each listener object is created once and kept in its field; setValue points it
                // at the current vm, so later passes reuse the same instance.
                if (vm != null) {
                    // read vm.collectClick
                    vmCollectClickAndroidViewViewOnClickListener = (((mVmCollectClickAndroidViewViewOnClickListener == null) ? (mVmCollectClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmCollectClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.shareClick
                    vmShareClickAndroidViewViewOnClickListener = (((mVmShareClickAndroidViewViewOnClickListener == null) ? (mVmShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmShareClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.commentClick
                    vmCommentClickAndroidViewViewOnClickListener = (((mVmCommentClickAndroidViewViewOnClickListener == null) ? (mVmCommentClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmCommentClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.likeClick
                    vmLikeClickAndroidViewViewOnClickListener = (((mVmLikeClickAndroidViewViewOnClickListener == null) ? (mVmLikeClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmLikeClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {


                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // Moves slot 0 onto the title field of the current vm, or onto null when there
                    // is none, so later edits to that field come back through onChangeVmTitle.
                    updateRegistration(0, vmTitle);


                    // A null vm or a null field leaves vmTitleGet null, and the title view is then
                    // given null.
                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {


                    if (vm != null) {
                        // read vm.likeNum
                        vmLikeNum = vm.getLikeNum();
                    }
                    // Same pattern as the title: slot 2 follows the current likeNum field, and a
                    // null anywhere leaves the text null.
                    updateRegistration(2, vmLikeNum);


                    if (vmLikeNum != null) {
                        // read vm.likeNum.get()
                        vmLikeNumGet = vmLikeNum.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (vm != null) {
                        // read vm.commentNum
                        vmCommentNum = vm.getCommentNum();
                    }
                    // Slot 3 follows commentNum the same way.
                    updateRegistration(3, vmCommentNum);


                    if (vmCommentNum != null) {
                        // read vm.commentNum.get()
                        vmCommentNumGet = vmCommentNum.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (vm != null) {
                        // read vm.collectNum
                        vmCollectNum = vm.getCollectNum();
                    }
                    // Slot 4 follows collectNum the same way.
                    updateRegistration(4, vmCollectNum);


                    if (vmCollectNum != null) {
                        // read vm.collectNum.get()
                        vmCollectNumGet = vmCollectNum.get();
                    }
            }
        }
        // Uses the same masks as the read blocks above, so a view is written only in passes that
        // recomputed its value; otherwise the still-null local would wipe the view.
        if ((dirtyFlags & 0x22L) != 0) {

            this.ivShare.setOnClickListener(vmShareClickAndroidViewViewOnClickListener);
            this.llCollect.setOnClickListener(vmCollectClickAndroidViewViewOnClickListener);
            this.llComment.setOnClickListener(vmCommentClickAndroidViewViewOnClickListener);
            this.llLike.setOnClickListener(vmLikeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollectCount, vmCollectNumGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, vmCommentNumGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, vmLikeNumGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model the click is forwarded to. setValue returns this instance for a non-null model and
         * null for a null one, which is what the caller stores as the listener.
         */
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value;
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to collectClick on the stored model.
            this.value.collectClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to shareClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value;
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to commentClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value;
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.commentClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards to likeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value;
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.CommunityImageViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.likeClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.likeNum
        flag 3 (0x8L): vm.commentNum
        flag 4 (0x10L): vm.collectNum
        flag 5 (0x20L): null
    flag mapping end*/
}
