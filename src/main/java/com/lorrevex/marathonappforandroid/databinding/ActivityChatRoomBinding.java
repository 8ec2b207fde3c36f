package com.lorrevex.marathonappforandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kproduce.roundcorners.RoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.viewmodel.ChatRoomViewModel;

/**
 * The type Activity chat room binding.
 */
public abstract class ActivityChatRoomBinding extends ViewDataBinding {

    /**
     * The Et content.
     */
    @NonNull
    public final EditText etContent;

    /**
     * The Footer.
     */
    @NonNull
    public final ClassicsFooter footer;

    /**
     * The Iv add.
     */
    @NonNull
    public final ImageView ivAdd;

    /**
     * The Iv more.
     */
    @NonNull
    public final ImageView ivMore;

    /**
     * The Ll bottom.
     */
    @NonNull
    public final RelativeLayout llBottom;

    /**
     * The Rl blocked.
     */
    @NonNull
    public final RelativeLayout rlBlocked;

    /**
     * The Rl edtext.
     */
    @NonNull
    public final RelativeLayout rlEdtext;

    /**
     * The Rl more.
     */
    @NonNull
    public final RelativeLayout rlMore;

    /**
     * The Rl text.
     */
    @NonNull
    public final RoundRelativeLayout rlText;

    /**
     * The Rv content.
     */
    @NonNull
    public final RecyclerView rvContent;

    /**
     * The Swipe refresh.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    /**
     * The Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The Tv cancel.
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * The Tv report.
     */
    @NonNull
    public final TextView tvReport;

    /**
     * The Tv send.
     */
    @NonNull
    public final TextView tvSend;

    /**
     * The Tv shield.
     */
    @NonNull
    public final TextView tvShield;

    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The M vm.
     */
    @Bindable
    public ChatRoomViewModel mVm;

    /**
     * Instantiates a new Activity chat room binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param etContent        the et content
     * @param footer           the footer
     * @param ivAdd            the iv add
     * @param ivMore           the iv more
     * @param llBottom         the ll bottom
     * @param rlBlocked        the rl blocked
     * @param rlEdtext         the rl edtext
     * @param rlMore           the rl more
     * @param rlText           the rl text
     * @param rvContent        the rv content
     * @param swipeRefresh     the swipe refresh
     * @param toolbar          the toolbar
     * @param tvCancel         the tv cancel
     * @param tvReport         the tv report
     * @param tvSend           the tv send
     * @param tvShield         the tv shield
     * @param tvTitle          the tv title
     */
    public ActivityChatRoomBinding(Object bindingComponent, View root, int localFieldCount, EditText etContent,
                                   ClassicsFooter footer, ImageView ivAdd, ImageView ivMore,
                                   RelativeLayout llBottom, RelativeLayout rlBlocked,
                                   RelativeLayout rlEdtext, RelativeLayout rlMore,
                                   RoundRelativeLayout rlText, RecyclerView rvContent, SmartRefreshLayout swipeRefresh,
                                   Toolbar toolbar, TextView tvCancel, TextView tvReport, TextView tvSend,
                                   TextView tvShield, TextView tvTitle) {
        // The superclass must be constructed first, then the final view fields are assigned.
        // Parameter order is fixed: the subclass passes views from its bindings array in exactly
        // this order, so adding or moving a view means changing both sides.
        super(bindingComponent, root, localFieldCount);
        // Every view field is final and marked @NonNull, so each argument must be an actual view
        // of the declared class.
        this.etContent = etContent;
        this.footer = footer;
        this.ivAdd = ivAdd;
        this.ivMore = ivMore;
        this.llBottom = llBottom;
        this.rlBlocked = rlBlocked;
        this.rlEdtext = rlEdtext;
        this.rlMore = rlMore;
        this.rlText = rlText;
        this.rvContent = rvContent;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvReport = tvReport;
        this.tvSend = tvSend;
        this.tvShield = tvShield;
        this.tvTitle = tvTitle;
    }

    /**
     * Bind activity chat room binding.
     *
     * @param view the view
     * @return the activity chat room binding
     */
    public static ActivityChatRoomBinding bind(@NonNull View view) {
        // This matches calling the deprecated two-argument bind with
        // DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity chat room binding.
     *
     * @param inflater     the inflater
     * @param root         the root
     * @param attachToRoot the attach to root
     * @return the activity chat room binding
     */
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // This routes through the deprecated overload with the default component. attachToRoot
        // only has an effect when root is not null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets vm.
     *
     * @return the vm
     */
    @Nullable
    public ChatRoomViewModel getVm() {
        // This is null until setVm runs, and null again after setVm is given null, so callers must
        // check before use.
        return mVm;
    }

    /**
     * Sets vm.
     *
     * @param vm the vm
     */
    public abstract void setVm(@Nullable ChatRoomViewModel vm);

    /**
     * Bind activity chat room binding.
     *
     * @param view             the view
     * @param bindingComponent the binding component
     * @return the activity chat room binding
     */
    @Deprecated
    public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from activity_chat_room. A view from another
        // layout does not produce this binding type.
        return (ActivityChatRoomBinding) bind(bindingComponent, view, R.layout.activity_chat_room);
    }

    /**
     * Inflate activity chat room binding.
     *
     * @param inflater         the inflater
     * @param root             the root
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the activity chat room binding
     */
    @Deprecated
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so callers cannot choose a different layout for this
        // binding.
        return (ActivityChatRoomBinding) inflateInternal(inflater, R.layout.activity_chat_room, root, attachToRoot
                , bindingComponent);
    }

    /**
     * Inflate activity chat room binding.
     *
     * @param inflater the inflater
     * @return the activity chat room binding
     */
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate activity chat room binding.
     *
     * @param inflater         the inflater
     * @param bindingComponent the binding component
     * @return the activity chat room binding
     */
    @Deprecated
    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated view detached, and the caller
        // must attach it before it is shown.
        return (ActivityChatRoomBinding) inflateInternal(inflater, R.layout.activity_chat_room, null, false,
                bindingComponent);
    }
}
