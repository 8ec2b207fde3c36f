/*
 * Fetches the app's remote configuration and spreads each section into local state: SpUtil keys, a
 * Tray preference store for feature switches, ConstantsValueUrl, a GreenDao city table, the cached
 * splash bean, and fields holding the current home ad, motion ad and upgrade data. updateConfig,
 * tryShowAd and getUpdateConfig each issue the same getConf request. The first two pass the result
 * to applyConfig on an io thread, and applyConfig hands each section to its own apply or handle
 * method, then may resync calendar reminders. tryShowAd also filters the home slideshows by their
 * time window and shows a popup on the main thread. tryCheckUpdate reads updateResponse, so it
 * only sees upgrade data once applyConfig has run.
 */
package com.lorrevex.marathonappforandroid.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomTarget;

import com.google.gson.Gson;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.ADBean;
import com.lorrevex.marathonappforandroid.bean.CityPickerBean;
import com.lorrevex.marathonappforandroid.bean.FeatureSwitchBean;
import com.lorrevex.marathonappforandroid.bean.MotionADBean;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;
import com.lorrevex.marathonappforandroid.bean.RemoteUrlsResponse;
import com.lorrevex.marathonappforandroid.bean.UpdateResponseBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchCalendarBean;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.CacheUtil;
import com.lorrevex.marathonappforandroid.util.CalendarReminderUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.Updater;
import com.lorrevex.marathonappforandroid.widget.popview.AdvertisementPopView;
import com.lorrevex.marathonappforandroid.widget.popview.MotionAdvPopView;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import net.grandcentrix.tray.AppPreferences;

import io.reactivex.disposables.Disposable;

import com.lorrevex.marathonappforandroid.bean.CityPickerBeanDao;

public class RemoteConfigManager {

    /**
     * Backs the feature switches: saveFeatureSwitch writes booleans here and isFeatureEnabled
     * reads them. It is created in the constructor, so every instance has one.
     */
    public AppPreferences keyValueStore;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object rather than a half-built one.
     */
    public static volatile RemoteConfigManager instance;

