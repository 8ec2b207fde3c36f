/*
 * Binds the run-settings screen to a RunSettingViewModel and to the RunSettingUtil singleton. It
 * pushes their values into switches, radio buttons, a text view and two row visibilities, and
 * routes clicks and check changes back to the view model. The constructor picks the views out of a
 * 28-slot array built by mapBindings, wires seven checked-change callbacks and calls
 * invalidateAll. Setters and observable changes OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. The included map layout is invalidated, checked and executed alongside this binding.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRunSettingBindingImpl extends FragmentRunSettingBinding implements com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Describes the one included layout: the view in slot 4 hosts layout_setting_map, and the
     * included binding is stored in slot 15 of the 28-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count and must equal the count the constructor passes to
        // mapBindings, because the constructor indexes slots 0 to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(4, 
            new String[] {"layout_setting_map"},
            new int[] {15},
            new int[] {com.lorrevex.marathonappforandroid.R.layout.layout_setting_map});
        // Gives views that have an id but no bound expression slots 16 to 27, after the bound
        // views in 0 to 14 and the included binding in 15. The constructor casts each slot to a
        // fixed view type, so a slot number here must agree with the cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.voice_prompt_ll, 16);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv_voice, 17);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv_pause, 18);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.iv_countdown, 19);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_count_down, 20);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.ll_voice_type, 21);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.ll_announce_content, 22);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_last_km_pace, 23);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_pb, 24);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.anchor_announce_interval, 25);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.tv_keep_live, 26);
        sViewsWithIds.put(com.lorrevex.marathonappforandroid.R.id.view, 27);
    }
    // cached click listeners
    public OnClickListenerImpl mVmKeepLiveAndroidViewViewOnClickListener;
    /**
     * Each click listener is created lazily on the first bind that has a non-null view model, then
     * reused, with only its target re-pointed through setValue.
     */
    public OnClickListenerImpl1 mVmVoiceMaleAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mVmVoiceFemaleAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mVmAnnounceIntervalAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 is the view model replaced or changed, 0x2 isCycling, 0x4
     * announceIntervalDuration, 0x8 the included map binding, 0x10 voicePrompt, 0x20 isVoiceMale
     * and 0x80 full invalidation. The starting -1 is overwritten with 0x80 when the constructor
     * calls invalidateAll, and every later write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scVoice;
    @NonNull
    public final android.widget.TextView tvAnnounceIntervalDuration;
    @NonNull
    public final android.widget.RelativeLayout rlKeepLive;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scAutoPause;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat scDisableCountdown;
    @NonNull
    public final android.widget.RelativeLayout rlVoicePrompt;
    @NonNull
    public final android.widget.RadioButton rbVoiceMale;
    @NonNull
    public final android.widget.RadioButton rbVoiceFemale;
    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener lastKmPaceCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener voiceCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener totalTimeVoiceCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener liveStatsCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener disableCountdownCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener averagePbCheckedCallback;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener autoPauseCheckedCallback;

    public FragmentRunSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 28-slot array from the view tree using sIncludes and
        // sViewsWithIds, and the second constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentRunSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, which matches local field ids 0 to 5 in
        // onFieldChange. The remaining arguments pass slot views up to the base class in its
        // parameter order.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.lorrevex.marathonappforandroid.databinding.LayoutSettingMapBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Each bound view's tag is cleared once it has been looked up from its slot.
        this.flMap.setTag(null);
        // Registers layoutMap as contained in this binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also forward to it.
        setContainedBinding(this.layoutMap);
        this.scVoice = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.scVoice.setTag(null);
        this.tvAnnounceIntervalDuration = (android.widget.TextView) bindings[12];
        this.tvAnnounceIntervalDuration.setTag(null);
        this.rlKeepLive = (android.widget.RelativeLayout) bindings[13];
        this.rlKeepLive.setTag(null);
        this.scAutoPause = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.scAutoPause.setTag(null);
        this.scDisableCountdown = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.scDisableCountdown.setTag(null);
        this.rlVoicePrompt = (android.widget.RelativeLayout) bindings[5];
        this.rlVoicePrompt.setTag(null);
        this.rbVoiceMale = (android.widget.RadioButton) bindings[6];
        this.rbVoiceMale.setTag(null);
        this.rbVoiceFemale = (android.widget.RadioButton) bindings[7];
        this.rbVoiceFemale.setTag(null);
        this.rlAnnounceInterval.setTag(null);
        this.scAveragePb.setTag(null);
        this.scLastKmPace.setTag(null);
        this.scLiveStats.setTag(null);
        this.scTotalTimeVoice.setTag(null);
        this.svRoot.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        lastKmPaceCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 5);
        voiceCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 1);
        totalTimeVoiceCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 4);
        liveStatsCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 7);
        disableCountdownCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 3);
        averagePbCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 6);
        autoPauseCheckedCallback = new com.lorrevex.marathonappforandroid.generated.callback.OnCheckedChangeListener(this, 2);
        // Comes last so that every view field and callback above exists before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x80
                // (0xb7, 0x81, 0x83, 0x85, 0x91, 0xa1, 0x80), so this one bit makes the next pass
                // refresh the whole screen.
                mDirtyFlags = 0x80L;
        }
        // The included map binding is invalidated too, and then one rebind is scheduled.
        layoutMap.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set or while the included map binding still has work,
     * and reads the flags under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutMap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric id: 55 goes to setVm and 42 to setRunSettingUtil. Any other id returns
     * false, which tells the caller the variable is not used by this layout, and a value of the
     * wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (55 == variableId) {
            setVm((com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel) variable);
        }
        else if (42 == variableId) {
            setRunSettingUtil((com.lorrevex.marathonappforandroid.util.RunSettingUtil) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel Vm) {
        // Slot 0 now watches the new view model, so its notifications reach onVmChanged. Bit 0x1
        // is in masks 0x81, 0x83, 0x85, 0x91 and 0xa1, so the next executeBindings re-reads every
        // value that comes from the view model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 55, the same id that setVariable maps to this setter.
        notifyPropertyChanged(55);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included map binding as well, so both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutMap.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 view model, 1 isCycling, 2
        // announceIntervalDuration, 3 the included map binding, 4 voicePrompt and 5 isVoiceMale.
        // Each handler sets its slot's dirty bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel) object, fieldId);
            case 1 :
                return onIsCyclingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAnnounceIntervalDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLayoutSettingMapChanged((com.lorrevex.marathonappforandroid.databinding.LayoutSettingMapBinding) object, fieldId);
            case 4 :
                return onVoicePromptChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onIsVoiceMaleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onVmChanged(com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty; a change reported with any other field id
        // returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsCyclingChanged(androidx.databinding.ObservableBoolean IsCycling, int fieldId) {
        // The handlers below follow the same pattern, each with its own bit. For example, flipping
        // isCycling sets 0x2, and 0x83 is the only inner mask containing it, so only the announce
        // interval row's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAnnounceIntervalDurationChanged(androidx.databinding.ObservableField<java.lang.String> AnnounceIntervalDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is tested only by mask 0x85, so only the interval text is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutSettingMapChanged(com.lorrevex.marathonappforandroid.databinding.LayoutSettingMapBinding LayoutSettingMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is not part of any mask tested in executeBindings, so it only keeps
                    // hasPendingBindings true until the next pass clears it. The included binding
                    // is refreshed through executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVoicePromptChanged(androidx.databinding.ObservableBoolean VoicePrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is tested by mask 0x91, which recomputes the voice prompt row's
                    // visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsVoiceMaleChanged(androidx.databinding.ObservableBoolean IsVoiceMale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is tested by mask 0xa1, which re-checks the two voice radio
                    // buttons.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * reads RunSettingUtil.getInstance() rather than this field.
     */
    @Override
    public void setRunSettingUtil(@Nullable com.lorrevex.marathonappforandroid.util.RunSettingUtil RunSettingUtil) {
        this.mRunSettingUtil = RunSettingUtil;
    }

    /**
     * Works in two phases: it first reads the values of every dirty group into locals, then writes
     * those locals to the views, guarding each write with the same mask as its read.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null:
        // false states, null text and no click listeners.
        java.lang.String vmAnnounceIntervalDurationGet = null;
        boolean settingUtilAutoPause = false;
        boolean settingUtilTotalTimeVoice = false;
        int rlAnnounceIntervalVISIBLEGONE = 0;
        boolean settingUtilDisableCountdown = false;
        int rlVoicePromptVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean VmIsVoiceMale = null;
        com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel Vm = mVm;
        boolean settingUtilVoice = false;
        boolean isVoiceFemale = false;
        OnClickListenerImpl2 vmVoiceFemaleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 vmVoiceMaleAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> VmAnnounceIntervalDuration = null;
        OnClickListenerImpl vmKeepLiveAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean VmIsCycling = null;
        boolean vmIsCyclingGet = false;
        boolean vmVoicePromptGet = false;
        boolean vmIsVoiceMaleGet = false;
        OnClickListenerImpl3 vmAnnounceIntervalAndroidViewViewOnClickListener = null;
        boolean settingUtilEnableLiveStats = false;
        androidx.databinding.ObservableBoolean VmVoicePrompt = null;

        // 0xb7 is the union of every view-model bit (0x1, 0x2, 0x4, 0x10, 0x20) plus 0x80, so all
        // view-model reads are skipped when none of them is dirty.
        if ((dirtyFlags & 0xb7L) != 0) {


            // With a null view model the listener locals stay null, so the setOnClickListener
            // calls further down remove the click handlers.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (Vm != null) {
                        // read vm::setKeepLive
                        if (mVmKeepLiveAndroidViewViewOnClickListener == null) {
                            mVmKeepLiveAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue re-targets the cached listener and returns it, or returns null
                        // when given null, so the same listener object survives across rebinds.
                        vmKeepLiveAndroidViewViewOnClickListener = mVmKeepLiveAndroidViewViewOnClickListener.setValue(Vm);

                        // read vm::setVoiceMale
                        if (mVmVoiceMaleAndroidViewViewOnClickListener == null) {
                            mVmVoiceMaleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        vmVoiceMaleAndroidViewViewOnClickListener = mVmVoiceMaleAndroidViewViewOnClickListener.setValue(Vm);

                        // read vm::setVoiceFemale
                        if (mVmVoiceFemaleAndroidViewViewOnClickListener == null) {
                            mVmVoiceFemaleAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        vmVoiceFemaleAndroidViewViewOnClickListener = mVmVoiceFemaleAndroidViewViewOnClickListener.setValue(Vm);

                        // read vm::announceInterval
                        if (mVmAnnounceIntervalAndroidViewViewOnClickListener == null) {
                            mVmAnnounceIntervalAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        vmAnnounceIntervalAndroidViewViewOnClickListener = mVmAnnounceIntervalAndroidViewViewOnClickListener.setValue(Vm);
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (Vm != null) {
                        // read vm.isCycling
                        VmIsCycling = Vm.isCycling;
                    }
                    // Re-points slot 1 at the current isCycling observable, which may be a
                    // different object or null after the view model changes, so later flips reach
                    // onIsCyclingChanged.
                    updateRegistration(1, VmIsCycling);


                    if (VmIsCycling != null) {
                        // read vm.isCycling.get()
                        vmIsCyclingGet = VmIsCycling.get();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(vmIsCyclingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // A true value shows the announce interval row. A false value or a missing
                    // observable hides it with GONE, so the row takes no space.
                    if(vmIsCyclingGet) {
                        rlAnnounceIntervalVISIBLEGONE = android.view.View.VISIBLE;
                    }
                    else {
                        rlAnnounceIntervalVISIBLEGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (Vm != null) {
                        // read vm.announceIntervalDuration
                        VmAnnounceIntervalDuration = Vm.announceIntervalDuration;
                    }
                    // Slot 2 follows the current interval text observable; with no view model, the
                    // text written below is null.
                    updateRegistration(2, VmAnnounceIntervalDuration);


                    if (VmAnnounceIntervalDuration != null) {
                        // read vm.announceIntervalDuration.get()
                        vmAnnounceIntervalDurationGet = VmAnnounceIntervalDuration.get();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (Vm != null) {
                        // read vm.voicePrompt
                        VmVoicePrompt = Vm.voicePrompt;
                    }
                    // Slot 4 follows the current voicePrompt observable, so later flips reach
                    // onVoicePromptChanged.
                    updateRegistration(4, VmVoicePrompt);


                    if (VmVoicePrompt != null) {
                        // read vm.voicePrompt.get()
                        vmVoicePromptGet = VmVoicePrompt.get();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(vmVoicePromptGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // The voice prompt row is VISIBLE only when voicePrompt reads true, and GONE
                    // otherwise, including when there is no view model.
                    if(vmVoicePromptGet) {
                        rlVoicePromptVISIBLEGONE = android.view.View.VISIBLE;
                    }
                    else {
                        rlVoicePromptVISIBLEGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (Vm != null) {
                        // read vm.isVoiceMale
                        VmIsVoiceMale = Vm.isVoiceMale;
                    }
                    // Slot 5 follows the current isVoiceMale observable, so later flips reach
                    // onIsVoiceMaleChanged.
                    updateRegistration(5, VmIsVoiceMale);


                    // The female button is driven by the negation, so exactly one button ends up
                    // checked. For example, isVoiceMale false, or no view model, checks
                    // rbVoiceFemale and unchecks rbVoiceMale.
                    if (VmIsVoiceMale != null) {
                        // read vm.isVoiceMale.get()
                        vmIsVoiceMaleGet = VmIsVoiceMale.get();
                    }

                    // read !isVoiceMale
                    isVoiceFemale = !(vmIsVoiceMaleGet);
            }
        }

        // Only a full invalidation (0x80) reloads the switches from the RunSettingUtil singleton.
        // View-model changes never touch them, so the switches keep whatever the user toggled
        // until the next invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

                // read RunSettingUtil.getInstance()
                com.lorrevex.marathonappforandroid.util.RunSettingUtil runSettingUtil = com.lorrevex.marathonappforandroid.util.RunSettingUtil.getInstance();
                // If getInstance returns null, every switch value stays false.
                if (runSettingUtil != null) {
                    // read RunSettingUtil.getInstance().getAutoPause()
                    settingUtilAutoPause = runSettingUtil.getAutoPause();
                    // read RunSettingUtil.getInstance().getDisableCountdown()
                    settingUtilDisableCountdown = runSettingUtil.getDisableCountdown();
                    // read RunSettingUtil.getInstance().getTotalTimeVoice()
                    settingUtilTotalTimeVoice = runSettingUtil.getTotalTimeVoice();
                    // read RunSettingUtil.getInstance().getEnableLiveStats()
                    settingUtilEnableLiveStats = runSettingUtil.getEnableLiveStats();
                    // read RunSettingUtil.getInstance().getVoice()
                    settingUtilVoice = runSettingUtil.getVoice();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(settingUtilAutoPause) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(settingUtilDisableCountdown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(settingUtilTotalTimeVoice) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(settingUtilEnableLiveStats) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(settingUtilVoice) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read !RunSettingUtil.getInstance().getDisableCountdown()
                settingUtilDisableCountdown = !(settingUtilDisableCountdown);
        }
        // Runs when the view model was replaced or on full invalidation; with a null view model
        // each call passes null and the click handler is removed.
        if ((dirtyFlags & 0x81L) != 0) {

            this.rlKeepLive.setOnClickListener(vmKeepLiveAndroidViewViewOnClickListener);
            this.rbVoiceMale.setOnClickListener(vmVoiceMaleAndroidViewViewOnClickListener);
            this.rbVoiceFemale.setOnClickListener(vmVoiceFemaleAndroidViewViewOnClickListener);
            this.rlAnnounceInterval.setOnClickListener(vmAnnounceIntervalAndroidViewViewOnClickListener);
        }
        // Each switch gets its checked value and a callback built in the constructor. The
        // callbacks forward to whatever mVm holds when the switch is toggled, not what it held at
        // bind time.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scVoice, settingUtilVoice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scVoice, (android.widget.CompoundButton.OnCheckedChangeListener)voiceCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scAutoPause, settingUtilAutoPause);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scAutoPause, (android.widget.CompoundButton.OnCheckedChangeListener)autoPauseCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            // scDisableCountdown receives the negated value computed above: getDisableCountdown()
            // true leaves the switch unchecked, and false checks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scDisableCountdown, settingUtilDisableCountdown);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scDisableCountdown, (android.widget.CompoundButton.OnCheckedChangeListener)disableCountdownCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            // scAveragePb and scLastKmPace only get listeners here; this binding does not set
            // their checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scAveragePb, (android.widget.CompoundButton.OnCheckedChangeListener)averagePbCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scLastKmPace, (android.widget.CompoundButton.OnCheckedChangeListener)lastKmPaceCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scLiveStats, settingUtilEnableLiveStats);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scLiveStats, (android.widget.CompoundButton.OnCheckedChangeListener)liveStatsCheckedCallback, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scTotalTimeVoice, settingUtilTotalTimeVoice);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scTotalTimeVoice, (android.widget.CompoundButton.OnCheckedChangeListener)totalTimeVoiceCheckedCallback, (androidx.databinding.InverseBindingListener)null);
        }
        // Both buttons are set together from one value, so their states always agree.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVoiceMale, vmIsVoiceMaleGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbVoiceFemale, isVoiceFemale);
        }
        // Each view write is guarded by the same mask as the read that computed it. Otherwise a
        // default 0, which equals View.VISIBLE, could be written when that group was not read.
        if ((dirtyFlags & 0x91L) != 0) {

            this.rlVoicePrompt.setVisibility(rlVoicePromptVISIBLEGONE);
        }
        // Written only when the view model or the interval observable changed, or on full
        // invalidation.
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnnounceIntervalDuration, vmAnnounceIntervalDurationGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.rlAnnounceInterval.setVisibility(rlAnnounceIntervalVISIBLEGONE);
        }
        // Runs the included map binding's pending work after this binding's own views are updated.
        executeBindingsOn(layoutMap);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to announceInterval on the stored view model.
            // setValue only hands this listener out when that value is non-null.
            this.value.announceInterval(arg0); 
        }
        public OnClickListenerImpl3 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller remove the view's click handler
            // instead of installing one that would call through null.
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as OnClickListenerImpl3, but targets setVoiceFemale; executeBindings attaches it
     * to rbVoiceFemale.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setVoiceFemale(arg0); 
        }
        public OnClickListenerImpl2 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape again, targeting setVoiceMale; executeBindings attaches it to rbVoiceMale.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setVoiceMale(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape again, targeting setKeepLive; executeBindings attaches it to rlKeepLive.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setKeepLive(arg0); 
        }
        public OnClickListenerImpl setValue(com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Reads mVm when the toggle happens, so a view model set after binding still gets the
        // event; when no view model is set, the event is dropped.
        com.lorrevex.marathonappforandroid.viewmodel.RunSettingViewModel vm = mVm;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // sourceId is the number each callback was built with: 1 scVoice, 2 scAutoPause, 3
            // scDisableCountdown, 4 scTotalTimeVoice, 5 scLastKmPace, 6 scAveragePb and 7
            // scLiveStats. Each id calls the matching view model method, and an unknown id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    // vm.voiceChange(callbackArg_0, callbackArg_1)
                    vm.voiceChange(callbackArg_0, callbackArg_1);
                    break;
                }
                case 2: {
                    // vm.autoPauseChange(callbackArg_0, callbackArg_1)
                    vm.autoPauseChange(callbackArg_0, callbackArg_1);
                    break;
                }
                case 3: {
                    // vm.disableCountdown(callbackArg_0, callbackArg_1)
                    vm.disableCountdown(callbackArg_0, callbackArg_1);
                    break;
                }
                case 4: {
                    // vm.totalTimeVoice(callbackArg_0, callbackArg_1)
                    vm.totalTimeVoice(callbackArg_0, callbackArg_1);
                    break;
                }
                case 5: {
                    // vm.lastKMPace(callbackArg_0, callbackArg_1)
                    vm.lastKMPace(callbackArg_0, callbackArg_1);
                    break;
                }
                case 6: {
                    // vm.averagePb(callbackArg_0, callbackArg_1)
                    vm.averagePb(callbackArg_0, callbackArg_1);
                    break;
                }
                case 7: {
                    // vm.setLiveStats(callbackArg_0, callbackArg_1)
                    vm.setLiveStats(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }

}
