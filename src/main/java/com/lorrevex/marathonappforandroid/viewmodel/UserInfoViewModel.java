/*
 * Drives a user profile screen. It reads the user ID, merchant flag and name from the launching
 * intent, builds the collapsing header, tabs and pager, then fetches the profile and pushes it
 * into observable fields and views. Construction order matters: initTabs creates the brief
 * fragment before refresh runs, and refresh's response reaches bindUser, which fills that
 * fragment. Network calls run on the io scheduler and deliver on the main thread, where results
 * update views. App bar offset and over-scroll progress callbacks drive the blur, scaling, fading
 * and system bar styling.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bumptech.glide.request.target.CustomTarget;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MatchCenterViewPagerAdapter;
import com.lorrevex.marathonappforandroid.adapter.UserAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityUserInfoBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.TypedTagOnClickListener;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.fragment.UserBriefFragment;
import com.lorrevex.marathonappforandroid.view.fragment.UserGoodsFragment;
import com.lorrevex.marathonappforandroid.view.fragment.UserMomentFragment;
import com.lorrevex.marathonappforandroid.widget.ColorFlipPagerTitleView;
import com.lorrevex.marathonappforandroid.widget.behavior.AppBarLayoutOverScrollViewBehavior;

import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Holds the activity, its binding and the fetched user, and shares them across the network
 * callbacks, the scroll listeners and the tab adapter.
 */
public class UserInfoViewModel extends BaseViewModel {


    public final ObservableField<String> name = new ObservableField<>();
    /**
     * For a merchant, bindUser fills this with the goods count instead of the follow count.
     */
    public final ObservableField<String> following = new ObservableField<>();//关注数量
    public final ObservableField<String> follower = new ObservableField<>();//粉丝数量
    public final ObservableField<String> likes = new ObservableField<>();//获赞数量
    public final ObservableField<String> uid = new ObservableField<>();//马拉松ID
    public final ObservableField<String> titleName = new ObservableField<>();//顶部昵称
    public final ObservableBoolean isVip = new ObservableBoolean();//是否为VIP

    /**
     * Stays null until the first response with a non-null hero, which is why the follower and
     * following handlers check it before navigating.
     */
    public MaraUser currentUser;
    /**
     * Titles are appended in the same order as the pager fragments in initTabs, so the tab index
     * matches the page index.
     */
    public List<String> tabTitles = new ArrayList<>();

    public BaseActivity activity;
    public boolean merchant;//是否是商户

    public ActivityUserInfoBinding binding;
    public AppBarLayoutOverScrollViewBehavior overScrollBehavior;//内容滑动属性
    public UserBriefFragment briefFragment;
    public String userId;
    /**
     * A follow tap within 2000 ms of the previous one is dropped, so a tap at 1500 ms after the
     * last does nothing.
     */
    public long lastClickTime = 0;   //记录上一次点击时间

    public UserInfoViewModel(BaseActivity activity, ActivityUserInfoBinding binding) {
        this.activity = new WeakReference<>(activity).get();
        this.binding = binding;
        userId = activity.getIntent().getStringExtra("userID");
        // Only the exact string "1" marks a merchant, so a missing extra means a regular user.
        merchant = "1".equals(activity.getIntent().getStringExtra("isMerchant"));
        // A visitor sees the follow or chat button, but it is hidden on the user's own profile.
        binding.btnAction.setVisibility(AccountUtils.getInstance().isMyself(userId) ? View.GONE : View.VISIBLE);
        String userName = activity.getIntent().getStringExtra("name");
        // The name passed in the intent shows at once, and bindUser overwrites it when the
        // response arrives.
        if (!TextUtils.isEmpty(userName))
            name.set(userName);
        TypefaceUtils.getInstance().setBoldTypeface(
                binding.tvPid,
                binding.tvFollowings,
                binding.tvFollowers,
                binding.tvLike);
        TypefaceUtils.getInstance().setBoldTypefaceChar(binding.tvNickname);
        //状态栏高度填充
        StatusBarUtil.setPaddingSmart(activity, binding.toolbar);
        StatusBarUtil.setPaddingSmart(activity, binding.llMineInfo);

        // 获取 AppBarLayout 的 behavior
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.svContent.getLayoutParams();
        // The behavior can be null if the layout declares none. In that case the scale limit,
        // progress blur and profile expand listener are all skipped.
        overScrollBehavior = (AppBarLayoutOverScrollViewBehavior) params.getBehavior();
        if (null != overScrollBehavior) {
            //缩放比例设置
            overScrollBehavior.setMaxScale(1.5f);
            //设置滚动进度的监听
            overScrollBehavior.setOnProgressChangeListener((progress, orientation) -> onProgressChanged(progress, orientation));
            binding.tvProfile.setOnExpandStateChangeListener((textView, isExpanded) -> onExpandStateChanged(textView, isExpanded));
        }
        // Starts with the same value that onOffsetChanged passes while the header is collapsed by
        // 0.9 or less, so the bars match the expanded header.
        setActivitySystemBarTheme(activity, true);//设置主题
        binding.svContent.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
        //等待底部大View布局完成后 适应其高度
        binding.llBottomSocial.post(() -> adjustBottomSocialMargin());
        if (merchant) {
            // Merchants show a goods count in this slot, so its caption is swapped to match.
            binding.tvFollowingsText.setText(R.string.user_info_merchant_count);
        }
        // Must run before refresh, because bindUser calls briefFragment.setData for non-merchants,
        // and initTabs is what creates that fragment.
        initTabs();
        refresh();

    }

