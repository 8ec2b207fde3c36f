/*
 * Runs the main tabbed screen driven by HomeViewModel and opens on the match tab. At creation it
 * subscribes to push, records a launch statistic, clears cached images, and registers receivers
 * for login status and authorization results. It also registers a bind-service receiver, but only
 * when the running engine service is not yet available. Deep links go through route(): a chain of
 * intents under "com.nortarix.route" is started one at a time, each carrying the rest of the
 * chain, or else a RouterEntity or a JSON "msg" is handed to RouteManager. Back exits only on a
 * second press within two seconds, unless the view model consumes it.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.community.PublishBean;
import com.lorrevex.marathonappforandroid.bean.route.RouteBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.ActivityHomeBinding;
import com.lorrevex.marathonappforandroid.map.AmapUtil;
import com.lorrevex.marathonappforandroid.push.PushManager;
import com.lorrevex.marathonappforandroid.receiver.AuthorizeReceiver;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {
    public static final String RECEIVER_ACTION = "mara.auth.receiver";
    public static final String BIND_SERVICE_BROADCAST_ACTION = "mara.home.activity.bind_service";

    /**
     * Epoch milliseconds of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    public long lastBackPressTime;
    public HomeViewModel viewModel;
    public BindServiceReceiver bindServiceReceiver;
    public LoginStatusReceiver loginReceiver;
    public AuthorizeReceiver authorizeReceiver;

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityHomeBinding viewBinding = getViewBinding();
        viewModel = new HomeViewModel(mActivity, viewBinding);
        viewBinding.setHomeViewModel(viewModel);
        viewModel.onTabClicked(viewBinding.rlTabMatch);
        PushManager.getInstance().subscribePush();
        AppStatistics.add("launch", "2");
        registerBindServiceReceiver();
        CommonUtils.clearCacheImgFiles();
        loginReceiver = new LoginStatusReceiver();
        registerReceiver(loginReceiver, new IntentFilter("account_login_status"));
        registerAuthorizeReceiver();
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    public void route() {
        /**处理跳转 */
        try {
            // With a chain such as [A, B, C], A is removed and started carrying [B, C] under the
            // same key, so the next screen can continue the chain.
            ArrayList<Intent> nextRoutes = getIntent().getParcelableArrayListExtra("com.nortarix.route");
            RouterEntity entity = (RouterEntity) getIntent().getSerializableExtra("routerEntity");
            if (nextRoutes != null && !nextRoutes.isEmpty()) {
                Intent it = nextRoutes.remove(0);
                // Only intents that resolve to an activity in this package and that RouteManager
                // accepts as a jump target are started. Any other head is dropped along with the
                // rest of the chain.
                if (isOwnActivity(it)) {
                    // The four URI grant flags are cleared, so starting this intent grants the
                    // target no URI access held by this app.
                    it.setFlags(it.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    startActivity(it.putExtra("com.nortarix.route", nextRoutes));
                }
            } else if (entity != null) {
                RouteManager.getInstance().route(entity, this);
            } else {
                String msg = getIntent().getStringExtra("msg");
                // Fallback that parses the "msg" JSON. If toEntity yields null, nothing is routed.
                RouteBean event = JsonUtil.toEntity(msg, RouteBean.class);
                if (event != null) RouteManager.getInstance().route(event.getRouterEntity(), this);
            }
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
        }
    }

    private boolean isOwnActivity(Intent intent) {
        if (intent == null) return false;
        // resolveActivity returns null when no activity matches, which makes the check false.
        ComponentName target = intent.resolveActivity(getPackageManager());
        return target != null && getPackageName().equals(target.getPackageName())
                && RouteManager.isJumpTarget(target);
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            boolean b = viewModel.onBackPressed();
            if (b) return;
        }
        // For example, a press at 10000 ms after one at 9000 ms differs by 1000, which is at most
        // 2000, so the app exits. A press at 12500 ms after one at 10000 ms differs by 2500, so
        // the hint is shown and the time reset.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showToast(getString(R.string.exit_confirm_format, getString(R.string.app_name)));
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        // The exit statistic is saved right away, then location and notice checking stop, before
        // the default handling finishes the activity.
        AppStatistics.add("exit", "2");
        AppStatistics.saveNow();

        if (viewModel != null){
            viewModel.tryStopLocation();
            viewModel.stopCheckNotice();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        viewModel.onDestroy();
        CommonUtils.clearCacheImgFiles();
        super.onDestroy();
        AmapUtil.getInstance().onDestroy();
        // The receivers are null-checked because the bind-service receiver exists only when the
        // service was unavailable at creation.
        if (bindServiceReceiver != null) unregisterReceiver(bindServiceReceiver);
        if (loginReceiver != null) unregisterReceiver(loginReceiver);
        if (authorizeReceiver != null) unregisterReceiver(authorizeReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // "start_training" takes precedence over "tabID". Routing runs only when neither is
        // present.
        if (intent.getBooleanExtra("start_training", false)) {
            if (viewModel != null) {
                if (null != getViewBinding()) {
                    viewModel.onTabClicked(getViewBinding().rlTabRun);
                }
            }
        } else if (!TextUtils.isEmpty(intent.getStringExtra("tabID"))) {
            String tabID = intent.getStringExtra("tabID");
            switch (tabID) {
                case "sports":
                    viewModel.onTabClicked(getViewBinding().rlTabRun);
                    break;
                case "moments":
                    viewModel.onTabClicked(getViewBinding().rlTabCommunity);
                    // A tabIndex of "1" posts a PublishBean marked as router. H5Activity's
                    // publicationSuccess skips reloading for router-marked beans.
                    String tabIndex = intent.getStringExtra("tabIndex");
                    if (!TextUtils.isEmpty(tabIndex)) {
                        if (tabIndex.equals("1")) {
                            PublishBean publishBean = new PublishBean();
                            publishBean.setRouter(true);
                            EventBus.getDefault().post(publishBean);
                        }
                    }
                    break;
                case "mall":
                    viewModel.onTabClicked(getViewBinding().rlTabMall);
                default:
                    break;
            }
        } else {
            route();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
            viewModel.stopCheckNotice();
        }
    }

    public static HomeViewModel getViewModel(HomeActivity mActivity) {
        return mActivity.viewModel;
    }

    public class LoginStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra("event", 0);
            // Value 100 re-runs the view model's onResume. Value 101 stops notice checking and
            // hides the badge. Any other value is ignored.
            switch (action) {
                case 100:
                    if (getViewModel(HomeActivity.this) != null)
                        getViewModel(HomeActivity.this).onResume();
                    break;
                case 101:
                    if (getViewModel(HomeActivity.this) != null) {
                        getViewModel(HomeActivity.this).stopCheckNotice();
                        getViewModel(HomeActivity.this).hideBage();
                    }
                    break;
            }
        }
    }

    public final void scheduleRunningCheck() {
        // Waits 1 second and then, on the main thread, starts the run screen if a run is in
        // progress. The subscription handle is not kept.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        Navigator.startRunIfRunning(HomeActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e("check running", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 本地广播绑定服务
     */
    public class BindServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast schedules its own check, so repeated broadcasts lead to repeated
            // checks.
            scheduleRunningCheck();
        }
    }

    public final void registerBindServiceReceiver() {
        // If the service already exists, the check is scheduled directly, no receiver is
        // registered, and the field stays null.
        if (NortaRixApplication.getRunningEngineService() == null) {
            bindServiceReceiver = new BindServiceReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BIND_SERVICE_BROADCAST_ACTION);
            registerReceiver(bindServiceReceiver, intentFilter);
        } else {
            scheduleRunningCheck();
        }
    }


    //系统授权结果回调
    public final void registerAuthorizeReceiver() {
        // The receiver is given the application context rather than this activity.
        authorizeReceiver = new AuthorizeReceiver(NortaRixApplication.getAppContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_ACTION);
        registerReceiver(authorizeReceiver, intentFilter);
    }

}
