/*
 * Connects the sport statistics chart screen to a SportStatisticsViewModel. It finds the layout's
 * views, watches the view model and two of its observable fields, and pushes their values into the
 * views. Changes arrive through setVm or onFieldChange, which only OR bits into mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Clicks on tvAll, tvWeekly, tvMonthly, tvYearly,
 * tvDetail and llVdotTip go through six reusable listener objects that forward to view model
 * methods.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel;

public class FragmentSportListChartBindingImpl extends FragmentSportListChartBinding  {

    /**
     * No included layouts need bindings of their own, so this stays null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Views with binding expressions
     * take slots 0 to 8 from their layout tags, while these id-only views take slots 9 to 19.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.rl_charts, 10);
        sViewsWithIds.put(R.id.tv_vdot_text, 11);
        sViewsWithIds.put(R.id.tv_vdot_non, 12);
        sViewsWithIds.put(R.id.tv_vdot, 13);
        sViewsWithIds.put(R.id.pie_chart_all, 14);
        sViewsWithIds.put(R.id.rl_line, 15);
        sViewsWithIds.put(R.id.bar_chart_year, 16);
        sViewsWithIds.put(R.id.bar_chart_month, 17);
        sViewsWithIds.put(R.id.bar_chart_week, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
    }
    // views
    @NonNull
    public final LinearLayout llVdotTip;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvDetail;
    // listeners
    public FragmentSportListChartBindingImpl.OnClickListenerImpl mVmShowAllAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on the first bind that has a view model and reused
     * afterwards by swapping in the current view model through setValue.
     */
    public FragmentSportListChartBindingImpl.OnClickListenerImpl1 mVmWeeklyAndroidViewViewOnClickListener;
    public FragmentSportListChartBindingImpl.OnClickListenerImpl2 mVmYearlyAndroidViewViewOnClickListener;
    public FragmentSportListChartBindingImpl.OnClickListenerImpl3 mVmStatisticsDeatailAndroidViewViewOnClickListener;
    public FragmentSportListChartBindingImpl.OnClickListenerImpl4 mVmVdotTipAndroidViewViewOnClickListener;
    public FragmentSportListChartBindingImpl.OnClickListenerImpl5 mVmMonthlyAndroidViewViewOnClickListener;

    /**
     * Collects all 20 views into one array in a single pass over the view tree, then hands the
     * array to the main constructor.
     */
    public FragmentSportListChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentSportListChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count because onFieldChange watches three observables: the
        // view model (slot 0), its showVdot (slot 1) and its lineText (slot 2). Array slots are
        // cast to the declared view types, so the layout must keep these ids on views of matching
        // classes.
        super(bindingComponent, root, 3
            , (com.github.mikephil.charting.charts.BarRoundCapChart) bindings[17]
            , (com.github.mikephil.charting.charts.BarRoundCapChart) bindings[18]
            , (com.github.mikephil.charting.charts.BarRoundCapChart) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.github.mikephil.charting.charts.PieChart) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.lorrevex.marathonappforandroid.widget.DashboardView) bindings[1]
            );
        this.llVdotTip = (android.widget.LinearLayout) bindings[2];
        // Clears the binding tag on each view that has expressions, which covers slots 0 to 8;
        // mapBindings needed the tags only to place those views in the array.
        this.llVdotTip.setTag(null);
        this.tvLine = (android.widget.TextView) bindings[3];
        this.tvLine.setTag(null);
        this.tvDetail = (android.widget.TextView) bindings[8];
        this.tvDetail.setTag(null);
        this.rlRoot.setTag(null);
        this.tvAll.setTag(null);
        this.tvMonthly.setTag(null);
        this.tvWeekly.setTag(null);
        this.tvYearly.setTag(null);
        this.vdotView.setTag(null);
        // Links this binding to its root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Sets flag 3 so the first executeBindings runs every branch, because each mask it checks
        // (0xf, 0xb, 0xd, 0x9) contains 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x8 already forces every branch and any
                // smaller pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass collapse into one update.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the binding id of the "vm" variable
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel) variable);
        }
        else {
            // Unknown ids report false, so a caller setting variables generically can tell that
            // this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel Vm) {
        // Moves observation to the new view model before storing it (or drops it for null), so
        // later changes on the old one no longer dirty this binding.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 alone reaches every branch of executeBindings because it is part of the
            // 0xb, 0xd and 0x9 masks, so visibility, text and listeners are all recomputed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding object that its vm property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so each case matches one
        // observable registered earlier.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel) object, fieldId);
            case 1 :
                return onShowVdotChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onLineTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots change no flags and cause no rebind.
        return false;
    }
    // field id 0 means the whole object changed
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel Vm, int fieldId) {
        // Returning true is what makes the base class request a rebind; notifications for a
        // specific property id return false and leave the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowVdotChanged(androidx.databinding.ObservableBoolean VmShowVdot, int fieldId) {
        // Flag 0x2 falls only in the 0xb mask, so toggling showVdot updates just the visibility of
        // llVdotTip and vdotView.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLineTextChanged(androidx.databinding.ObservableField<java.lang.String> VmLineText, int fieldId) {
        // Flag 0x4 falls only in the 0xd mask, so a new lineText value resets only the text of
        // tvLine.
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
        // Reads and clears the flags in one locked step, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLineTextGet = null;
        int vmShowVdotIsShowVdotViewVISIBLEViewVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean vmShowVdot = null;
        // Reads the field once so every branch below uses the same view model even if setVm runs
        // meanwhile.
        com.lorrevex.marathonappforandroid.viewmodel.SportStatisticsViewModel vm = mVm;
        boolean vmShowVdotGet = false;
        FragmentSportListChartBindingImpl.OnClickListenerImpl5 vmMonthlyJavaLangObjectNullableAndroidViewViewOnClickListener = null;
        FragmentSportListChartBindingImpl.OnClickListenerImpl vmShowAllAndroidViewViewOnClickListener = null;
        FragmentSportListChartBindingImpl.OnClickListenerImpl4 vmVdotTipAndroidViewViewOnClickListener = null;
        FragmentSportListChartBindingImpl.OnClickListenerImpl1 vmWeeklyJavaLangObjectNullableAndroidViewViewOnClickListener = null;
        FragmentSportListChartBindingImpl.OnClickListenerImpl3 vmStatisticsDeatailJavaLangObjectNullableAndroidViewViewOnClickListener = null;
        FragmentSportListChartBindingImpl.OnClickListenerImpl2 vmYearlyAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmLineText = null;

        // 0xf covers all four data flags, so this block runs whenever any of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is flags 0, 1 and 3: a new view model, a showVdot change or a full invalidation
            // each require rereading showVdot.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.showVdot
                        vmShowVdot = vm.showVdot;
                    }
                    // Points slot 1 at the current showVdot observable, replacing any earlier one;
                    // with a null view model it registers null, which stops watching.
                    updateRegistration(1, vmShowVdot);


                    if (vmShowVdot != null) {
                        // read vm.showVdot.get()
                        vmShowVdotGet = vmShowVdot.get();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmShowVdotGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.showVdot.get() ? View.VISIBLE : View.GONE
                    vmShowVdotIsShowVdotViewVISIBLEViewVISIBLEGONE = ((vmShowVdotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is flags 0, 2 and 3. For example, after setVm with a view model whose lineText
            // holds a string, that string reaches tvLine, while a null view model or field leaves
            // vmLineTextGet null and empties the text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.lineText
                        vmLineText = vm.lineText;
                    }
                    // Keeps slot 2 pointed at the current lineText observable, so later changes to
                    // it reach onLineTextChanged.
                    updateRegistration(2, vmLineText);


                    if (vmLineText != null) {
                        // read vm.lineText.get()
                        vmLineTextGet = vmLineText.get();
                    }
            }
        }
        // 0x9 is flags 0 and 3: listeners depend only on which view model is set, so showVdot or
        // lineText changes skip this work.
        if ((dirtyFlags & 0x9L) != 0) {

                // Each listener object is created once and kept in its field; setValue points it
                // at vm and returns it. With a null view model every local here stays null, so the
                // setOnClickListener calls below remove the click handlers.
                if (vm != null) {
                    // read (vm)::showAll
                    vmShowAllAndroidViewViewOnClickListener = (((mVmShowAllAndroidViewViewOnClickListener == null) ? (mVmShowAllAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl()) : mVmShowAllAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm)::showMonthly
                    vmMonthlyJavaLangObjectNullableAndroidViewViewOnClickListener = (((mVmMonthlyAndroidViewViewOnClickListener == null) ? (mVmMonthlyAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl5()) : mVmMonthlyAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm)::showWeekly
                    vmWeeklyJavaLangObjectNullableAndroidViewViewOnClickListener = (((mVmWeeklyAndroidViewViewOnClickListener == null) ? (mVmWeeklyAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl1()) : mVmWeeklyAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm)::showYearly
                    vmYearlyAndroidViewViewOnClickListener = (((mVmYearlyAndroidViewViewOnClickListener == null) ? (mVmYearlyAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl2()) : mVmYearlyAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm)::statisticsDeatail
                    vmStatisticsDeatailJavaLangObjectNullableAndroidViewViewOnClickListener = (((mVmStatisticsDeatailAndroidViewViewOnClickListener == null) ? (mVmStatisticsDeatailAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl3()) : mVmStatisticsDeatailAndroidViewViewOnClickListener).setValue(vm));
                    // read (vm)::vdotTip
                    vmVdotTipAndroidViewViewOnClickListener = (((mVmVdotTipAndroidViewViewOnClickListener == null) ? (mVmVdotTipAndroidViewViewOnClickListener = new FragmentSportListChartBindingImpl.OnClickListenerImpl4()) : mVmVdotTipAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Both views share one visibility value: true shows them, and false (also the result of a
        // missing view model or field) hides them with GONE so they take no space.
        if ((dirtyFlags & 0xbL) != 0) {

            this.llVdotTip.setVisibility(vmShowVdotIsShowVdotViewVISIBLEViewVISIBLEGONE);
            this.vdotView.setVisibility(vmShowVdotIsShowVdotViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Any listener left null here clears that view's click handler.
            this.llVdotTip.setOnClickListener(vmVdotTipAndroidViewViewOnClickListener);
            this.tvDetail.setOnClickListener(vmStatisticsDeatailJavaLangObjectNullableAndroidViewViewOnClickListener);
            this.tvAll.setOnClickListener(vmShowAllAndroidViewViewOnClickListener);
            this.tvMonthly.setOnClickListener(vmMonthlyJavaLangObjectNullableAndroidViewViewOnClickListener);
            this.tvWeekly.setOnClickListener(vmWeeklyJavaLangObjectNullableAndroidViewViewOnClickListener);
            this.tvYearly.setOnClickListener(vmYearlyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Goes through TextViewBindingAdapter, which skips setting the text when it equals
            // what tvLine already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLine, vmLineTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that each click calls; it is replaced on every pass that runs the listener
         * branch with a non-null view model.
         */
        public SportStatisticsViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener at all, instead of
         * one whose click would have no view model to call.
         */
        public OnClickListenerImpl setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands out the
            // listener only for a non-null view model.
            this.value.showAll(arg0);
        }
    }
    /**
     * Same pattern as the first listener class, forwarding clicks on tvWeekly to showWeekly.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public SportStatisticsViewModel value;
        public OnClickListenerImpl1 setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showWeekly(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on tvYearly to showYearly.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public SportStatisticsViewModel value;
        public OnClickListenerImpl2 setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showYearly(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on tvDetail to statisticsDeatail.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public SportStatisticsViewModel value;
        public OnClickListenerImpl3 setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.statisticsDeatail(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on llVdotTip to vdotTip.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public SportStatisticsViewModel value;
        public OnClickListenerImpl4 setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.vdotTip(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks on tvMonthly to showMonthly.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public SportStatisticsViewModel value;
        public OnClickListenerImpl5 setValue(SportStatisticsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.showMonthly(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vmShowVdot
        flag 2 (0x4L): vmLineText
        flag 3 (0x8L): null
        flag 4 (0x10L): vmShowVdot.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vmShowVdot.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