    /**
     * A user without a hero is ignored entirely: no field changes and currentUser keeps its old
     * value. It may run again after a follow triggers refresh, and each run replaces the button
     * listener.
     */
    public final void bindUser(MaraUser user) {
        HeroBean hero = user.getHero();
        if (null == hero)
            return;
        if (!TextUtils.isEmpty(hero.getSlogan())) {
            binding.tvProfile.setVisibility(View.VISIBLE);
            binding.tvProfile.setText(hero.getSlogan());
            // Over-scroll setup is posted so that it runs after the slogan text has been laid out
            // and the header height includes it.
            binding.tvProfile.post(() -> {
                initOverScroll();
            });
        }
        // Merchants get the same badge flag as VIP users. For a merchant, the badge image is then
        // replaced with the merchant icon.
        isVip.set(hero.isVip() || hero.isMerchant());
        if (hero.isMerchant()) {
            binding.ivSign.setImageResource(R.drawable.ic_mine_merchant);
            following.set(String.valueOf(hero.getGoodsNum()));
        } else {
            following.set(String.valueOf(hero.getFollow()));
        }

        this.currentUser = user;
        uid.set("ID:" + hero.getPubid());
        name.set(hero.getNickname());
        // The top title shows a fixed self label on the viewer's own profile and the nickname on
        // anyone else's.
        titleName.set(AccountUtils.getInstance().isMyself(userId) ? "我" : hero.getNickname());
        follower.set(String.valueOf(hero.getFollower()));
        likes.set(String.valueOf(hero.getLikeNumber()));
        ImageLoadUtil.getInstance().setCircleImage(activity, hero.getHeadImg(), R.drawable.ic_circle_avatar, binding.imgAvatar);
        // The header image load is skipped once the activity is finishing or destroyed. It is
        // posted so the image view has measured size for loadHeadImage.
        if (null != activity && !activity.isDestroyed() && !activity.isFinishing())
            binding.ivHeadImg.post(() -> loadHeadImage(hero));

        // 处理点击事件
        UserAdapter.formatActionButtonChat(currentUser, binding.btnAction);
        binding.btnAction.setOnClickListener(new TypedTagOnClickListener<MaraUser>() {
            @Override
            public void onClickWithTag(MaraUser bean) {
                // The relation code comes from the tag bean. Code "1" sends a follow request,
                // codes "2" and "3" open chat, and any other code does nothing.
                switch (bean.getHero().getRelation()) {
                    case "1":
                        // Throttles follow requests. lastClickTime is recorded only when a request
                        // is actually sent.
                        if (System.currentTimeMillis() - lastClickTime < 2 * 1000)
                            return;
                        lastClickTime = System.currentTimeMillis();
                        HttpUtils.createService().followfriend(userId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<UserFollowResult>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(UserFollowResult userFollowResult) {
                                        if (null != userFollowResult) {
                                            // Stores the relation returned by the server so the
                                            // button and any later taps reflect it, then
                                            // re-fetches the profile for the updated counts.
                                            currentUser.getHero().setRelation(userFollowResult.getRelation());
                                            UserAdapter.formatActionButton(currentUser, binding.btnAction);
                                            refresh();

                                            // Reports the user ID and new relation back to the
                                            // caller through the activity result, so the opening
                                            // screen can update its own copy.
                                            Intent intent = new Intent();
                                            intent.putExtra("heroID", userId);
                                            intent.putExtra("relation", userFollowResult.getRelation());
                                            activity.setResult(Activity.RESULT_OK, intent);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed follow only shows a toast, leaving the relation
                                        // and button unchanged.
                                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                        break;
                    case "2":
                    case "3":
                        // Chat opens with the hero captured when this listener was bound, and
                        // passes the user's blocked state along.
                        Navigator.startChatRoom(activity, hero.getHeroID(), hero.getNickname(), hero.getHeadImg(), user.isBlocked());
                        break;
                    default:
                        break;
                }
            }
        });
        if (!merchant) {
            // Only non-merchants have a brief fragment. For merchants, briefFragment stays null
            // and this call would not be reached.
            briefFragment.setData(user);
        }
    }

    //网络请求刷新数据
    public void refresh() {
        // Without a user ID there is nothing to load, so the screen closes instead.
        if (TextUtils.isEmpty(userId)) {
            activity.finish();
            return;
        }
        // Both branches bind the same MaraUser type and differ only in the endpoint: merchant info
        // versus friend info.
        if (merchant) {
            HttpUtils.createService().merchantInfo(userId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MaraUser>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MaraUser maraUser) {
                            if (null != maraUser) {
                                // A null body is ignored, so the screen keeps whatever it showed
                                // before.
                                bindUser(maraUser);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors show a toast and leave the current data on screen.
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            HttpUtils.createService().friendInfo(userId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MaraUser>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MaraUser maraUser) {
                            if (null != maraUser) {
                                bindUser(maraUser);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    public void back(View v) {
        // Data-binding click handler that delegates to the activity's normal back handling.
        activity.onBackPressed();
    }

    public void showFollowers(View v) {
        // Does nothing until a profile with a hero has loaded, since the nickname is needed for
        // the next screen.
        if (currentUser == null || currentUser.getHero() == null)
            return;
        // Passes list code "1" here, while showFollowings passes "2" to the same screen.
        Navigator.startFollowAndFollower(activity,
                String.valueOf(1),
                userId,
                currentUser.getHero().getNickname());
    }

    public void showFollowings(View v) {
        if (merchant) {

        } else {
            if (currentUser == null || currentUser.getHero() == null)
                return;
            Navigator.startFollowAndFollower(activity,
                    String.valueOf(2),
                    userId,
                    currentUser.getHero().getNickname());
        }
    }

    public void showLikes(View v) {
        // Stops here if the viewer is not logged in, and DialogUtil handles the prompt.
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        boolean fromMine = AccountUtils.getInstance().isMyself(userId);
        // Tells the message center whether it is opened from the viewer's own profile, using "1",
        // or from someone else's, using "0".
        Navigator.startMessageCenter(activity, userId, fromMine ? "1" : "0");
    }


    /**
     * 初始化OverScroll
     */
    private void initOverScroll() {
        if (null != overScrollBehavior) {
            // Hands the app bar to the behavior so it can take its measurements. Called only after
            // the slogan is laid out.
            overScrollBehavior.initial(binding.svContent);
        }
    }


    /**
     * A zero size means the view has not been measured yet. Integer.MIN_VALUE is Glide's
     * original-size request, so the bitmap then loads at full size.
     */
    private void loadHeadImage(HeroBean hero) {
        int targetWidth = binding.ivHeadImg.getWidth();
        if (targetWidth <= 0) {//没获取到就使用真实图片的大小
            targetWidth = Integer.MIN_VALUE;
        }
        int targetHeight = binding.ivHeadImg.getHeight();
        if (targetHeight <= 0) {
            targetHeight = Integer.MIN_VALUE;
        }
        com.bumptech.glide.Glide
                .with(activity)
                .asBitmap()
                .load(hero.getHeadImg())
                .into(new CustomTarget<Bitmap>(targetWidth, targetHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transitionFactory) {
                        int viewWidth = binding.ivHeadImg.getWidth();
                        // Crops to the view's aspect ratio, keeping the bitmap width. For example,
                        // a 1080 px wide bitmap in a 360×240 view gets a height of 1080*240/360 =
                        // 720 in integer math. An unmeasured view gets the raw bitmap.
                        binding.ivHeadImg.setImageBitmap(viewWidth <= 0 ? resource : BitmapUtil.scaledBitmapByWidth(resource, resource.getWidth(),
                                resource.getWidth() * binding.ivHeadImg.getHeight() / viewWidth));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * CoordinatorLayout进度改变回调
     *
     * @param progress 进度
     */
    private void onProgressChanged(float progress, boolean isBottomScrollMode) {
        // Blur fades as progress rises. Progress 1 gives radius 0, and progress 0.4 gives 0.6
        // times the pixel value of 15 dp.
        float blurRadius = (1.0f - progress) * DensityUtils.dip2px(15.0f);
        binding.blurView.setBlurRadius(blurRadius);
    }

    /**
     * 头部展开状态改变时，重新调整全局控件的尺寸
     *
     * @param textView   mTvProfile
     * @param isExpanded 是否为展开状态
     */
    private void onExpandStateChanged(TextView textView, boolean isExpanded) {
        // Reached only when the behavior exists, since the listener is registered only inside that
        // null check. Expanding the profile text changes the header height the behavior works
        // with.
        overScrollBehavior.modifyInfoHeight(isExpanded, binding.svContent);


    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Collapse fraction from 0 to 1. An offset of -150 with a scroll range of 300 gives 0.5,
        // so the avatar scales to half size.
        float percentage = (Math.abs(verticalOffset)) / (float) appBarLayout.getTotalScrollRange();
        binding.rlAvatar.setScaleX(1f - percentage);
        binding.rlAvatar.setScaleY(1f - percentage);
        binding.llSocialInfo.setScaleY(1f - percentage);
        binding.llUserInfo.setScaleY(1f - percentage);
        // The title stays invisible until the collapse passes 0.8, then jumps to that alpha. For
        // example, 0.85 gives alpha 0.85.
        binding.tvTitleName.setAlpha(percentage > 0.8f ? percentage : 0);//渐显
        // Above 0.9, the back icon, the scrim and the system bar theme all switch together to
        // their collapsed styling.
        binding.ivBack.setImageResource(percentage < 0.9f ? R.drawable.ic_single_back_white : R.drawable.ic_single_back);
        binding.toolbarLayout.setContentScrimColor(percentage > 0.9f ?
                ContextCompat.getColor(activity, R.color.default_status_bar) : ContextCompat.getColor(activity, R.color.transparent));
        setActivitySystemBarTheme(activity, percentage <= 0.9f);
    }


    /**
     * 调整底部View的距离
     */
    private void adjustBottomSocialMargin() {
        // Runs from a posted callback so the info block has a height. If it is still 0, the margin
        // is left as it is.
        if (binding.llMineInfo.getHeight() > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llBottomSocial.getLayoutParams();
            // Places the bottom section 10 dp below the info block, so with a 400 px info block
            // the top margin is 400 plus the pixel value of 10 dp.
            layoutParams.topMargin = binding.llMineInfo.getHeight() + DensityUtils.dip2px(10);
            binding.llBottomSocial.setLayoutParams(layoutParams);
        }
    }

    /**
     * Appends titles and installs a new adapter and navigator, so it is called once. A second call
     * would duplicate the titles.
     */
    public final void initTabs() {
        if (merchant) {
            tabTitles.add(activity.getString(R.string.user_info_goods));
        } else {
            tabTitles.add(activity.getString(R.string.user_info_brief));
        }
        tabTitles.add(activity.getString(R.string.user_info_timeline));

        // Fragment order, brief or goods first and then timeline, must match the titles added
        // above.
        MatchCenterViewPagerAdapter adapter = new MatchCenterViewPagerAdapter(activity.getSupportFragmentManager());
        if (merchant) {
            adapter.addFragment(UserGoodsFragment.Companion.newInstance(userId),
                    activity.getString(R.string.user_info_goods));
        } else {
            briefFragment = new UserBriefFragment();
            adapter.addFragment(briefFragment,
                    activity.getString(R.string.user_info_brief));
        }
        adapter.addFragment(UserMomentFragment.newInstance(userId),
                activity.getString(R.string.user_info_timeline));
        binding.pager.setAdapter(adapter);

        TabTitleAdapter titleAdapter = new TabTitleAdapter();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(activity);
        // Adjust mode spreads the tab titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(titleAdapter);
        binding.tabIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setDividerPadding(DensityUtils.dip2px(15));
        // Zero is LinearLayout's no-divider flag, so the divider padding set above has no visible
        // divider to apply to.
        titleContainer.setShowDividers(0);
        // Links the indicator to the pager so swipes move the indicator and indicator scrolling
        // follows the pages.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }


    public class TabTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

        @Override
        public int getCount() {
            // Reports the title list size, which matches the number of pager fragments added in
            // initTabs.
            return null == tabTitles ? 0 : tabTitles.size();
        }

        @Override
        public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
            net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);

            // Draws a 2 dp by 16 dp line in the theme color. The end edge decelerates and the
            // start edge accelerates while it slides between tabs.
            indicator.setLineHeight(DensityUtils.dip2px(2));
            indicator.setLineWidth(DensityUtils.dip2px(16));
            indicator.setColors(ContextCompat.getColor(NortaRixApplication.getAppContext(), R.color.theme_start));
            indicator.setEndInterpolator(new DecelerateInterpolator(1.5f));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setMode(2);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
            // Tapping a title switches the pager to the same index, which the shared ordering of
            // titles and fragments keeps in step.
            titleView.setOnClickListener(v -> onTabClicked(index, v));
            titleView.setText(tabTitles.get(index));
            // Titles use 14 sp text, shown in the muted color when idle and the theme color when
            // selected.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.sixty_percent_dark_text_color));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_start));
            return titleView;
        }

        private void onTabClicked(int index, View v) {
            binding.pager.setCurrentItem(index);
        }
    }
}
