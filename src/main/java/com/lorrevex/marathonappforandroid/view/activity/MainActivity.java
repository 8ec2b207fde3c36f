/*
 * Decides what happens when the app starts: it either forwards an incoming link or notification to
 * HomeActivity, or shows the privacy consent popups, starts the third-party SDKs and moves on to
 * the guide page, the splash ad or HomeActivity, then finishes itself. Control runs initView →
 * checkPrivacyPolicy → initThirdPartySdks and handleVersionAndRoute → loadSplashScreen →
 * checkSplashImage → openHomeActivity or openSplashScreenActivity. Shared preferences carry state
 * across launches: the privacy flag, the stored version code and the rating-prompt counters. The
 * SDKs must be started only after the privacy flag is saved, because initThirdPartySdks does
 * nothing without it.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.amap.api.location.AMapLocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastQQStyle;
import com.lxj.xpopup.enums.PopupAnimation;
import com.nortarix.runservice.util.MaraLogger;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.GreenDaoManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityMainBinding;
import com.lorrevex.marathonappforandroid.manager.RemoteConfigManager;
import com.lorrevex.marathonappforandroid.push.PushManager;
import com.lorrevex.marathonappforandroid.route.RouteBuilder;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.route.RouteProtocal;
import com.lorrevex.marathonappforandroid.service.MaraRunningAuthService;
import com.lorrevex.marathonappforandroid.util.DateFormatUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.RunRecordCheckerUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.crash.CrashHandler;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;
import com.lorrevex.marathonappforandroid.util.qrCode.QrContentParser;
import com.lorrevex.marathonappforandroid.widget.popview.PrivacyPolicyPop;
import com.lorrevex.marathonappforandroid.widget.popview.PrivacyPolicyPopTips;
import com.tencent.bugly.Bugly;
import com.umeng.message.PushAgent;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutionException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.OkHttpClient;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Set when openHomeActivity or openSplashScreenActivity is reached while the app is in the
     * background; onResume then reruns the whole privacy check so the navigation happens once the
     * app is visible again.
     */
    public boolean pendingPrivacyCheck = false;

    /**
     * Route intents taken from the "com.nortarix.route" extra in handleVersionAndRoute; when
     * non-null, openHomeActivity passes them on to HomeActivity under the same key.
     */
    public List<Intent> routeIntents;

    public static final String RECEIVER_ACTION = "mara.auth.receiver";

    /**
     * The three static helpers only forward to instance methods, so the anonymous popup listeners
     * and the RxJava observer can call them with MainActivity.this.
     */
    public static void runSdkInit(MainActivity activity) {
        activity.initThirdPartySdks();
    }

    public static void runHomeRouting(MainActivity activity) {
        activity.handleVersionAndRoute();
    }

    public static void runSplashImageCheck(MainActivity activity, SplashScreenBean splashScreenBean, String url) {
        activity.checkSplashImage(splashScreenBean, url);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void route() {

    }

    /**
     * When a customer-service notification (the QiYu extra) opens the activity, sets the default
     * pull-to-refresh header and starts the customer-service client. consumeQiYuIntent later uses
     * the same extra to stop the normal navigation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
            QiYuCsHelper.getInstance().startClientService(NortaRixApplication.getAppContext());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //如果开启多个activity
        if (getIntent() != null && !isTaskRoot()) {
            //判断当前的Activity是否是调用起始的Activity如果是直接finish掉该SplashActivity
            if (isLauncherIntent(getIntent())) {
                finish();
                return;
            }
        }

        // Resets the rating-prompt counters once a stored evaluate date exists and the day-start
        // value for now is past it. Then the open count goes up by one, so right after a reset it
        // reads 1.
        long userEvaluatePreDate = SpUtil.getInstance().getLong("user_evaluate_pre_date", 0);
        if ((DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()) - userEvaluatePreDate) > 0
                && userEvaluatePreDate > 0) {
            SpUtil.getInstance().setLong("user_open_app_times", 0);
            SpUtil.getInstance().setLong("user_evaluate_pre_date", 0);
        }
        long userOpenAppTimes = SpUtil.getInstance().getLong("user_open_app_times", 0);
        userOpenAppTimes = userOpenAppTimes + 1;
        SpUtil.getInstance().setLong("user_open_app_times", userOpenAppTimes);

        // A handled "mara" or http(s) link has already started HomeActivity, so this activity only
        // has to close.
        boolean scheme = handleSchemeIntent();
        if (scheme) {
            finish() ;
            return ;
        }

        // Without a "msg" extra, startup goes through the privacy check. With one, the same
        // intent, extras included, is retargeted to HomeActivity.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("msg"))) {
            checkPrivacyPolicy();
        } else {
            getIntent().setClass(MainActivity.this, HomeActivity.class);
            startActivity(getIntent());
            finish();
        }
    }

    // 跳转检测
    public final boolean isLauncherIntent(Intent intent) {
        // True only for a launcher-style intent: it has the LAUNCHER category and the MAIN action,
        // and a null action counts as false.
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN);
    }

    /**
     * Turns a deep-link intent into a HomeActivity launch and returns whether it did so. A "mara"
     * link that resolves to no route intents returns false, and startup carries on as if there
     * were no link.
     */
    public final boolean handleSchemeIntent() {
        Intent intent = getIntent() ;
        if (intent != null && intent.getScheme() != null && "mara".equals(intent.getScheme())) {
            String url = intent.getData().toString() ;
            RouterEntity qrRouterEntity = QrContentParser.parse(url);
            List<Intent> dataIntent = RouteManager.getInstance().getJumpIntent(qrRouterEntity);
            if (dataIntent != null && !dataIntent.isEmpty()) {
                Intent toHomeIntent = new Intent(MainActivity.this, HomeActivity.class);
                toHomeIntent.putExtra("com.nortarix.route", (Serializable) dataIntent);

                startActivity(toHomeIntent);
                return true ;
            }
        } else if (intent != null && intent.getScheme() != null && ("https".equals(intent.getScheme()) || "http".equals(intent.getScheme()))) {
            String url = intent.getDataString() ;
            // Wraps the http(s) URL in a wap route entity with type "0", so HomeActivity can open
            // it as a web page.
            RouterEntity routerEntity = new RouteBuilder().protocol(RouteProtocal.wap).param("type", "0").param("url", url).param("0", "0").build();
            Intent intentData = new Intent(MainActivity.this, HomeActivity.class);
            intentData.putExtra("routerEntity", routerEntity);
            startActivity(intentData);
            return true ;
        }

        return false ;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets a fade animation for the transition that is taking this activity off screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reruns the full check, not just the navigation step, after a navigation was held back
        // while the app was in the background.
        if (pendingPrivacyCheck) {
            checkPrivacyPolicy();
        }
    }

    /**
     * Compares the stored version code with 273, the code saved as current. For example, a stored
     * 0 (first install) resets the rating keys, clears the WebView GPU cache, opens the guide page
     * and finishes. A stored 250 does the same reset but goes on to routing. A stored 273 goes
     * straight to routing.
     */
    public final void handleVersionAndRoute() {
        int currentAppVersionCode = SpUtil.getInstance().getInt("APP_VERSION_CODE", 0);
        // Becomes true only when no version code was stored before, that is on a first install;
        // any other value stores false.
        SpUtil.getInstance().setBoolean("user_agreement_privacy", currentAppVersionCode == 0);//App版本更新时 置true
        SpUtil.getInstance().setInt("APP_VERSION_CODE", 273);//保存当前版本号
        if (273 > currentAppVersionCode) {
            SpUtil.getInstance().setBoolean("user_evaluate_has_click", false);//是否点击了应用市场 false 保持默认
            SpUtil.getInstance().setLong("user_evaluate_pre_date",0);//上次应用评价日期恢复默认值
            SpUtil.getInstance().setInt("user_evaluate_cancel", 0);//取消评分次数重置为0次

            //清除 WebView 的 GPU 缓存
            String path = getFilesDir().getParent() + "/app_webview/GPUCache";
            FileUtils.deleteAllInDir(path);
            if (currentAppVersionCode == 0) {//首次安装
                //跳转到引导页
                Navigator.startGuideActivity(this);
                overridePendingTransition(0, 0);
                finish();
                return;
            }
        }

        // Route intents passed in by the caller skip the splash ad; without them, the remote
        // splash config decides what comes next.
        routeIntents = getIntent().getParcelableArrayListExtra("com.nortarix.route") ;
        if (routeIntents != null) {
           openHomeActivity();
        } else {
            loadSplashScreen();
        }
    }

    /**
    * 隐私政策检查
    */
    public final void checkPrivacyPolicy() {
        if (!NotchScreenUtil.checkNotchScreen(this)) {
            //全屏显示
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int currentAppVersionCode = SpUtil.getInstance().getInt("APP_VERSION_CODE", 0);

        // 是否同意过隐私政策
        boolean hasPrivacyPolicy = SpUtil.getInstance().getBoolean("privacy_policy", false);
        // The popup is skipped only when consent was given and the stored version is already 273
        // or higher. Consent saved under an older version code is asked for again.
        if (hasPrivacyPolicy && currentAppVersionCode >= 273) {
            initThirdPartySdks();
            Log.e("PRIVACY_POLICY---", "不弹窗");
            RemoteConfigManager.getInstance().updateConfig();
            handleVersionAndRoute();
        } else {
            Log.e("PRIVACY_POLICY---", "弹窗");
            //开启隐私声明
            PrivacyPolicyPop privacyPop = (PrivacyPolicyPop)new com.lxj.xpopup.XPopup.Builder(mActivity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .hasShadowBg(Boolean.FALSE)
                    .asCustom(new PrivacyPolicyPop(mActivity));
            privacyPop.show();
            // Each agree path saves the privacy flag before calling runSdkInit, because
            // initThirdPartySdks checks that flag and would do nothing without it.
            privacyPop.setListener(new PrivacyPolicyPop.OnItemClickListener() {
                @Override
                public void agree() {
                    SpUtil.getInstance().setBoolean("privacy_policy", true);
                    runSdkInit(MainActivity.this);
                    privacyPop.dismiss();
                    RemoteConfigManager.getInstance().updateConfig();
                    runHomeRouting(MainActivity.this);
                }

                @Override
                public void refuse() {
                    privacyPop.dismiss();
                    PrivacyPolicyPopTips privacyPopTips = (PrivacyPolicyPopTips)new com.lxj.xpopup.XPopup.Builder(mActivity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .hasShadowBg(Boolean.FALSE)
                            .asCustom(new PrivacyPolicyPopTips(mActivity));
                    privacyPopTips.show();
                    privacyPopTips.setListener(new PrivacyPolicyPopTips.OnItemClickListener() {

                        @Override
                        public void agree() {
                            SpUtil.getInstance().setBoolean("privacy_policy", true);
                            runSdkInit(MainActivity.this);
                            privacyPopTips.dismiss();
                            RemoteConfigManager.getInstance().updateConfig();
                            runHomeRouting(MainActivity.this);
                        }

                        @Override
                        public void refuse() {
                            // A second refusal closes the activity and stores false, so the next
                            // launch shows the popup again.
                            privacyPopTips.dismiss();
                            finish();
                            SpUtil.getInstance().setBoolean("privacy_policy", false);
                        }

                        @Override
                        public void seeAgreement() {
                            // Opens the agreement page while the tips popup stays shown, so the
                            // user can still agree or refuse when they come back.
                            Navigator.startAgreementWeb(MainActivity.this);
                        }
                    });

                }
            });
        }
    }

    /**
    * 第三方初始化
    */
    public final void initThirdPartySdks() {
        // Guarded by the saved consent, so no SDK starts before the user agrees. The map SDK
        // consent calls come before their initialization in this order.
        if (SpUtil.getInstance().getBoolean("privacy_policy", false)) {
            Log.e("PRIVACY_POLICY---", "给权限");
            initActivity();

            // 友盟推送
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
            
            WbSdk.install(this, new AuthInfo(this, NortaRixCommon.WB_APP_KEY, "https://api.weibo.com/oauth2/default.html",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));

            QiYuCsHelper.getInstance().init(this);
            PushManager.getInstance().registerMulityPush(this);

            PLShortVideoEnv.init(getApplicationContext());

            SDKInitializer.setAgreePrivacy(NortaRixApplication.getAppContext(), true);
            SDKInitializer.initialize(NortaRixApplication.getAppContext());

            AMapLocationClient.updatePrivacyShow(NortaRixApplication.getAppContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(NortaRixApplication.getAppContext(), true);

            SDKInitializer.setCoordType(CoordType.GCJ02);

            Bugly.init(NortaRixApplication.getAppContext(), "YOUR_BUGLY_APP_ID", false);
        }
    }

    /**
     * Gives WebView a data-directory suffix in every process except the default one, named after
     * the package, so processes do not share one WebView directory. This has to run before that
     * process creates any WebView.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void webviewSetPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    /**
     * Finds the current process name by matching this pid among the running app processes, and
     * returns null if the context is null or no entry matches.
     */
    public  String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Does nothing but set pendingPrivacyCheck while the app is in the background. Otherwise it
     * starts HomeActivity with routeIntents, unless a customer-service notification intent is
     * consumed, and finishes in both cases.
     */
    public void openHomeActivity() {
        if (SystemUtil.isBackground(this)) {
            pendingPrivacyCheck = true;
            return;
        }

        boolean consumedQiYu = consumeQiYuIntent();
        if (!consumedQiYu) {
            Intent intent = new Intent(MainActivity.this, HomeActivity.class);
            intent.putExtra("com.nortarix.route", (Serializable) routeIntents);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Follows the same background and notification rules as openHomeActivity, but starts
     * SplashScreenActivity with the splash bean.
     */
    public void openSplashScreenActivity(SplashScreenBean splashScreenBean) {

        if (SystemUtil.isBackground(this)) {
            pendingPrivacyCheck = true;
            return ;
        }

        boolean consumedQiYu = consumeQiYuIntent() ;
        if (!consumedQiYu) {
            Intent intent = new Intent(MainActivity.this, SplashScreenActivity.class);
            intent.putExtra("splashScreenBean", splashScreenBean);
            startActivity(intent);
        }

        finish();
    }

    /**
     * Replaces the intent with an empty one, so it returns true only once per notification, and
     * later checks for the extra fail.
     */
    public final boolean consumeQiYuIntent() {
        if (getIntent() != null && getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            setIntent(new Intent());
            return true;
        }

        return false;
    }

    /**
     * initToastAndWebView runs on the main thread through the flatMap, because it is subscribed on
     * mainThread. onNext then runs on an io thread and does the rest of the setup there. onError
     * is empty, so a failure in that step ends the chain without being reported.
     */
    public final void initActivity() {
        Observable.just("")
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(value -> initToastAndWebView(value))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(String shortVideoInfo) {
                        // Only the main app process goes on with the HTTP, debug, database,
                        // service and crash-handler setup.
                        if (!RunRecordCheckerUtil.isMainProcess(NortaRixApplication.getAppContext())) {
                            return;
                        }
                        QupaiHttpFinal.getInstance().initOkHttpFinal();
                        LogUtils.setDebug(false);
                        if (NortaRixCommon.DEMO) {
                            Stetho.initializeWithDefaults(NortaRixApplication.getAppContext());
                            timber.log.Timber.plant(new timber.log.Timber.DebugTree());
                            com.github.yuweiguocn.library.greendao.MigrationHelper.DEBUG = true;
                        }

                        if (RunRecordCheckerUtil.isMainProcess(NortaRixApplication.getAppContext())) {
                            try {
                                Intent runIntent = new Intent(NortaRixApplication.getAppContext(), MaraRunningAuthService.class);
                                MainActivity.this.startService(runIntent);
                            } catch (Exception e) {
                                timber.log.Timber.e(e);
                            }
                        }

                        GreenDaoManager.getInstance();

                        new OkHttpClient.Builder()
                                .addNetworkInterceptor(new StethoInterceptor())
                                .build();
                        // 设置捕获全局异常错误
                        CrashHandler crashHandler = CrashHandler.getInstance();
                        // 设置为系统的默认异常捕获器
                        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        // Sends RxJava errors that no observer handles to the crash handler's
                        // logger instead of the default handler.
                        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashHandler::logThrowable);

                        MaraLogger.deleteLogFile();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sets up toasts and the per-process WebView directory, then emits one item so the chain goes
     * on to onNext.
     */
    private ObservableSource initToastAndWebView(String code) throws Exception {
        ToastUtils.init(NortaRixApplication.getAppContext());
        ToastUtils.initStyle(new ToastQQStyle(MainActivity.this));

        //多进程时为非主进程的 WebView 设置单独的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webviewSetPath(MainActivity.this);
        }

        return Observable.just("");
    }

    /**
     * Used as the default header creator, so each SmartRefreshLayout created after it is
     * registered gets a WaterDropHeader.
     */
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        RefreshHeader materialHeader = new WaterDropHeader(context);
        return materialHeader;
    }

    /**
     * With no splash config, goes straight to HomeActivity. Otherwise the first entry's picture
     * URL is checked on an io thread.
     */
    public final void loadSplashScreen(){
        SplashScreenBean splashScreenBean = RemoteConfigManager.getInstance().getSplashScreens();

        try {

            if (splashScreenBean != null) {
                timber.log.Timber.e("SplashScreenActivity splashScreenBean.toString() " + splashScreenBean.toString());
                // The picture URL is read before subscribing. An empty list or a null entry throws
                // here, and the outer catch then opens HomeActivity.
                Observable.just(splashScreenBean.getFlashScreens().get(0).getFlashScreen().getPic())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            }

                            @Override
                            public void onNext(String url) {
                                runSplashImageCheck(MainActivity.this, splashScreenBean, url);
                            }

                            @Override
                            public void onError(Throwable e) {
                                timber.log.Timber.e(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                openHomeActivity();
            }
        } catch (Exception e) {
            timber.log.Timber.e("main", e);
            openHomeActivity();
        }
    }

    /**
     * Shows the splash page only if the image loads, the current time falls strictly inside the
     * begin–end window and the clamped duration is positive. In every other case it opens
     * HomeActivity.
     */
    public final void checkSplashImage(SplashScreenBean splashScreenBean, String url) {
        try {
            // get() blocks until Glide has loaded the image at screen size, which is why this
            // method is only called from the io thread.
            Bitmap bitmap = Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .submit(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                    .get();

            if (bitmap != null) {
                // The begin and end times are multiplied by 1000 to compare them with
                // currentTimeMillis, and the 1000L keeps the product in long.
                long beginTime = splashScreenBean.getFlashScreens().get(0).getFlashScreen().getBeginTime() * 1000L;
                long endTime = splashScreenBean.getFlashScreens().get(0).getFlashScreen().getEndTime() * 1000L;
                long currentTime = System.currentTimeMillis();
                timber.log.Timber.e("SplashScreenActivity beginTime:" + beginTime + " endTime:" + endTime + " currentTime:" + currentTime);
                if (currentTime > beginTime && currentTime < endTime) {
                    int duration = splashScreenBean.getFlashScreens().get(0).getFlashScreen().getDuration();
                    // Clamps the duration into 0–5 and writes it back to the bean. For example, 8
                    // becomes 5 and the splash shows, 3 shows as is, and -2 becomes 0 so
                    // HomeActivity opens.
                    if (duration > 5) {
                        duration = 5;
                    } else if (duration < 0) {
                        duration = 0;
                    }
                    splashScreenBean.getFlashScreens().get(0).getFlashScreen().setDuration(duration);
                    int showTime = splashScreenBean.getFlashScreens().get(0).getFlashScreen().getDuration();
                    if (showTime > 0 && showTime <= 5) {
                        openSplashScreenActivity(splashScreenBean);
                    } else {
                        openHomeActivity();
                    }

                } else {
                    openHomeActivity();
                }
            } else {
                openHomeActivity();
            }
        } catch (InterruptedException | ExecutionException e) {
            timber.log.Timber.e("main", e);
            openHomeActivity();
        }
    }

}
