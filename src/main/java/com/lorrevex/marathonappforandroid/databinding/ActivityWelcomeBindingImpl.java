/*
 * Looks up the welcome layout's views once, by id table and by binding tag, and hands them to the
 * base class fields while keeping startText itself. Setting a view model sets bit 0x1 and requests
 * a rebind. executeBindings then snapshots and clears the flags and rewires the two click
 * listeners as method references to the current model, or to null when there is none.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.WelcomeViewModel;

/**
 * Binds a WelcomeViewModel to the welcome screen: the start text (binding_1) calls start and the
 * mute button calls toggleMute. Dirty bit 0x1 is the view model, 0x2 means rebind everything.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its slot in the 10-slot bindings array; slot 0 is the root and slot 1 is
        // startText, which is found by its tag rather than by id.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.mute_button, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.relative_layout, 6);
        sViewsWithIds.put(R.id.img_logo, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.percent_layout, 9);
    }
    @NonNull
    public final android.widget.TextView startText;
    public long mDirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, startText and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so the view model is not observed and only setViewModel triggers a
        // rebind.
        super(bindingComponent, root, 0
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.banner.WelcomeBanner) bindings[2]
            , (com.lorrevex.marathonappforandroid.widget.flycobanner.pageindicator.RoundCornerIndicator) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.startText = (android.widget.TextView) bindings[1];
        this.startText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so a generic setVariable call leaves the model unset;
        // setViewModel is the only way to bind one.
        return false;
    }

    @Override
    public void setViewModel(@Nullable WelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setViewModel call during
        // this pass marks the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeViewModel viewModel = mViewModel;
        // 0x3 combines the model bit 0x1 with the rebind-all bit 0x2, so both a new model and
        // invalidateAll rewire the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each method reference is bound to the model held at this moment; a null model gives
            // null listeners, so taps on these views then do nothing.
            this.startText.setOnClickListener(viewModel == null ? null : viewModel::start);
            this.muteButton.setOnClickListener(viewModel == null ? null : viewModel::toggleMute);
        }
    }
}
