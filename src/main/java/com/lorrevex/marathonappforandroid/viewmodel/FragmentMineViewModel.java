/*
 * Drives the user profile tab: it fills data-bound observable fields and views with the account's
 * profile, run totals and badges, builds three menu lists, and turns menu taps into navigation.
 * The constructor registers with EventBus, wires the app bar's blur and offset listeners, builds
 * the fixed four-item bottom grid, then requests the remote config, whose menus (or two built-in
 * fallbacks) fill a top grid and a middle list. refresh() and getLatestHeroInfo() fetch fresh
 * account data; refreshUserStatus() then picks the logged-in, logged-out or placeholder look, and
 * the config is fetched again with the account's money data so the M bean entry can be added or
 * removed. Every menu tap goes through routeMenu, which first looks the menu's display name up in
 * clickActions. onDestroy must be called to undo the EventBus registration made in the
 * constructor.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.MineEntryAdapter;
import com.lorrevex.marathonappforandroid.adapter.mine.MineMiddleAdapter;
import com.lorrevex.marathonappforandroid.adapter.mine.MineTopAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;
import com.lorrevex.marathonappforandroid.bean.UserCenterMenu;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.hero.RunStatBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.FragmentMineBinding;
import com.lorrevex.marathonappforandroid.eventbus.BadgeNumberUpdateEvent;
import com.lorrevex.marathonappforandroid.manager.NoticeManager;
import com.lorrevex.marathonappforandroid.manager.RemoteConfigManager;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.route.RouteBuilder;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.route.RouteProtocal;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.Updater;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.MineFragment;
import com.lorrevex.marathonappforandroid.widget.behavior.AppBarLayoutOverScrollViewBehavior;

import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

public class FragmentMineViewModel extends BaseViewModel {

    public MineFragment fragment;
    public FragmentMineBinding binding;

    /**
     * Display strings for the run totals, bound by the layout; refreshUserStatus fills them with
     * numbers when logged in and with the placeholder dash text when logged out.
     */
    public final ObservableField<String> duration = new ObservableField<>();
    public final ObservableField<String> totalCount = new ObservableField<>();
    public final ObservableField<String> calorie = new ObservableField<>();
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> uid = new ObservableField<>();
    public final ObservableField<String> levelProgressValue = new ObservableField<>();
    /**
     * Level bar value; bindHeroInfo maps empiric 0 to 14 and empiric equal to the level's
     * requirement to 86, and sets 0 when the requirement is 0.
     */
    public final ObservableField<Integer> progress = new ObservableField<>(0);
    /**
     * Mirrors AccountUtils login state at the last refreshUserStatus call; it is not updated on
     * its own when the account changes.
     */
    public final ObservableBoolean loggedIn = new ObservableBoolean();
    public final ObservableField<String> following = new ObservableField<>();
    public final ObservableField<String> follower = new ObservableField<>();
    public final ObservableField<String> likes = new ObservableField<>();
    /**
     * True for VIP or merchant users, so the badge view is shown for both; bindHeroInfo picks
     * which icon it shows.
     */
    public final ObservableBoolean isVip = new ObservableBoolean();

    /**
     * Maps a menu display name to a local action; dispatchCustomAction matches by name alone, so a
     * remote menu whose name equals one of these names runs the local action instead of its route.
     * Actions are always called with a null view.
     */
    public Map<String, Consumer<View>> clickActions = new HashMap<>();

    /**
     * Set only by bindHeroInfo and passed to the follower and message center screens; the reset
     * methods leave it unchanged.
     */
    public String heroId;

    /**
     * Built once by initMenus for the four default entries; refreshUpdateMenu notifies it after
     * changing the update entry's badge.
     */
    public MineEntryAdapter entryAdapter;
    /**
     * Assigned only when bindMenuLists gets more than six menus, so with six or fewer it keeps its
     * earlier value or stays null, and updateMBeanMenu then does nothing.
     */
    public MineMiddleAdapter middleAdapter;

    /**
     * Last menus from the remote config, or the built-in fallback list when the config was empty
     * or failed.
     */
    public List<UserCenterMenu> remoteMenus;
    /**
     * Filled by initMenus; each call appends four more entries, and refreshUpdateMenu searches
     * this list for the update entry.
     */
    public List<UserCenterMenu> defaultMenus = new ArrayList<>();
    public Updater updater;

    // 是否用户为商户
    public boolean isMerchant;
    /**
     * True while the app bar is collapsed by 90% or less; kept so onHiddenChanged can reapply the
     * last status-bar style when the tab is shown again.
     */
    public boolean lightStatusBar = true;

    /**
     * Needs the fragment attached, since initMenus calls fragment.getString, and needs the binding
     * inflated, since views are styled and listeners added here. The order matters: the default
     * menus and clickActions must exist before the remote config arrives.
     */
    public FragmentMineViewModel(MineFragment fragment, FragmentMineBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // 为顶部搜索栏设置paddingtop，保证与状态栏能够百分百贴合
        StatusBarUtil.setPaddingSmart(fragment.getActivity(), this.binding.toolbar);

        // Registration must be paired with onDestroy; until then EventBus keeps a reference to
        // this object and its fragment.
        EventBus.getDefault().register(this);

        updater = Updater.create();

        // 设置字体样式
        TypefaceUtils.getInstance().setBoldTypeface(this.binding.tvUid, this.binding.tvFollowers,
            this.binding.tvFollowings, this.binding.tvLike);
        TypefaceUtils.getInstance()
            .setExtraBoldItalic(this.binding.tvCalorie, this.binding.tvDuration, this.binding.tvTotalCount);

        // The app bar's CoordinatorLayout behavior must be an AppBarLayoutOverScrollViewBehavior
        // or this cast throws; if no behavior is set, the blur listener is simply not installed.
        AppBarLayoutOverScrollViewBehavior behavior =
            ((AppBarLayoutOverScrollViewBehavior)((CoordinatorLayout.LayoutParams)this.binding.appBar
                .getLayoutParams()).getBehavior());
        if (behavior != null) {
            behavior.setOnProgressChangeListener(this::onBlurProgressChanged);
        }
        // The cast selects the OnOffsetChangedListener overload for the method reference, because
        // AppBarLayout also has an overload taking the base listener type.
        this.binding.appBar.addOnOffsetChangedListener(
            (AppBarLayout.OnOffsetChangedListener)this::onAppBarOffsetChanged);

        // The first config load follows with a null account and route, so updateMBeanMenu takes
        // its removal path until getLatestHeroInfo reloads with real account data.
        initMenus();

        // 加载远程菜单配置
        loadRemoteConfig(null, null);
    }

    /**
     * Called through ivHeadImg.post from bindHeroInfo, so the view has normally been measured;
     * does nothing once the fragment is detached, which avoids starting Glide on a dead activity.
     */
    private void loadHeadImage(HeroBean hero) {
        if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
            // A size of Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so an unmeasured view
            // gets the bitmap at its source size instead of a zero-sized request.
            int w =
                binding.ivHeadImg.getWidth() <= 0 ? Integer.MIN_VALUE : binding.ivHeadImg.getWidth();
            int h =
                binding.ivHeadImg.getHeight() <= 0 ? Integer.MIN_VALUE : binding.ivHeadImg.getHeight();
            Glide.with(fragment.getActivity()).asBitmap().load(hero.getHeadImg())
                .into(new CustomTarget<Bitmap>(w, h) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 按控件宽高比缩放图片, 避免顶部背景图片变形
                        if (binding.ivHeadImg.getWidth() == 0
                            || binding.ivHeadImg.getHeight() == 0) {
                            binding.ivHeadImg.setImageBitmap(resource);
                        } else {
                            // The target height matches the view's aspect ratio with integer math:
                            // a 1080 px wide image for a 360x200 view gives 1080 * 200 / 360 = 600
                            // px.
                            binding.ivHeadImg.setImageBitmap(
                                BitmapUtil.scaledBitmapByWidth(resource, resource.getWidth(),
                                    resource.getWidth() * binding.ivHeadImg
                                        .getHeight() / binding.ivHeadImg
                                        .getWidth()));
                        }
                    }

                    // Nothing is done when the request is cleared, so the last bitmap stays on the
                    // view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        }
    }

    /**
     * Returns null and leaves the RecyclerView untouched when the list is null or empty. Otherwise
     * it lays items out in spanCeunt columns, and nested scrolling is turned off so the list moves
     * with the outer scrolling layout; taps reach onEntryClick.
     */
    public final MineEntryAdapter setupEntryAdapter(RecyclerView listContainer, List<UserCenterMenu> datas,
        int spanCeunt) {
        if (datas != null && !datas.isEmpty()) {
            MineEntryAdapter adapter = new MineEntryAdapter(fragment.getActivity(), this::onEntryClick);
            adapter.setData(datas);
            GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), spanCeunt);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            listContainer.setAdapter(adapter);
            listContainer.setLayoutManager(manager);
            listContainer.setHasFixedSize(true);
            listContainer.setNestedScrollingEnabled(false);

            return adapter;
        }

        return null;
    }

    /**
     * Same contract as setupEntryAdapter, with a single-column vertical list whose taps reach
     * onMiddleClick; the returned adapter becomes middleAdapter, which updateMBeanMenu edits.
     */
    public final MineMiddleAdapter setupMiddleAdapter(RecyclerView listContainer, List<UserCenterMenu> datas) {
        if (datas != null && !datas.isEmpty()) {
            MineMiddleAdapter adapter = new MineMiddleAdapter(fragment.getActivity(), this::onMiddleClick);
            adapter.setData(datas);
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity());
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            listContainer.setAdapter(adapter);
            listContainer.setLayoutManager(manager);
            listContainer.setHasFixedSize(true);
            listContainer.setNestedScrollingEnabled(false);

            return adapter;
        }

        return null;
    }

    /**
     * Same null/empty rule as the other setup methods, but the adapter is not returned or kept, so
     * the top list cannot be updated later except by building it again.
     */
    public final void setupTopAdapter(RecyclerView listContainer, List<UserCenterMenu> datas, int spanCeunt) {
        if (datas != null && !datas.isEmpty()) {
            BaseRecyclerViewAdapter<UserCenterMenu> adapter =
                new MineTopAdapter(fragment.getActivity(), this::onTopClick);
            adapter.setData(datas);
            GridLayoutManager manager = new GridLayoutManager(fragment.getActivity(), spanCeunt);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            listContainer.setAdapter(adapter);
            listContainer.setLayoutManager(manager);
            listContainer.setHasFixedSize(true);
            listContainer.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Order of checks: a local action from clickActions wins and stops here; next a menu that
     * needs login sends a logged-out user to login; only then is the menu's router run.
     */
    public final void routeMenu(UserCenterMenu menu) {
        if (dispatchCustomAction(menu)) {
            // 该菜单有触发事件, 则中断路由执行
            return;
        }

        if (menu.isLoginRequire() && !AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startLoginActivity(fragment.getActivity());
        } else {
            RouterEntity entity = menu.getRouter();
            RouteManager.getInstance().route(entity, fragment.getActivity());

            // Statistics are recorded only when the first jump entry exists and has a non-empty
            // pattern; the M bean entry is told apart by comparing its name with the localized
            // string, so it gets its own event.
            if (entity.getJumpList() != null && !entity.getJumpList().isEmpty()
                && entity.getJumpList().get(0) != null && !TextUtils
                .isEmpty(entity.getJumpList().get(0).getPattern())) {
                // M豆点击统计特殊处理
                if (menu.getName().equals(fragment.getString(R.string.mine_m_bean))) {
                    AppStatistics.add("moneyAccount", "2");
                } else {
                    AppStatistics.add("speedDial", "2",
                        entity.getJumpList().get(0).getPattern(), menu.getName());
                }
            }
        }
    }

    /**
     * Fetches on the io scheduler and delivers on the main thread, because the callbacks touch
     * views and adapters. The account and route are only used on success, to add or remove the M
     * bean entry; the failure path never calls updateMBeanMenu. The subscription is not kept, so
     * it is not cancelled when the screen goes away.
     */
    public final void loadRemoteConfig(HeroResponseBean.MoneyAccount account, RouterEntity entity) {
        RemoteConfigManager.getInstance().getUpdateConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RemoteConfResponse>() {
                @Override
                public void onNext(RemoteConfResponse remoteConfResponse) {
                    remoteMenus = remoteConfResponse.getV1_conf_listsUrl().getUrls()
                        .getUserCenterMenu();
                    // An empty remote menu list falls back to createDefaultMenus, which returns
                    // null if the fragment is detached; bindMenuLists then ignores it.
                    if (remoteMenus.isEmpty()) {
                        remoteMenus = createDefaultMenus();
                    }

                    bindMenuLists(remoteMenus);
                    updateMBeanMenu(account, entity);
                }

                @Override
                public void onError(Throwable e) {
                    // 远程配置拉取失败，则使用默认配置
                    remoteMenus = createDefaultMenus();
                    bindMenuLists(remoteMenus);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
    }

    /**
     * The instanceof test also rejects a null tag, so only views whose tag is a UserCenterMenu are
     * routed; the three click handlers behave the same and differ only by which adapter calls
     * them.
     */
    private void onEntryClick(View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof UserCenterMenu) {
            routeMenu((UserCenterMenu)view.getTag());
        }
    }

    private void onMiddleClick(View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof UserCenterMenu) {
            routeMenu((UserCenterMenu)view.getTag());
        }
    }

    private void onTopClick(View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof UserCenterMenu) {
            routeMenu((UserCenterMenu)view
                .getTag());
        }
    }

    /**
     * Blur falls linearly from 15 dp to zero as progress goes from 0 to 1; if 15 dp is 45 px,
     * progress 0.4 gives 45 * 0.6 = 27 px.
     */
    private void onBlurProgressChanged(float progress, boolean expand) {
        if (fragment != null && fragment.isAdded()) {
            float maxBlur = DensityUtils.dip2px(15);
            float curBlurValue = maxBlur * (1.0f - progress);
            binding.blurView.setBlurRadius(curBlurValue);
        }
    }

    /**
     * percent is 0 when the app bar is fully expanded and 1 when fully collapsed. For an offset of
     * -300 on a 400 px range it is 0.75: the avatar shrinks to 0.25, the toolbar stays invisible
     * because alpha only follows percent above 0.8, the scrim stays transparent, and the status
     * bar stays light.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOff) {
        float percent = (float)Math.abs(verticalOff) / appBarLayout.getTotalScrollRange();

        // The avatar shrinks on both axes, the VIP badge only horizontally, and the social row and
        // top info only vertically.
        binding.vAvatar.setScaleX(1 - percent);
        binding.ivVip.setScaleX(1 - percent);
        binding.vAvatar.setScaleY(1 - percent);
        binding.llSocialInfo.setScaleY(1 - percent);
        binding.rlTopInfo.setScaleY(1 - percent);
        // The top info block is hidden only at exactly full collapse, so any partial expansion
        // shows it again.
        binding.rlTopInfo.setVisibility(1.0f == percent ? View.GONE : View.VISIBLE);
        binding.toolbar.setAlpha(percent > 0.8f ? percent : 0);
        binding.toolbarLayout.setContentScrimColor(percent > 0.9f
            ? ContextCompat.getColor(fragment.getActivity(), R.color.default_status_bar)
            : ContextCompat.getColor(fragment.getActivity(), R.color.transparent));
        // Above 0.9 the scrim takes the default status bar color and the style is switched; the
        // style is reapplied on every offset change, not only when it flips.
        lightStatusBar = percent <= 0.9f;

        setActivitySystemBarTheme(fragment.getBaseActivity(), lightStatusBar);
    }

    /**
     * Null lists are ignored. With more than six items the first six fill the two-column top grid
     * and the rest fill the middle list: nine menus give six at the top and three below. With six
     * or fewer, all go to the top and the middle list is left as it was.
     */
    public final void bindMenuLists(List<UserCenterMenu> items) {
        if (items == null) {
            return;
        }

        // An empty hook, called before the adapters are rebuilt.
        onMenusLoaded(items);

        if (items.size() > 6) {
            // 前6个菜单项显示在顶部列表
            setupTopAdapter(binding.rvTopList, items.subList(0, 6), 2);
            // 其余菜单项显示在中部列表
            middleAdapter = setupMiddleAdapter(binding.rvBottomList, items.subList(6, items.size()));
        } else {
            setupTopAdapter(binding.rvTopList, items, 2);
        }
    }

    /**
     * Does nothing when the fragment is detached. With an account, a route and a middle list, it
     * builds an M bean entry with the account balance as its count, drops the first entry with the
     * same name and appends the new one, so repeated reloads do not stack duplicates. Otherwise it
     * removes that entry. An empty middle list is never changed.
     */
    public final void updateMBeanMenu(HeroResponseBean.MoneyAccount account, RouterEntity entity) {
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }

        if (account != null && entity != null && middleAdapter != null) {
            // m豆菜单特殊处理
            UserCenterMenu menuItem = new UserCenterMenu();
            menuItem.setName(fragment.getString(R.string.mine_m_bean));
            menuItem.setResId(R.drawable.ic_mbean);
            menuItem.setRouter(entity);
            menuItem.setCount(account.getAccountMoney());

            if (middleAdapter.getItemCount() > 0) {
                // Removes through the adapter's own data list with the iterator, which avoids
                // ConcurrentModificationException; break stops after the first match, so only one
                // old entry is dropped.
                for (Iterator<UserCenterMenu> it = middleAdapter.getDatas().iterator(); it.hasNext(); ) {
                    UserCenterMenu item = it.next();
                    if (item.getName().equals(menuItem.getName())) {
                        // 存在同名项则先删除旧菜单项
                        it.remove();
                        break;
                    }
                }

                middleAdapter.addData(menuItem);
            }
        } else {
            if (middleAdapter != null && middleAdapter.getItemCount() > 0) {
                for (Iterator<UserCenterMenu> it = middleAdapter.getDatas().iterator(); it.hasNext(); ) {
                    UserCenterMenu item = it.next();
                    if (item.getName().equals(fragment.getString(R.string.mine_m_bean))) {
                        // 移除M豆菜单项
                        it.remove();
                        break;
                    }
                }

                // The list was edited directly above, so the adapter must be told to redraw here;
                // the add path relies on addData instead.
                middleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Expects bean.getHero() to be non-null; refreshUserStatus checks this before calling. The run
     * totals set here from RunDataManager are overwritten by the server statistics once
     * refreshUserStatus continues.
     */
    public final void bindHeroInfo(HeroResponseBean bean) {
        HeroBean hero = bean.getHero();

        heroId = hero.getHeroID();
        // 设置昵称
        if (TextUtils.isEmpty(hero.getNickname())) {
            nickname.set(NortaRixApplication.getAppContext()
                .getString(R.string.change_my_info_tip));
        } else {
            nickname.set(hero.getNickname());
        }
        // 设置UID
        uid.set(String.format(Locale.getDefault(),
            NortaRixApplication.getAppContext().getString(R.string.uid_format),
            hero.getPubid()));

        // 设置头像
        ImageLoadUtil.getInstance()
            .setCircleImage(fragment.getActivity(), hero.getHeadImg(),
                R.drawable.ic_circle_avatar,
                binding.ivAvatar);
        // The header image loads after layout so loadHeadImage can read the view's measured size.
        binding.ivHeadImg.post(() -> loadHeadImage(hero));

        // 设置等级icom
        if (!TextUtils.isEmpty(hero.getLevelImg())) {
            ImageLoadUtil.getInstance()
                .loadImage(fragment.getActivity(), hero.getLevelImg(), 0,
                    binding.imgLevel);
        } else {
            // Resource id 0 clears any level icon left from an earlier account.
            binding.imgLevel.setImageResource(0);
        }

        // 设置跑步数据
        duration.set(MarathonDataUtils.formatDuration(RunDataManager.getInstance().getTotalDuration()));
        totalCount.set(String.valueOf(RunDataManager.getInstance().getTotalCount()));
        calorie.set(String.valueOf(RunDataManager.getInstance().getTotalCalorie()));

        // Empiric is scaled into 72 steps and offset by 14; empiric 50 against a level requirement
        // of 100 gives 50 * 72 / 100 + 14 = 50. A requirement of 0 is handled first so there is no
        // division by zero.
        int levelScored = hero.getLevelEmpiric(); // 当前等级所需积分
        if (levelScored == 0) {
            progress.set(0);
        } else {
            float nextProgress = (float)hero.getEmpiric() * 72;
            progress.set((int)(nextProgress / levelScored) + 14);
        }
        // Shown as current over required, for example "50/100".
        levelProgressValue.set(String.format(Locale.getDefault(), "%1$d/%2$d", hero.getEmpiric(),
            hero.getLevelEmpiric()));

        // 设置粉丝数量
        follower.set(String.valueOf(hero.getFollower()));
        // 设置关注数量
        following.set(String.valueOf(hero.getFollow()));
        // 设置点赞数量
        likes.set(String.valueOf(hero.getLikeNumber()));
        // 设置Vip/商户标示
        isVip.set(hero.isVip() || hero.isMerchant());
        // If the user is both VIP and merchant, the merchant icon set below replaces the VIP one.
        if (hero.isVip()) {
            binding.ivVip.setImageResource(R.drawable.ic_mine_vip);
        }

        // Merchants have the edit icon hidden, and editMyInfo ignores their taps through this
        // flag.
        if (hero.isMerchant()) {
            isMerchant = true;
            binding.ivVip.setImageResource(R.drawable.ic_mine_merchant);
            binding.ivMineModify.setVisibility(View.GONE);
        } else {
            binding.ivMineModify.setVisibility(View.VISIBLE);
            isMerchant = false;
        }
    }

    /**
     * Used when logged in but no hero info is cached. Unlike the logged-out reset, it keeps the
     * follower, following and like counts, the message icons and the M bean entry.
     */
    public final void resetPlaceholderInfo() {
        // 显示占位提示
        nickname.set(NortaRixApplication.getAppContext().getString(R.string.placeholder_data));
        uid.set("");
        binding.ivAvatar.setImageResource(R.drawable.ic_circle_avatar);
        binding.ivHeadImg.setImageResource(R.drawable.ic_mine_top_default);
        binding.imgLevel.setImageResource(0);

        progress.set(0);
        levelProgressValue.set("");
        isVip.set(false);

        binding.ivMineModify.setVisibility(View.GONE);
    }

    /**
     * Clears everything tied to the account, shows dashes for the social counts and empty message
     * icons, and removes the M bean entry by calling updateMBeanMenu with nulls.
     */
    public final void resetLoggedOutState() {
        nickname.set(NortaRixApplication.getAppContext()
            .getString(R.string.nickname_default));
        uid.set("");
        binding.ivAvatar.setImageResource(R.drawable.ic_circle_avatar);
        binding.ivHeadImg.setImageResource(R.drawable.ic_mine_top_default);
        binding.imgLevel.setImageResource(0);
        progress.set(0);
        levelProgressValue.set("");
        binding.ivWhiteMsg.setImageResource(R.drawable.ic_mine_white_empty_msg);
        binding.ivBlackMsg.setImageResource(R.drawable.ic_mine_black_empty_msg);

        following.set(fragment.getString(R.string.placeholder_hr));
        follower.set(fragment.getString(R.string.placeholder_hr));
        likes.set(fragment.getString(R.string.placeholder_hr));

        isVip.set(false);

        binding.ivMineModify.setVisibility(View.GONE);

        updateMBeanMenu(null, null);
    }

    /**
     * Each of the four entries registers its name in clickActions and gets no router, so routeMenu
     * always runs the local action for them. The login flag on settings is never reached for that
     * reason; openSettings checks login itself.
     */
    public final void initMenus() {
        UserCenterMenu settingMenu = new UserCenterMenu();
        String settingName = fragment.getString(R.string.mine_settings);
        clickActions.put(settingName, this::openSettings);
        settingMenu.setName(settingName);
        settingMenu.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.ic_mine_settings));
        settingMenu.setLoginRequire(true);
        defaultMenus.add(settingMenu);

        UserCenterMenu aboutUs = new UserCenterMenu();
        String aboutName = fragment.getString(R.string.mine_about);
        clickActions.put(aboutName, this::showAbout);
        aboutUs.setName(aboutName);
        aboutUs.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.ic_mine_about_us));
        defaultMenus.add(aboutUs);

        UserCenterMenu helpCenter = new UserCenterMenu();
        String helpCenterName = fragment.getString(R.string.mine_contact);
        clickActions.put(helpCenterName, this::contactUs);
        helpCenter.setName(helpCenterName);
        helpCenter.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.ic_mine_problem));
        defaultMenus.add(helpCenter);

        UserCenterMenu update = new UserCenterMenu();
        String updateName = fragment.getString(R.string.mine_update);
        clickActions.put(updateName, this::checkUpdate);
        update.setName(updateName);
        update.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.ic_mine_update));
        defaultMenus.add(update);

        // Four columns, so the four entries fill one row.
        entryAdapter = setupEntryAdapter(binding.rvBottom, defaultMenus, 4);
    }

    /**
     * Returns null when the fragment is detached, since getString would fail. Both entries carry
     * routes and no clickActions, so taps on them go through RouteManager.
     */
    public final List<UserCenterMenu> createDefaultMenus() {
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }

        List<UserCenterMenu> list = new ArrayList<>();
        UserCenterMenu matchesMenu = new UserCenterMenu();
        matchesMenu.setName(fragment.getString(R.string.mine_matches));
        matchesMenu.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.mine_matches));
        matchesMenu.setRouter(new RouteBuilder()
            .protocol(RouteProtocal.myMatchList)
            .build());
        list.add(matchesMenu);

        UserCenterMenu signMenu = new UserCenterMenu();
        signMenu.setName(fragment.getString(R.string.mine_entry_forms));
        signMenu.setPic(ImageLoadUtil.getDrawableUriString(fragment.getActivity(),
            R.drawable.mine_signups));
        signMenu.setRouter(new RouteBuilder()
            .protocol(RouteProtocal.myEntryFormList)
            .build());
        list.add(signMenu);

        return list;
    }

    /**
     * The update entry gets a "1" badge when the updater reports a non-empty new version name and
     * an empty badge otherwise; the entry is found by its localized name.
     */
    public final void refreshUpdateMenu() {
        if (updater != null && fragment.isAdded()) {
            boolean hasNewVersion = !TextUtils.isEmpty(updater.getNewVersionName());
            String updateMenuName = fragment.getString(R.string.mine_update);
            for (UserCenterMenu menu : defaultMenus) {
                if (updateMenuName.equals(menu.getName())) {
                    menu.setNewMsg(hasNewVersion ? "1" : "");
                    entryAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Logged-out users are skipped; resetLoggedOutState already shows the empty message icons for
     * them.
     */
    public final void refreshMessageBadges() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            NoticeManager manager = NoticeManager.getInstance();
            binding.ivWhiteMsg
                .setImageResource(manager.hasNew() ? R.drawable.ic_mine_white_msg : R.drawable.ic_mine_white_empty_msg);
            binding.ivBlackMsg
                .setImageResource(manager.hasNew() ? R.drawable.ic_mine_black_msg : R.drawable.ic_mine_black_empty_msg);
        }
    }

    /**
     * Returns true whenever a name matches, even if the action throws; the exception is only
     * printed, so routing still stops.
     */
    public final boolean dispatchCustomAction(UserCenterMenu menu) {
        if (clickActions.containsKey(menu.getName())) {
            try {
                clickActions.get(menu.getName()).accept(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        return false;
    }

    public final void onMenusLoaded(List<UserCenterMenu> remoteMenus) {
    }

    /**
     * Shows loading first and hides it in onNext or onError. After the check, the update entry's
     * badge is refreshed and a toast appears only when no update was found.
     */
    public void checkUpdate(View view) {
        BaseActivity activity = fragment.getBaseActivity();
        activity.showLoading();
        if (updater != null) {
            updater.checkUpdate(activity, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean hasUpdate) {
                        fragment.getBaseActivity().dismissLoading();
                        // 版本检测完成后刷新版本条目
                        refreshUpdateMenu();
                        // 如果没有更新则提示用户
                        if (!hasUpdate) {
                            // 已是最新版本
                            ToastUtil.showToast(R.string.update_already_latest);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.getBaseActivity().dismissLoading();
                        timber.log.Timber.e("mine update", e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
        }
    }

    public void contactUs(View view) {
        Navigator.startContactUs(fragment.getActivity());
    }

    /**
     * Logged-in merchants get no action here, which matches the hidden edit icon.
     */
    public void editMyInfo(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            if (!isMerchant) {
                Navigator.startMyInfoActivity(fragment.getActivity());
            }
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * On success the screen is rebuilt from AccountUtils' cached hero info, not from the emitted
     * bean; the bean only supplies the money account and route for the config reload. On failure
     * the screen is left as it was.
     */
    public void getLatestHeroInfo() {
        AccountUtils.getInstance().refreshHeroInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<HeroResponseBean>() {
                @Override
                public void onNext(HeroResponseBean heroResponseBean) {
                    refreshUserStatus();
                    loadRemoteConfig(heroResponseBean.getAccount(),
                        heroResponseBean.getAccountRoute());
                }

                @Override
                public void onError(Throwable e) {
                    timber.log.Timber.e("mine hero info", e);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
    }


    /**
     * Delivered on the main thread so views can be changed directly. Only type 1 events count as
     * unread messages; any count above zero shows the icons with the new-message mark, and other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadgeNumberUpdated(BadgeNumberUpdateEvent event) {
        if (event == null) {
            return;
        }

        // 消息未读通知
        if (event.getType() == 1) {
            binding.ivWhiteMsg
                .setImageResource(
                    event.getNumber() > 0 ? R.drawable.ic_mine_white_msg : R.drawable.ic_mine_white_empty_msg);
            binding.ivBlackMsg
                .setImageResource(
                    event.getNumber() > 0 ? R.drawable.ic_mine_black_msg : R.drawable.ic_mine_black_empty_msg);
        }
    }

    /**
     * Must be called when the fragment is destroyed to match the registration in the constructor.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reapplies the style last computed from the app bar offset, since no offset change fires when
     * the tab only becomes visible again.
     */
    public void onHiddenChanged(boolean hidden) {
        // 界面重新可见时恢复状态栏样式
        if (!hidden) {
            setActivitySystemBarTheme(fragment.getBaseActivity(), lightStatusBar);
        }
    }

    public void openSettings(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startSystemSettingActivity(fragment.getActivity());
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * The hero fetch is asynchronous, while the badges are set at once from NoticeManager's
     * current state.
     */
    public void refresh() {
        getLatestHeroInfo();
        refreshMessageBadges();
    }

    /**
     * Three states: logged in with cached hero info shows the server profile and statistics, or
     * zeros if the server sent no statistics; logged out resets and shows dashes, returning early;
     * logged in without hero info shows placeholders with totals from local runs.
     */
    public void refreshUserStatus() {
        if (!fragment.isAdded()) {
            return;
        }

        boolean isLogin = AccountUtils.getInstance().isLoggedIn();
        loggedIn.set(isLogin);

        long totalTime;
        long totalDistance;
        int totalCalorie;
        RunDataManager dataManager = RunDataManager.getInstance();
        HeroResponseBean bean = AccountUtils.getInstance().getHeroInfo();
        if (bean != null && bean.getHero() != null && loggedIn.get()) {
            bindHeroInfo(bean);

            RunStatBean statBean = bean.getStatistics();
            if (statBean != null) {
                totalTime = statBean.getDuration();
                totalDistance = statBean.getTotal();
                totalCalorie = statBean.getCalorie();
            } else {
                totalTime = 0;
                totalDistance = 0;
                totalCalorie = 0;
            }
        } else if (!loggedIn.get()) {
            resetLoggedOutState();

            // 加载本地跑步数据
            dataManager.loadLocalRunsAndStatistics();
            calorie.set(fragment.getString(R.string.placeholder_hr));
            duration.set(fragment.getString(R.string.placeholder_hr));
            totalCount.set(fragment.getString(R.string.placeholder_hr));

            return;
        } else {
            resetPlaceholderInfo();

            // 加载本地跑步数据
            dataManager.loadLocalRunsAndStatistics();
            // Local totals are read after loading so they reflect the runs just loaded.
            totalTime = (int)dataManager.getTotalDuration();
            totalDistance = dataManager.getTotalCount();
            totalCalorie = dataManager.getTotalCalorie();
        }

        duration.set(MarathonDataUtils.formatDuration(totalTime));
        totalCount.set(String.valueOf(totalDistance));
        calorie.set(String.valueOf(totalCalorie));
    }

    public void showAbout(View view) {
        Navigator.startAboutActivity(fragment.getActivity());
    }

    /**
     * Passes "1" for followers and "2" for followings, with the last bound heroId and nickname.
     */
    public void showFollowers(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator
                .startFollowAndFollower(fragment.getActivity(), String.valueOf(1),
                    heroId, nickname.get());
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    public void showFollowings(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator
                .startFollowAndFollower(fragment.getActivity(), String.valueOf(2),
                    heroId, nickname.get());
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * Opens the message center with "1" here and "2" in showNotices, both for the last bound
     * heroId.
     */
    public void showLikes(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startMessageCenter(fragment.getActivity(), heroId, "1");
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * If logged in but no hero info is cached, the tap does nothing; the profile opens with the
     * hero's id, an empty second argument and the merchant flag.
     */
    public void showMyUserInfo(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            HeroResponseBean bean = AccountUtils.getInstance().getHeroInfo();
            if (bean != null && bean.getHero() != null) {
                Navigator.startUserInfo(fragment.getActivity(),
                    AccountUtils.getInstance().getHeroInfo().getHero().getHeroID(), "",
                    AccountUtils.getInstance().getHeroInfo().getHero().isMerchant());
            }
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    public void showNotices(View view) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            Navigator.startMessageCenter(fragment.getActivity(), heroId, "2");
        } else {
            Navigator.startLoginActivity(fragment.getActivity());
        }
    }

    /**
     * Opens the run list with "-1" and needs no login.
     */
    public void showRuns(View view) {
        Navigator.startSportListActivity(fragment.getActivity(), "-1");
    }
}