    /**
     * Upgrade section of the most recently applied config. It is null until applyConfig runs, and
     * each apply replaces it, with null too if the response has none.
     */
    public UpdateResponseBean updateResponse;
    public Updater updater;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists; the inner
     * check stops two threads that both saw null from each building one.
     */
    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget refresh whose Disposable is dropped, so it cannot be cancelled, and failures
     * are only logged. Results are observed on io rather than the main thread because applyConfig
     * blocks on the splash image download, and Glide's blocking get() refuses to run on the main
     * thread.
     */
    public void updateConfig() {
        HttpUtils.createService()
                .getConf()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<RemoteConfResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemoteConfResponse response) {
                        applyConfig(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("remote conf update ex " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Null responses are only logged. Otherwise each section goes to its own method, then scalar
     * settings are written, and the calendar resync runs last. It is skipped without
     * READ_CALENDAR, and calendar_update_version is then left unchanged, so a later call with the
     * permission granted still sees the version gap and syncs.
     */
    public final void applyConfig(RemoteConfResponse response) {
        if (response == null) {
            timber.log.Timber.e("remote conf update empty");
            return;
        }
        applyFeatureSwitch(response.getV1_conf_listSwitch());
        // Blocks the calling thread until the splash bitmap has downloaded or failed, so every
        // step below waits on it.
        applySplashScreen(response.getV1_conf_listsFlashScreen());
        applyUrls(response.getV1_conf_listsUrl());
        handleHomeAd(response.getV1_conf_listsSlideShowIndex());
        applyMotionAd(response.getV1_conf_listsSlideShowRun());
        if (null != response.getV1_moments_labels()) {
            CommunityManager.getInstance().collectLabels(response.getV1_moments_labels());
        }
        // Called without a null check, unlike the labels just above, so CommunityManager receives
        // whatever the getter returns, null included.
        CommunityManager.getInstance().saveComplaint(response.getV1_moments_complaintTypeAndTags());
        if (null != response.getKeywords()) {
            // Both keyword values are written only when the keywords object exists; when it is
            // absent the stored values stay as they were.
            SpUtil.getInstance().setString("match_keywords", response.getKeywords().getMatch());
            SpUtil.getInstance().setString("mall_keywords", response.getKeywords().getMarket());
        }
        // A missing or empty list leaves the previously stored JSON in place instead of clearing
        // it; the same holds for foreign cities and hot search below.
        if (null != response.getHotcities() && !response.getHotcities().isEmpty()) {
            SpUtil.getInstance().setString("match_city_hot", JsonUtil.toJson(response.getHotcities()));
        }
        if (null != response.getForeigncities() && !response.getForeigncities().isEmpty()) {
            saveForeignCities(response.getForeigncities());
        }
        if (null != response.getHotSearch() && !response.getHotSearch().isEmpty()) {
            SpUtil.getInstance().setString("hot_search", JsonUtil.toJson(response.getHotSearch()));
        }
        if (!TextUtils.isEmpty(response.getRunBG())) {
            SpUtil.getInstance().setString("ACTIVITY_IMAGE", response.getRunBG());
        }
        if (!TextUtils.isEmpty(response.getRunShareBG())) {
            SpUtil.getInstance().setString("ACTIVITY_SHARE_IMAGE", response.getRunShareBG());
        }
        // These settings are written on every apply with no presence check, so a field missing
        // from the response overwrites the stored value with whatever the bean returns for it.
        SpUtil.getInstance().setBoolean("PERMISSIONS_POP_TO_SERVICE", response.isRun_notice());
        SpUtil.getInstance().setBoolean("MOTION_TOP_LEFT", response.isTraining_plan());
        SpUtil.getInstance().setInt("max_duration", response.getMoments_video_max_duration());
        SpUtil.getInstance().setInt("min_duration", response.getMoments_video_min_duration());
        SpUtil.getInstance().setInt("session_duration", response.getPrivate_msg_talk_refresh_interval());
        SpUtil.getInstance().setInt("chat_duration", response.getPrivate_msg_friends_refresh_interval());
        SpUtil.getInstance().setString("marketVersion", response.getMarketVersion());

        SpUtil.getInstance().setInt("startup_page_jump", response.getStartup_page_jump());
        SpUtil.getInstance().setInt("locate_alter", response.getLocate_alter());

        // Assigned before the permission check, so the early return below never keeps upgrade info
        // away from tryCheckUpdate.
        updateResponse = response.getV1_conf_listsUpgrade();
        if (null != response.getModule_upgrades()) {
            String json = new Gson().toJson(response.getModule_upgrades());
            SpUtil.getInstance().setString("PAGE_UPGRADE_MESSAGE", json);
        }
        SpUtil.getInstance().setInt("polling_interval", response.getV1_conf_pollingInterval());
        // Checks the permission through PackageManager for this app's own package; without
        // READ_CALENDAR the calendar step is skipped entirely.
        if (PackageManager.PERMISSION_GRANTED != NortaRixApplication.getAppContext().getPackageManager().checkPermission(Manifest.permission.READ_CALENDAR, NortaRixApplication.getAppContext().getPackageName())) {
            return;
        }
        // Example: stored version 3 and server version 4, so 4 is stored and a sync starts; the
        // next apply with 4 finds them equal and does nothing.
        if (SpUtil.getInstance().getInt("calendar_update_version", 0) != response.getCalendar_refreshVersion()) {
            SpUtil.getInstance().setInt("calendar_update_version", response.getCalendar_refreshVersion());
            syncCalendarReminders();
        }
    }

    /**
     * Set by handleHomeAd to the full slideshow list when the first ad is eligible, and to null
     * when a show-once ad was already recorded. A missing ad section leaves it unchanged.
     */
    public List<ADBean.SlideShowsBean> adSlideShows;

    /**
     * Only the first slideshow decides the show-once check. Its id is compared with AD_MESSAGE_ID.
     * If the ad is eligible, the list is kept, the id is recorded, and the image is preloaded so a
     * popup can draw it at once.
     */
    public final void handleHomeAd(ADBean response) {
        if (null == response || null == response.getSlideShows() || response.getSlideShows().isEmpty() || response.getSlideShows().get(0) == null || response.getSlideShows().get(0).getSlideShow() == null) {
            timber.log.Timber.e("remote conf pop ad null");
            return;
        }
        ADBean.SlideShowsBean.SlideShowBean ad = response.getSlideShows().get(0).getSlideShow();

        String msgId = SpUtil.getInstance().getString("AD_MESSAGE_ID", "");
        // showNum is compared as a string: only "1" enables the once check, and any other value,
        // null included, lets the ad through every time. Example: id "42" with showNum "1" passes
        // once, then the same id is rejected.
        if ("1".equals(ad.getShowNum()) && msgId.equals(ad.getId())) {
            timber.log.Timber.e("remote conf pop ad has shown");
            adSlideShows = null;
            return;
        }
        adSlideShows = response.getSlideShows();
        // The id is recorded when loading starts, not when a popup is actually shown.
        SpUtil.getInstance().setString("AD_MESSAGE_ID", ad.getId());
        timber.log.Timber.e("remote conf pop ad start loading");
        // Preload the ad image so the popup can show it right away
        Observable.just(ad.getPic()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Both CustomTarget callbacks are empty, so the load only fills Glide's
                        // cache (DiskCacheStrategy.ALL) for a later load of the same URL. into()
                        // must run on the main thread, which is why the chain observes on
                        // mainThread.
                        com.bumptech.glide.Glide.with(NortaRixApplication.getAppContext()).asBitmap()
                                .load(s).apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * First motion ad when eligible, null when its show-once id was already recorded; a missing
     * motion section leaves it unchanged.
     */
    public MotionADBean.SlideShowsBean.SlideShowBean motionSlideShow;


    /**
     * Requests the config again instead of reading adSlideShows, applies all of it, and then shows
     * the popup from the raw response's slideshows after time filtering. That list does not pass
     * through the show-once check in handleHomeAd.
     */
    public void tryShowAd(final AppCompatActivity activity) {
        HttpUtils.createService()
                .getConf()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<RemoteConfResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemoteConfResponse response) {
                        applyConfig(response);
                        if (response == null || response.getV1_conf_listsSlideShowIndex() == null
                                || response.getV1_conf_listsSlideShowIndex().getSlideShows() == null) {
                            return;
                        }

                        // Works on a copy so that removing items through the iterator leaves the
                        // response's own list untouched.
                        List<ADBean.SlideShowsBean> slideShowsBeanList = new ArrayList<>();
                        slideShowsBeanList.addAll(response.getV1_conf_listsSlideShowIndex().getSlideShows());
                        try {
                            // Keep only the ads whose display window covers the current time
                            for (Iterator<ADBean.SlideShowsBean> iterator = slideShowsBeanList.iterator(); iterator.hasNext(); ) {
                                ADBean.SlideShowsBean slideShowsBean = iterator.next();
                                // Begin and end arrive as strings of seconds and are scaled to
                                // milliseconds: "100" becomes 100000. A parse failure or a null
                                // slideShow jumps to the catch, which keeps the removals already
                                // made and leaves later entries unfiltered.
                                Long beginTime = Long.parseLong(slideShowsBean.getSlideShow().getBeginTime()) * 1000L;
                                Long endTime = Long.parseLong(slideShowsBean.getSlideShow().getEndTime()) * 1000L;
                                // Both bounds are inclusive, so an ad whose end second equals now
                                // is still kept.
                                if (!(System.currentTimeMillis() >= beginTime && System.currentTimeMillis() <= endTime)) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception exception) {
                        }

                        if (slideShowsBeanList.size() == 0) {
                            return;
                        }

                        // The popup must be built on the main thread. The activity is checked
                        // there because it may have finished during the network request.
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (null != activity && !activity.isFinishing()) {
                            timber.log.Timber.e("remote conf pop ad loaded, start dialog");
                            new com.lxj.xpopup.XPopup.Builder(activity)
                                    .popupAnimation(PopupAnimation.TranslateFromTop)
                                    .asCustom(new AdvertisementPopView(activity, slideShowsBeanList))
                                    .show();
                        } else {
                            timber.log.Timber.e("remote conf pop ad loaded but activity gone");
                        }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("remote conf update ex " + e.getMessage(), e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike tryShowAd, it shows the popup straight from the calling thread, so callers need to be
     * on the main thread. An empty list shows nothing.
     */
    public void tryShowMotionAd(final AppCompatActivity activity, List<MotionADBean.SlideShowsBean> slideShowsBeanList) {
        if (slideShowsBeanList.size() == 0) {
            return;
        }

        if (null != activity && !activity.isFinishing()) {
            timber.log.Timber.e("remote conf pop ad loaded, start dialog");
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(new MotionAdvPopView(activity, slideShowsBeanList))
                    .show();
        } else {
            timber.log.Timber.e("remote conf pop ad loaded but activity gone");
        }
    }

    /**
     * Each non-empty URL replaces its ConstantsValueUrl entry and an empty one keeps the previous
     * value. assemblePageUrls runs after all the setters, so anything it builds uses the values
     * just set.
     */
    public final void applyUrls(RemoteUrlsResponse response) {
        if (null == response || null == response.getUrls()) {
            return;
        }

        RemoteUrlsResponse.RemoteUrlsBean urls = response.getUrls();

        if (!TextUtils.isEmpty(urls.getMatchDetail())) {
            ConstantsValueUrl.setUrlMatchDetail(urls.getMatchDetail());
        }
        if (!TextUtils.isEmpty(urls.getQuestion())) {
            ConstantsValueUrl.setUrlFaq(urls.getQuestion());
        }
        if (!TextUtils.isEmpty(urls.getAgreement())) {
            ConstantsValueUrl.setUrlUac(urls.getAgreement());
        }
        if (!TextUtils.isEmpty(urls.getPrivacy())) {
            ConstantsValueUrl.setUrlPrivacy(urls.getPrivacy());
        }
        if (!TextUtils.isEmpty(urls.getEntryform())) {
            ConstantsValueUrl.setUrlEntryForm(urls.getEntryform());
        }
        ConstantsValueUrl.assemblePageUrls();

        // Unlike the URLs above, the run icon URL is always written, and an empty value clears it
        // to "".
        if (!TextUtils.isEmpty(urls.getRunIconUrl())) {
            SpUtil.getInstance().setString("RUN_ICON_URL", urls.getRunIconUrl());
        } else {
            SpUtil.getInstance().setString("RUN_ICON_URL", "");
        }
        // Passed through even when the menu is null or empty, so the cache always mirrors the
        // latest response.
        CacheUtil.setUserCenterMenu(urls.getUserCenterMenu());
    }


    /**
     * Mirrors handleHomeAd using MOTION_AD_MESSAGE_ID, and also sets HAVE_SPORT_TIPS: false when
     * the section is missing or the show-once ad was already recorded, true when a new ad is
     * taken.
     */
    public final void applyMotionAd(MotionADBean response) {
        if (null == response || null == response.getSlideShows() || response.getSlideShows().isEmpty() || response.getSlideShows().get(0) == null || response.getSlideShows().get(0).getSlideShow() == null) {
            timber.log.Timber.e("remote conf pop ad null");
            SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", false);
            return;
        }
        MotionADBean.SlideShowsBean.SlideShowBean ad = response.getSlideShows().get(0).getSlideShow();

        String msgId = SpUtil.getInstance().getString("MOTION_AD_MESSAGE_ID", "");
        if ("1".equals(ad.getShowNum()) && msgId.equals(ad.getId())) {
            timber.log.Timber.e("remote conf pop ad has shown");
            motionSlideShow = null;
            SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", false);
            return;
        }
        // The same object as ad above, taken from the first slideshow.
        motionSlideShow = response.getSlideShows().get(0).getSlideShow();
        SpUtil.getInstance().setString("MOTION_AD_MESSAGE_ID", ad.getId());
        SpUtil.getInstance().setBoolean("HAVE_SPORT_TIPS", true);
        timber.log.Timber.e("remote conf pop ad start loading");
        // Preload the ad image so the popup can show it right away
        Observable.just(ad.getPic()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // As with the home ad, the empty target only warms Glide's cache; into()
                        // needs the main thread, hence observeOn mainThread.
                        com.bumptech.glide.Glide.with(NortaRixApplication.getAppContext()).asBitmap()
                                .load(s).apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * A missing or empty section clears the cached splash. Otherwise the bean is cached first and
     * the image is fetched afterwards, so a failed download still leaves the bean in the cache.
     */
    public final void applySplashScreen(SplashScreenBean response) {
        if (null == response || null == response.getFlashScreens() || response.getFlashScreens().isEmpty() || response.getFlashScreens().get(0).getFlashScreen() == null) {
            CacheUtil.setSplashScreen(null);
            return;
        }

        CacheUtil.setSplashScreen(response);
        try {
            // Download the splash image synchronously at screen size
            com.bumptech.glide.Glide.with(NortaRixApplication.getAppContext()).asBitmap()
                    .load(response.getFlashScreens().get(0).getFlashScreen().getPic())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .submit(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            timber.log.Timber.e("remote conf splash ex " + e.getMessage(), e);
        }
    }

    /**
     * Returns the bean cached by applySplashScreen, or whatever CacheUtil holds after a clear.
     */
    public SplashScreenBean getSplashScreens() {
        return CacheUtil.getSplashScreen();
    }

    /**
     * Only the QR switch is persisted, under the key "feat_qr".
     */
    public final void applyFeatureSwitch(FeatureSwitchBean response) {
        if (null == response) {
            return;
        }

        saveFeatureSwitch("feat_qr", response.getQr());
    }

    /**
     * Unknown keys, and any switch never fetched, read as false.
     */
    public boolean isFeatureEnabled(String key) {
        return keyValueStore.getBoolean(key, false);
    }

    /**
     * Registers two single-character dictionaries on each call: "长" is forced to CHANG and "那" to
     * NA. The foreign-city table is then rebuilt on an io thread with each city's lowercase
     * pinyin. A registered dictionary's reading wins over the library's default for that
     * character.
     */
    public final void saveForeignCities(List<CityPickerBean> list) {
        // Fix the pinyin of polyphonic characters used in city names
        com.github.promeg.pinyinhelper.Pinyin.add(new com.github.promeg.pinyinhelper.PinyinDict() {
            @Override
            public Set<String> words() {
                Set<String> set = new HashSet<>();
                set.add("长");
                return set;
            }

            @Override
            public String[] toPinyin(String s) {
                return new String[]{"CHANG"};
            }
        });
        com.github.promeg.pinyinhelper.Pinyin.add(new com.github.promeg.pinyinhelper.PinyinDict() {
            @Override
            public Set<String> words() {
                Set<String> set = new HashSet<>();
                set.add("那");
                return set;
            }

            @Override
            public String[] toPinyin(String s) {
                return new String[]{"NA"};
            }
        });
        Observable.just(list).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<List<CityPickerBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<CityPickerBean> cityList) {
                        // deleteAll runs before the inserts, so the table ends up holding exactly
                        // the latest list rather than merging with older rows.
                        CityPickerBeanDao recordBriefDao = GreenDaoManager.getInstance().getSession().getCityPickerBeanDao();
                        recordBriefDao.deleteAll();
                        for (CityPickerBean city1 : cityList) {
                            // An empty separator joins the syllables: "长春" becomes "CHANGCHUN",
                            // then "changchun" after lowercasing.
                            String pinyin = com.github.promeg.pinyinhelper.Pinyin.toPinyin(city1.getName(), "");
                            city1.setPinyin(pinyin.toLowerCase());
                            recordBriefDao.insert(city1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores true only for exactly "1"; null, empty, "0" or any other string stores false.
     */
    public final void saveFeatureSwitch(String key, String value) {
        boolean enabled = !TextUtils.isEmpty(value) && "1".equals(value);
        keyValueStore.put(key, enabled);
    }

    /**
     * Reminder ids are the match id plus a suffix: "1" for match start, "2" for registration
     * start, "3" for registration end. Only matches that already have reminders are rebuilt: all
     * three are deleted, then each one whose time has not passed is added back.
     */
    public final void syncCalendarReminders() {
        HttpUtils.createService().listsChangedMatches()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<MatchCalendarBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MatchCalendarBean matchCalendarBean) {
                        if (null != matchCalendarBean && null != matchCalendarBean.getMatches() && !(matchCalendarBean.getMatches().isEmpty())) {
                            for (MatchCalendarBean.MatchesBean matchesBean : matchCalendarBean.getMatches()) {
                                // Only matches that already have reminders get them recreated
                                if (!CalendarReminderUtils.getInstance().retrieveCalendarEvent(NortaRixApplication.getAppContext(), matchesBean.getId() + "2", matchesBean.getId() + "3", matchesBean.getId() + "1")) {
                                    continue;
                                }
                                CalendarReminderUtils.getInstance().deleteCalendarEvent(NortaRixApplication.getAppContext(), matchesBean.getId() + "2", matchesBean.getId() + "3", matchesBean.getId() + "1");
                                // Built from the match-detail URL current at this moment, which
                                // applyUrls may already have updated during the same applyConfig.
                                String longTime = ConstantsValueUrl.getUrlMatchDetail() + matchesBean.getId();
                                // Server times are in seconds, so now is reduced to seconds for
                                // the comparisons and each event time is scaled back to
                                // milliseconds. Example: applyBeginTime 1000 and now 900 gives an
                                // event at 1000000 ms; now 1100 skips it.
                                long nowTime = System.currentTimeMillis() / 1000;
                                if (nowTime <= matchesBean.getApplyBeginTime()) {
                                    CalendarReminderUtils.getInstance().addCalendarEvent(NortaRixApplication.getAppContext(), matchesBean.getName() + "报名开始", longTime, matchesBean.getLocation(), matchesBean.getApplyBeginTime() * 1000L, matchesBean.getId() + "2", false);
                                }
                                if (nowTime <= matchesBean.getApplyEndTime()) {
                                    CalendarReminderUtils.getInstance().addCalendarEvent(NortaRixApplication.getAppContext(), matchesBean.getName() + "报名结束", longTime, matchesBean.getLocation(), matchesBean.getApplyEndTime() * 1000L, matchesBean.getId() + "3", false);
                                }
                                if (nowTime <= matchesBean.getBeginTime()) {
                                    CalendarReminderUtils.getInstance().addCalendarEvent(NortaRixApplication.getAppContext(), matchesBean.getName() + "比赛开始", longTime, matchesBean.getLocation(), matchesBean.getBeginTime() * 1000L, matchesBean.getId() + "1", false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Bridges the inner request into the emitter: the first response is forwarded and the stream
     * completed, and errors are logged and forwarded. It does not call applyConfig, so subscribers
     * get the raw response. The throws clause matches ObservableOnSubscribe.
     */
    private void fetchConfig(ObservableEmitter<RemoteConfResponse> observer) throws Exception {
        HttpUtils.createService()
                .getConf()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<RemoteConfResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RemoteConfResponse RemoteConfResponse) {
                        observer.onNext(RemoteConfResponse);
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("remote conf update ex " + e.getMessage(), e);
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cold and lazy: nothing is requested until someone subscribes, and each subscription runs
     * fetchConfig and its own network request.
     */
    public Observable<RemoteConfResponse> getUpdateConfig() {
        Observable<RemoteConfResponse> observable = Observable.create(this::fetchConfig);
        return observable;
    }


    /**
     * Needs NortaRixApplication's context to be available, since both the preference store and the
     * updater are created here.
     */
    public RemoteConfigManager() {
        keyValueStore = new AppPreferences(NortaRixApplication.getAppContext());
        updater = Updater.create();
    }

    /**
     * Passes whatever updateResponse holds, which is null until a config has been applied or when
     * the last response carried no upgrade section.
     */
    public void tryCheckUpdate(Activity activity) {
        updater.handleUpdateInfo(activity, null, updateResponse, false);
    }


}
