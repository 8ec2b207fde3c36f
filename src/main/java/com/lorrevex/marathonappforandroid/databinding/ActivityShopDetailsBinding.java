/*
 * Declares the views of the shop details layout, its ShopDetailsViewModel variable, and static
 * methods that inflate or bind R.layout.activity_shop_details. The constructor only stores the
 * view references it receives. setVm is abstract, and getVm only reads mVm. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrevex.marathonappforandroid.util.MyScrollView;
import com.lorrevex.marathonappforandroid.viewmodel.ShopDetailsViewModel;
import com.lorrevex.marathonappforandroid.widget.H5WebView;

public abstract class ActivityShopDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as the project's MyScrollView rather than a framework scroll view, so it exposes
     * whatever that class adds.
     */
    @NonNull
    public final MyScrollView fscrollView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final ImageView ivZan;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlImage;

    @NonNull
    public final RelativeLayout rlImage1;

    @NonNull
    public final RelativeLayout rlLabel;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ImageView rlTopIvShop;

    @NonNull
    public final TextView rlTopTvAddShopCar;

    @NonNull
    public final TextView rlTopTvShopName;

    @NonNull
    public final RelativeLayout rlZan;

    /**
     * This root is a RelativeLayout inside the layout. It is separate from the _root view passed
     * to the constructor and from the parent ViewGroup parameter named root in inflate.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvAddShopCar;

    @NonNull
    public final TextView tvLab;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvShopDetails;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final TextView tvZan;

    @NonNull
    public final LinearLayout vClose;

    /**
     * Typed as the project's H5WebView; callers reach its own methods through this field.
     */
    @NonNull
    public final H5WebView webView;

    /**
     * Stays null until setVm stores a view model, so getVm can return null.
     */
    @Bindable
    public ShopDetailsViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observer slots. The 31 views are
     * assigned to same-named fields in parameter order, so two views of the same type passed in
     * swapped positions still compile but land in the wrong fields.
     */
    public ActivityShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, MyScrollView fscrollView, ImageView ivBack, ImageView ivImage, ImageView ivLabel,
        ImageView ivShop, ImageView ivZan, RelativeLayout rlBottom, RelativeLayout rlImage, RelativeLayout rlImage1,
        RelativeLayout rlLabel, RelativeLayout rlTitle, RelativeLayout rlTop, ImageView rlTopIvShop,
        TextView rlTopTvAddShopCar, TextView rlTopTvShopName, RelativeLayout rlZan, RelativeLayout root,
        RelativeLayout toolbar, TextView tvAddShopCar, TextView tvLab, TextView tvLabel, TextView tvPlay,
        TextView tvShopDetails, TextView tvShopName, TextView tvShopTitle, TextView tvTitle, TextView tvTopTitle,
        TextView tvZan, LinearLayout vClose, H5WebView webView) {
        // Must run first because Java requires the superclass constructor before any field
        // assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.fscrollView = fscrollView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivLabel = ivLabel;
        this.ivShop = ivShop;
        this.ivZan = ivZan;
        this.rlBottom = rlBottom;
        this.rlImage = rlImage;
        this.rlImage1 = rlImage1;
        this.rlLabel = rlLabel;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.rlTopIvShop = rlTopIvShop;
        this.rlTopTvAddShopCar = rlTopTvAddShopCar;
        this.rlTopTvShopName = rlTopTvShopName;
        this.rlZan = rlZan;
        // Assigns the RelativeLayout parameter named root, not the _root view given to super.
        this.root = root;
        this.toolbar = toolbar;
        this.tvAddShopCar = tvAddShopCar;
        this.tvLab = tvLab;
        this.tvLabel = tvLabel;
        this.tvPlay = tvPlay;
        this.tvShopDetails = tvShopDetails;
        this.tvShopName = tvShopName;
        this.tvShopTitle = tvShopTitle;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvZan = tvZan;
        this.vClose = vClose;
        this.webView = webView;
    }

    /**
     * Left to a subclass; what it stores in mVm decides what getVm returns.
     */
    public abstract void setVm(@Nullable ShopDetailsViewModel vm);

    @Nullable
    public ShopDetailsViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Here root is the parent ViewGroup, not the root field; the default component is added
        // before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false attach are fixed, so this call never attaches the result to a
        // parent.
        return ViewDataBinding.<ActivityShopDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_shop_details into the given parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityShopDetailsBinding>inflateInternal(inflater, R.layout.activity_shop_details, root, attachToRoot, component);
    }

    public static ActivityShopDetailsBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for the bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an activity_shop_details layout; the result is
        // cast to this class.
        return (ActivityShopDetailsBinding)bind(component, view, R.layout.activity_shop_details);
    }
}
