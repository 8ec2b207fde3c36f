/*
 * Connects the discuss screen's view hierarchy to a DiscussActivityViewModel. The view model's
 * back and share methods become the click handlers of two image views, and every other view is
 * only exposed as a typed field. Construction fills a 76-slot array from the root view and passes
 * the slots to the superclass in its parameter order. setVm and change callbacks from the view
 * model set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits under the same lock and installs or removes the two listeners, which are created once and
 * reused.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.DiscussActivityViewModel;

public class ActivityDiscussBindingImpl extends ActivityDiscussBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a layout view id to its slot in the bindings array, and slots 3 to 75 are found
        // this way. Slots 0 to 2 are absent because those views are found through their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout_match_center, 3);
        sViewsWithIds.put(R.id.iv_top_image, 4);
        // This entry uses a raw numeric id instead of an R.id constant; its slot 5 is cast to a
        // TextView in the constructor below.
        sViewsWithIds.put(2131298209, 5);
        sViewsWithIds.put(R.id.rl_canyu, 6);
        sViewsWithIds.put(R.id.tv_canyu, 7);
        sViewsWithIds.put(R.id.tv_yuan, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.ll_choice, 10);
        sViewsWithIds.put(R.id.rl_choice_left, 11);
        sViewsWithIds.put(R.id.iv_left_dui, 12);
        sViewsWithIds.put(R.id.tv_choice_left, 13);
        sViewsWithIds.put(R.id.rl_choice_right, 14);
        sViewsWithIds.put(R.id.iv_right_dui, 15);
        sViewsWithIds.put(R.id.tv_choice_right, 16);
        sViewsWithIds.put(R.id.rl_kaijiang_top, 17);
        sViewsWithIds.put(R.id.tv_kaijiang_date, 18);
        sViewsWithIds.put(R.id.iv_kaijiang_jiantou, 19);
        sViewsWithIds.put(R.id.tv_kaijiang, 20);
        sViewsWithIds.put(R.id.tv_weikaijiang, 21);
        sViewsWithIds.put(R.id.tv_kaijiang_explain, 22);
        sViewsWithIds.put(R.id.rl_vote, 23);
        sViewsWithIds.put(R.id.tv_left_content_vote, 24);
        sViewsWithIds.put(R.id.tv_left_button_vote, 25);
        sViewsWithIds.put(R.id.tv_right_content_vote, 26);
        sViewsWithIds.put(R.id.tv_right_button_vote, 27);
        sViewsWithIds.put(R.id.rl_progress, 28);
        sViewsWithIds.put(R.id.rl_left_pro, 29);
        sViewsWithIds.put(R.id.tv_left_pro_title, 30);
        sViewsWithIds.put(R.id.pro_left, 31);
        sViewsWithIds.put(R.id.tv_pro_left, 32);
        sViewsWithIds.put(R.id.rl_left_pro_chose, 33);
        sViewsWithIds.put(R.id.tv_left_pro_title_chose, 34);
        sViewsWithIds.put(R.id.pro_left_chose, 35);
        sViewsWithIds.put(R.id.tv_pro_left_chose, 36);
        sViewsWithIds.put(R.id.iv_pro_left_chose_hs, 37);
        sViewsWithIds.put(R.id.rl_right_pro, 38);
        sViewsWithIds.put(R.id.tv_right_pro_title, 39);
        sViewsWithIds.put(R.id.pro_right, 40);
        sViewsWithIds.put(R.id.tv_pro_right, 41);
        sViewsWithIds.put(R.id.rl_right_pro_chose, 42);
        sViewsWithIds.put(R.id.tv_right_pro_title_chose, 43);
        sViewsWithIds.put(R.id.pro_right_chose, 44);
        sViewsWithIds.put(R.id.tv_pro_right_chose, 45);
        sViewsWithIds.put(R.id.iv_pro_right_chose_hs, 46);
        sViewsWithIds.put(R.id.rl_result, 47);
        sViewsWithIds.put(R.id.tv_end, 48);
        sViewsWithIds.put(R.id.rl_guafen, 49);
        sViewsWithIds.put(R.id.tv_guafen, 50);
        sViewsWithIds.put(R.id.iv_guafen, 51);
        sViewsWithIds.put(R.id.rl_weiguafen, 52);
        sViewsWithIds.put(R.id.tv_weiguafen, 53);
        sViewsWithIds.put(R.id.iv_weiguafen, 54);
        sViewsWithIds.put(R.id.rl_avatar, 55);
        sViewsWithIds.put(R.id.iv_avatar1, 56);
        sViewsWithIds.put(R.id.iv_avatar2, 57);
        sViewsWithIds.put(R.id.iv_avatar3, 58);
        sViewsWithIds.put(R.id.iv_avatar4, 59);
        sViewsWithIds.put(R.id.rl_reason, 60);
        sViewsWithIds.put(R.id.tv_text_reason, 61);
        sViewsWithIds.put(R.id.tv_reason, 62);
        sViewsWithIds.put(R.id.ll_title, 63);
        sViewsWithIds.put(R.id.tb_title_left, 64);
        sViewsWithIds.put(R.id.tb_title_right, 65);
        sViewsWithIds.put(R.id.rl_say_left, 66);
        sViewsWithIds.put(R.id.rl_say_right, 67);
        sViewsWithIds.put(R.id.swipe_refresh_left, 68);
        sViewsWithIds.put(R.id.rv_left, 69);
        sViewsWithIds.put(R.id.iv_left_list_empty1, 70);
        sViewsWithIds.put(R.id.iv_left_list_empty2, 71);
        sViewsWithIds.put(R.id.swipe_refresh_right, 72);
        sViewsWithIds.put(R.id.rv_right, 73);
        sViewsWithIds.put(R.id.iv_right_list_empty1, 74);
        sViewsWithIds.put(R.id.iv_right_list_empty2, 75);
    }
    // OnClickListener
    public OnClickListenerImpl mVmShareAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mVmBackAndroidViewViewOnClickListener;

    public ActivityDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 is the slot count, one past the highest index 75 in the id table, so every mapped
        // view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    public ActivityDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which setVm registers
        // at local field 0. Each cast must match the view at that slot, and the argument order
        // must match the superclass constructor. Slot 0 is a RelativeLayout and slots 1 and 2 are
        // ImageViews, matching the three views whose tags are cleared below.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[68]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[72]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on the three tag-found views; setRootTag then records this
        // binding on the root view.
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are bound
        // once even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and executeBindings tests against 0x3, so this alone
                // triggers every binding. Plain assignment rather than OR drops other pending
                // bits, but 0x2 already covers every binding here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do; the read is under the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the variable id this binding accepts for vm. Any other id leaves the binding
        // untouched and returns false, so the caller knows the value was not set.
        if (55 == variableId) {
            setVm((DiscussActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DiscussActivityViewModel Vm) {
        // Observes the new view model at local field 0, replacing whatever was observed at that
        // slot, so its change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps bits that are already pending; 0x1 alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that vm changed, then schedules executeBindings instead
        // of binding immediately.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((DiscussActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, marks the view model dirty and returns true.
     * Any other field id is ignored because only the methods back and share are referenced.
     */
    public final boolean onChangeVm(DiscussActivityViewModel Vm, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while this
            // method runs sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 vmBackAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener vmShareAndroidViewViewOnClickListener = null;
        DiscussActivityViewModel vm = mVm;

        // Runs when the view model bit 0x1 or the full-rebind bit 0x2 is set. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, and the calls below then clear the
                // click handlers. Otherwise each cached listener is created if needed and pointed
                // at vm, and setValue returns the listener itself.
                if (vm != null) {
                    // read vm.share
                    vmShareAndroidViewViewOnClickListener = (((mVmShareAndroidViewViewOnClickListener == null) ? (mVmShareAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmShareAndroidViewViewOnClickListener).setValue(vm));
                    // read vm.back
                    vmBackAndroidViewViewOnClickListener1 = (((mVmBackAndroidViewViewOnClickListener == null) ? (mVmBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls sit under the same 0x3 test as the reads, so the handlers change only
            // when the view model changes or a full rebind is pending.
            this.ivBack.setOnClickListener(vmBackAndroidViewViewOnClickListener1);
            this.ivShare.setOnClickListener(vmShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            /**
             * The view model whose back method handles the click. setValue rewrites it on each
             * rebind, so one instance serves successive view models.
             */
            public DiscussActivityViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                // value is non-null whenever this listener is installed, because setValue returns
                // this object only for a non-null view model.
                value.back(arg0); 
            }

            public OnClickListenerImpl1 setValue(DiscussActivityViewModel Value) {
                this.value = Value;
                // Returning null for a null view model lets the caller pass the result straight to
                // setOnClickListener, which removes click handling.
                return Value == null ? null : this;
            }
    }
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            /**
             * Same pattern as the back listener, but clicks are forwarded to the view model's
             * share method.
             */
            public DiscussActivityViewModel value;
            @Override
            public void onClick(android.view.View arg0) {
                value.share(arg0); 
            }

            public OnClickListenerImpl setValue(DiscussActivityViewModel Value) {
                this.value = Value;
                return Value == null ? null : this;
            }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
