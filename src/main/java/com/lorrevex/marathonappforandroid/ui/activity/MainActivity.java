/*
 * Hosts the app's three bottom tabs and runs startup work. onCreate either sends a first-time user
 * to the wizard and finishes, or inflates the tab layout, records the installed version code,
 * builds the tabs, selects one from the launching intent, checks for a newer version, starts the
 * push service and opens the notice, permission and (when logged in) bind screens. Each onResume
 * reloads the "place" configuration through an RxJava subscription. Back must be pressed while
 * exitPending is set to leave; a first press only shows a toast and schedules an ExitResetTask.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.android.pushservice.PushManager;
import com.lorrevex.marathonappforandroid.MarathonApp;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.api.ApiClient;
import com.lorrevex.marathonappforandroid.api.RequestBuilder;
import com.lorrevex.marathonappforandroid.api.service.AccountApi;
import com.lorrevex.marathonappforandroid.api.service.AccountService;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;
import com.lorrevex.marathonappforandroid.ui.fragment.AccountFragment;
import com.lorrevex.marathonappforandroid.ui.fragment.CompetitionFragment;
import com.lorrevex.marathonappforandroid.ui.fragment.RunFragment;
import com.lorrevex.marathonappforandroid.ui.widget.FragmentTabHostExtend;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.EventBus;
import com.lorrevex.marathonappforandroid.util.UserManager;

import java.util.Timer;

/**
 * 主Actvitiy，底下有Tab导航切换。
 */
public class MainActivity extends MarathonBaseActivity {

    /**
     * Filled by MainActivity$$ViewBinder and set to null by its unbind.
     */
    @Bind(android.R.id.tabhost) FragmentTabHostExtend mTabHost;

    // 这是监听最新版本号的接口实例
    private AccountApi apiClient;
    /**
     * Source of the "place" configuration request made in loadPlace.
     */
    private AccountService preferenceStore;
    /**
     * Value of the "back" extra from the last intent handled; a non-empty value changes the
     * default tab.
     */
    String backAction;

    SharedPreferences prefs;
    /**
     * Set by the first back press; while it is true, the next back press really exits.
     */
    boolean exitPending;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //第一次使用时候需要显示WizardActivity
        if (WizardActivity.shouldShowWizard(this)) {
            Navigator.openWizard(this);
            // Finishing inside onCreate makes the system skip onStart and onResume, so loadPlace
            // never runs with the fields below still null.
            finish();
        } else {
            setContentView(R.layout.activity_main_tabs);
            // Both clients must be set before checkVersion here and before loadPlace in onResume,
            // which dereference them.
            apiClient = ApiClient.getAccountApi();
            preferenceStore = ApiClient.getAccountService();
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // 记录版本信息
            saveVersionCode(this);
            // Tabs must exist before handleTabIntent, because setCurrentTab selects by index among
            // the added tabs.
            setupTabs();
            handleTabIntent(getIntent());
            checkVersion();
            //百度推送
            PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
            Navigator.openNotice(this);
            checkPermissions();
            //若绑定初始化
            if (UserManager.isLoggedIn()) {
                Navigator.openBindPrompt(this);
            }
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a reused instance switch tabs for the new intent; getIntent still returns the first
        // intent because setIntent is not called.
        handleTabIntent(intent);
    }

    private void handleTabIntent(Intent intent) {
        backAction = intent.getStringExtra("back");
        // A non-empty "back" extra makes account (index 2) the default, otherwise run (index 1);
        // an explicit extra_main_tab overrides either. Example: back="x" with no tab extra selects
        // 2, no back extra selects 1.
        if (!"".equals(backAction) && backAction != null) {
            if (intent != null) {
                int defaultTab = intent.getIntExtra("extra_main_tab", 2);
                // Both branches post Boolean true on the event bus before changing the tab.
                EventBus.getInstance()
                        .post(new Boolean(true));
                mTabHost.setCurrentTab(defaultTab);
            }
        } else {
            if (intent != null) {
                int defaultTab = intent.getIntExtra("extra_main_tab", 1);
                EventBus.getInstance()
                        .post(new Boolean(true));
                mTabHost.setCurrentTab(defaultTab);
            }
        }
    }

    /**
     * Overridden without calling super, so nothing, including fragment or tab state, is written to
     * outState.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 保存当前的版本号
     */
    private void saveVersionCode(Context cxt) {
        try {
            // Any exception in the package lookup is only printed, and no version code is stored.
            int version = cxt.getPackageManager()
                    .getPackageInfo(cxt.getPackageName(), 0).versionCode;// 获取版本号
            DeviceUtil.setVersionCode(MainActivity.this, version);// 保存当前版本号
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查应用的最新版本
     */
    private void checkVersion() {
        // The result is delivered to HomeVersionCheckCallback, which receives this activity as
        // both arguments.
        apiClient.checkAppVersion("", new HomeVersionCheckCallback(this, this));
    }

    /**
     * 加载地点
     */
    private void loadPlace() {
        // applyDefaults wraps the config request, which is subscribed on the io scheduler and
        // delivered to PlaceLoadCallback on the main thread; addSubscription hands it to the base
        // activity. Runs on every resume, so each resume starts a new request.
        addSubscription(RequestBuilder.applyDefaults(preferenceStore.getConfig("place")).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PlaceLoadCallback(this)));
    }

    private void setupTabs() {
        // Fragments appear in android.R.id.tabcontent; adding order fixes the indices: 0
        // competition, 1 run, 2 account.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.addTab(createTabSpec("0", R.string.home_tab_competition, R.drawable.ic_home_trophy),
                CompetitionFragment.class, null);
        mTabHost.addTab(createTabSpec("1", R.string.home_tab_run, R.drawable.ic_home_shoe), RunFragment.class, null);
        mTabHost.addTab(createTabSpec("2", R.string.home_tab_account, R.drawable.ic_home_avatar),
                AccountFragment.class, null);
    }

    private TabHost.TabSpec createTabSpec(String tabId, @StringRes int titleResId, @DrawableRes int drawableResId) {
        // Inflated against the tab widget for layout params but not attached, because setIndicator
        // hands it to the tab host.
        View tabIndicator = getLayoutInflater().inflate(R.layout.tab_indicator,
                mTabHost.getTabWidget(), false);
        ImageView imageView = (ImageView) tabIndicator.findViewById(android.R.id.icon);
        TextView textView = (TextView) tabIndicator.findViewById(android.R.id.title);
        // The drawable is wrapped so setTintList can recolor the icon from the tab_indicator color
        // state list on older API levels too.
        Drawable image = DrawableCompat.wrap(ContextCompat.getDrawable(this, drawableResId));
        DrawableCompat.setTintList(image, ContextCompat.getColorStateList(this, R.color.tab_indicator));
        imageView.setImageDrawable(image);
        textView.setText(titleResId);
        return mTabHost.newTabSpec(tabId)
                .setIndicator(tabIndicator);
    }

    @Override protected void onResume() {
        super.onResume();
        loadPlace();
    }

    @Override public void onBackPressed() {
        // Only a press while exitPending is true reaches the default back handling.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            MarathonApp.showToast(getString(R.string.home_back_down_program));
            // Each first press creates a new Timer whose task, run after 2000 ms, gets this
            // activity.
            new Timer().schedule(new ExitResetTask(this), 2000);
        }
    }
}
