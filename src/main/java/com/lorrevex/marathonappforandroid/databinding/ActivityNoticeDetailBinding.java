/*
 * Declares the view fields of the notice detail layout, a bindable NoticeDetailViewModel
 * reference, and static inflate and bind entry points. Each entry point without a component
 * argument fetches DataBindingUtil's default component and forwards it to the deprecated overload
 * that takes one. That overload inflates or binds R.layout.activity_notice_detail and casts the
 * result to this type.
 */
package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.effective.android.webview.X5JsWebView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.NoticeDetailViewModel;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final X5JsWebView wvBody;

    /**
     * getNoticeDetailViewModel returns this field. Nothing in this class assigns it, so it stays
     * null until a subclass sets it.
     */
    @Bindable
    public NoticeDetailViewModel mNoticeDetailViewModel;

    /**
     * Stores the already-located views in parameter order and hands _localFieldCount to the base
     * class, which sizes its observable slots from it.
     */
    public ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, ImageView imgAvatar, RelativeLayout toolbar, TextView tvDelete,
        TextView tvTime, TextView tvTitle, X5JsWebView wvBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgAvatar = imgAvatar;
        this.toolbar = toolbar;
        this.tvDelete = tvDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.wvBody = wvBody;
    }

    public abstract void setNoticeDetailViewModel(@Nullable NoticeDetailViewModel noticeDetailViewModel);

    @Nullable
    public NoticeDetailViewModel getNoticeDetailViewModel() {
        return mNoticeDetailViewModel;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated, and the cast relies on it coming from
     * R.layout.activity_notice_detail.
     */
    public static ActivityNoticeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
    }

    @Deprecated
    public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
    }
}
