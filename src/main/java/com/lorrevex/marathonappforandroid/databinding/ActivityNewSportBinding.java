/*
 * Holds references to the views of the activity_new_sport layout and a slot for its
 * NewSportViewModel. It also provides static factories that inflate or bind that layout through
 * the androidx data binding library. Each factory without a component argument passes
 * DataBindingUtil's default component to a deprecated overload. That overload calls
 * inflateInternal or bind with R.layout.activity_new_sport and returns the result typed as this
 * class. Subclasses supply setVm and pass every view to the constructor; the view fields are
 * final, so each one keeps the view it was given.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.map.MaraMap;
import com.lorrevex.marathonappforandroid.viewmodel.NewSportViewModel;
import com.lorrevex.marathonappforandroid.widget.NewSportGoView;
import com.lorrevex.marathonappforandroid.widget.NewSportStateController;
import com.lorrevex.marathonappforandroid.widget.OvalProgressView;

public abstract class ActivityNewSportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final NewSportGoView goView;
    @NonNull
    public final ImageView ivGpsSignal1;
    @NonNull
    public final ImageView ivGpsSignal2;
    @NonNull
    public final ImageView ivGpsSignal3;
    @NonNull
    public final ImageView ivMapChange;
    @NonNull
    public final ImageView ivRun1;
    @NonNull
    public final ImageView ivRun2;
    @NonNull
    public final LinearLayout llGps;
    @NonNull
    public final MaraMap map;
    @NonNull
    public final OvalProgressView progress;
    @NonNull
    public final RelativeLayout rlCountdown;
    @NonNull
    public final RelativeLayout rlMap;
    @NonNull
    public final LinearLayout rlSportData;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rlTopInfo;
    @NonNull
    public final NewSportStateController runStateController;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvCalorie;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvDataText;
    @NonNull
    public final TextView tvGps;
    @NonNull
    public final TextView tvHr;
    @NonNull
    public final TextView tvHrText;
    @NonNull
    public final TextView tvPaceAvg;
    @NonNull
    public final TextView tvPaceAvgText;
    @NonNull
    public final TextView tvPaceLap;
    @NonNull
    public final TextView tvPaceLapText;
    @NonNull
    public final TextView tvTopData;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vBottom;
    @NonNull
    public final RelativeLayout vStop;
    /**
     * Holds the view model for the bound layout. It is null until one is stored, and getVm returns
     * it unchanged.
     */
    @Bindable
    public NewSportViewModel mVm;

    /**
     * The views arrive already looked up, in this fixed parameter order; a subclass that passes
     * them in a different order would store views in the wrong fields. _localFieldCount is the
     * number of observed fields the subclass tracks.
     */
    public ActivityNewSportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot,
            NewSportGoView goView, ImageView ivGpsSignal1, ImageView ivGpsSignal2, ImageView ivGpsSignal3,
            ImageView ivMapChange, ImageView ivRun1, ImageView ivRun2, LinearLayout llGps, MaraMap map,
            OvalProgressView progress, RelativeLayout rlCountdown, RelativeLayout rlMap, LinearLayout rlSportData,
            RelativeLayout rlTop, RelativeLayout rlTopInfo, NewSportStateController runStateController,
            TextView tvAltitude, TextView tvCalorie, TextView tvCountdown, TextView tvData, TextView tvDataText,
            TextView tvGps, TextView tvHr, TextView tvHrText, TextView tvPaceAvg, TextView tvPaceAvgText,
            TextView tvPaceLap, TextView tvPaceLapText, TextView tvTopData, View vBottom, RelativeLayout vStop) {
        // The base class must be set up with the component, root view and observed-field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.goView = goView;
        this.ivGpsSignal1 = ivGpsSignal1;
        this.ivGpsSignal2 = ivGpsSignal2;
        this.ivGpsSignal3 = ivGpsSignal3;
        this.ivMapChange = ivMapChange;
        this.ivRun1 = ivRun1;
        this.ivRun2 = ivRun2;
        this.llGps = llGps;
        this.map = map;
        this.progress = progress;
        this.rlCountdown = rlCountdown;
        this.rlMap = rlMap;
        this.rlSportData = rlSportData;
        this.rlTop = rlTop;
        this.rlTopInfo = rlTopInfo;
        this.runStateController = runStateController;
        this.tvAltitude = tvAltitude;
        this.tvCalorie = tvCalorie;
        this.tvCountdown = tvCountdown;
        this.tvData = tvData;
        this.tvDataText = tvDataText;
        this.tvGps = tvGps;
        this.tvHr = tvHr;
        this.tvHrText = tvHrText;
        this.tvPaceAvg = tvPaceAvg;
        this.tvPaceAvgText = tvPaceAvgText;
        this.tvPaceLap = tvPaceLap;
        this.tvPaceLapText = tvPaceLapText;
        this.tvTopData = tvTopData;
        this.vBottom = vBottom;
        this.vStop = vStop;
    }

    /**
     * Left to subclasses, which decide how a new or null view model is stored and how the rebind
     * is requested.
     */
    public abstract void setVm(@Nullable NewSportViewModel vm);

    @Nullable
    public NewSportViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityNewSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view tree that was already inflated from activity_new_sport.
     */
    public static ActivityNewSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type instead of the
        // general ViewDataBinding.
        return ViewDataBinding.<ActivityNewSportBinding>inflateInternal(inflater, R.layout.activity_new_sport, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attaching, which is the same result as the
        // one-argument inflate above.
        return ViewDataBinding.<ActivityNewSportBinding>inflateInternal(inflater, R.layout.activity_new_sport, null, false, component);
    }

    @Deprecated
    public static ActivityNewSportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns the general ViewDataBinding type.
        return (ActivityNewSportBinding)bind(component, view, R.layout.activity_new_sport);
    }
}
