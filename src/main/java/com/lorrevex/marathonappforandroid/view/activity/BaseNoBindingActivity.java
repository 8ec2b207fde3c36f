/*
 * Sets up each screen that extends it. onCreate inflates the layout the subclass names and sets
 * the default status bar. It then registers the activity with NortaRixActivityManager, forwards
 * any chained route intents, creates the message handler and calls initView. Between onStart and
 * onStop a receiver for the account broadcast posts the event number it carries to the handler.
 * The handler logs out on 1024, and on 2048, while the activity is alive and logged in, shows a
 * dialog and logs out. The class also shares a loading dialog, a disposable bag and status bar
 * helpers.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixActivityManager;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.route.CheckParam;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FixMemLeak;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.ImmersionBar;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.util.permission.PermissionUtil;
import com.lorrevex.marathonappforandroid.widget.dialog.PictureDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import io.reactivex.Observer;

public abstract class BaseNoBindingActivity extends AppCompatActivity {

    /**
     * Request code whose result makes onActivityResult run the permission check again.
     */
    public static final int REQUEST_CODE_SETTING = 300;

    /**
     * True from onStart until onStop.
     */
    public boolean foreground;
    /**
     * After dispose, RxJava disposes anything later added to it at once instead of holding it.
     */
    public final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();// disposed in activity onDestroy()
    public PictureDialog loadingDialog;
    /**
     * True while a loading dialog opened by showLoading is up; cleared by dismissLoading and when
     * the user cancels the dialog.
     */
    public boolean loading;

    public BaseNoBindingAccountReceiver accountReceiver;

    public Context mContext;
    public ImmersionBar mImmersionBar;
    /**
     * Created in initActivity during onCreate, so it exists before onStart registers the receiver
     * that posts to it.
     */
    public BaseNoBindingActivityHandler handler;
    public BaseNoBindingActivity mActivity;

    @SuppressLint("SourceLockedOrientationActivity")
    public final boolean resetScreenOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @CheckParam
    public static Boolean checkParamsValid(Intent intent) {
        return true;
    }

    public final void initActivity() {
        mActivity = this;
        NortaRixActivityManager.getInstance().addActivity(this);
        route();
        handler = new BaseNoBindingActivityHandler(this);
    }

    public final boolean isTranslucent() {
        // Reads the theme's window attributes through the platform's internal Window styleable and
        // asks the hidden ActivityInfo.isTranslucentOrFloating about them; any reflection failure
        // answers false. The TypedArray is recycled in finally on every path past
        // obtainStyledAttributes.
        boolean isTranslucent = false;
        try {
            @SuppressLint("PrivateApi") Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            final TypedArray typedArray = obtainStyledAttributes(windowStyleable);
            try {
                @SuppressLint("DiscouragedPrivateApi") Method isTranslucentMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                isTranslucentMethod.setAccessible(true);
                isTranslucent = (boolean) isTranslucentMethod.invoke(null, typedArray);
                isTranslucentMethod.setAccessible(false);
                return isTranslucent;
            } finally {
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING) {
            PermissionUtil.getInstance().checkPermission(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // On API 26, Activity.onCreate throws when a translucent or floating activity has a fixed
        // orientation, so the orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

            resetScreenOrientation();

        }

        super.onCreate(savedInstanceState);

        // The subclass's layout is in place before initView is called.
        setContentView(LayoutInflater.from(this).inflate(getContentViewLayoutId(), null));
        setDefaultStatusBarColor();
        mContext = this;
        initActivity();
        initView(savedInstanceState);

        // The permission check runs here only when the stored user_agreement_privacy flag is false
        // and locate_alter is 1.
        if (!SpUtil.getInstance().getBoolean("user_agreement_privacy", true)
                &&SpUtil.getInstance().getInt("locate_alter", 0) != 0
                && SpUtil.getInstance().getInt("locate_alter", 0) == 1) {
            PermissionUtil.getInstance().checkPermission(this);
        }
    }

    public abstract int getContentViewLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();//销毁沉浸式状态栏资源
        }
        subscriptions.dispose();
        NortaRixActivityManager.getInstance().removeActivity(this);
        FixMemLeak.fixLeak(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        foreground = true;

        if (accountReceiver == null) {
            accountReceiver = new BaseNoBindingAccountReceiver();
        }

        // Not exported, so only broadcasts from this app reach it; a fresh receiver is made after
        // each onStop drops the old one.
        registerReceiver(accountReceiver, new IntentFilter("broadcast_filter_account"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onStop() {
        super.onStop();

        foreground = false;

        if (accountReceiver != null) {
            // Unregistered on every stop, so the handler gets no events while the screen is
            // hidden.
            unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
    }

    public void route() {
        // The chain is a list of intents in the "com.nortarix.route" extra. The first one is taken
        // off and started, carrying the rest in the same extra, so an activity that calls route in
        // turn starts the next; a list of three intents takes three hops. An intent that is null,
        // or that doesn't resolve to a jump target in this package, ends the chain.
        ArrayList<Intent> target = getIntent().getParcelableArrayListExtra("com.nortarix.route");
        if (target != null && !target.isEmpty()) {
            Intent next = target.remove(0);
            if (next == null || !isOwnActivity(next)) {
                return;
            }
            // Grant flags are stripped so the started intent hands on no URI permissions.
            next.setFlags(next.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            startActivity(next.putExtra("com.nortarix.route", target));
        }
    }

    private boolean isOwnActivity(Intent intent) {
        // The resolved component's package must equal this app's and RouteManager must accept it
        // as a jump target; an intent that resolves to nothing fails.
        ComponentName component = intent.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName())
                && RouteManager.isJumpTarget(component);
    }

    public void registerSubscription(io.reactivex.subscribers.DisposableSubscriber sub) {
        subscriptions.add(sub);
    }

    public void unregisterSubscription(io.reactivex.subscribers.DisposableSubscriber sub) {
        subscriptions.remove(sub);
    }

    public boolean isForeground() {
        return foreground;
    }

    public void showNonCancellableLoading(int resid) {
        showLoading(getString(resid), false);
    }

    public void showNonCancellableLoading(String message) {
        showLoading(message, false);
    }

    public void showLoading(int resid) {
        showLoading(getString(resid));
    }

    public void showLoading(String message) {
        showLoading(message, true);
    }

    public void showLoading() {
        showLoading("", true);
    }

    /**
     * @param message     loading提示语
     * @param cancelable  点击返回button是否可以dismiss
     */
    public void showLoading(String message, boolean cancelable) {
        if (isFinishing()) return;
        // Only one dialog is kept: an open one is dismissed before its replacement is made.
        if (loading) {
            dismissLoading();
        }

        loadingDialog = new PictureDialog(this);
        loadingDialog.setCancelable(cancelable);
        // A user cancel clears loading but keeps the dialog reference; the next dismissLoading
        // drops it.
        loadingDialog.setOnCancelListener(this::onLoadingCancelled);
        loadingDialog.setMessage(message);
        loadingDialog.show();
        loading = true;
    }

    private void onLoadingCancelled(DialogInterface dialog) {
        loading = false;
    }

    public void dismissLoading() {
        // While finishing, the reference is kept; loading is cleared in either case.
        if (loadingDialog != null && !isFinishing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                timber.log.Timber.e("loading dismiss", e);
            }
            loadingDialog = null;
        }

        loading = false;
    }

    public <T extends Serializable> T getSerializedIntentExtra(String key) {
        if (getIntent() == null) {
            return null;
        }
        // Null when there is no intent, no such extra, or a null value; the cast to T is
        // unchecked.
        if (getIntent().hasExtra(key) && getIntent().getSerializableExtra(key) != null) {
            try {
                return (T) getIntent().getSerializableExtra(key);
            } catch (ClassCastException | NullPointerException e) {
                timber.log.Timber.e("base act", e);
            }
        }
        return null;
    }

    public void fullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Each setSystemUiVisibility call replaces all flags, so only the second call's set takes
        // effect.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent activity ignores orientation requests, matching the reset done
        // in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public void setStatusBarColor(@ColorInt int colors) {
        // Devices whose brand contains one checked name, and any below API 23, get ImmersionBar
        // with the transparent status bar color and 0.2 as its second argument; other devices get
        // the plain builder.
        mImmersionBar = !NortaRixApplication.getBrand().toLowerCase().contains("nubia") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ImmersionBar.with(this) : ImmersionBar.with(this).statusBarColor(R.color.transparent, 0.2f);
        mImmersionBar.init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(colors);
        }
        // setSystemBarTheme(false) calls StatusBarUtil.darkMode with true.
        setSystemBarTheme(false);
    }

    public void setDefaultStatusBarColor() {
        final Window window = getWindow();

        if (window != null && window.getDecorView() != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int flag = window.getDecorView().getSystemUiVisibility();
                // On API 23 and up, the light-status-bar flag is added to the current flags, which
                // asks for dark status bar icons.
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flag);
            }
        }
        setStatusBarColor(ContextCompat.getColor(this, R.color.default_status_bar));
    }

    public void setNavigationBarColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = getWindow();
        window.setNavigationBarColor(color);
    }
    }

    /**
     * 导航栏是否要透明
     */
    public void setNavigationBarTransparent(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void setSystemBarTheme(boolean isLightMode) {
        if (getWindow() == null) return;
        // Passes the inverse: light mode false means darkMode true.
        StatusBarUtil.darkMode(this, !isLightMode);
    }

    public void startActivityForResult(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public static BaseNoBindingActivityHandler getHandler(BaseNoBindingActivity act) {
        return act.handler;
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates it,
     * the main thread in onCreate.
     */
    public static class BaseNoBindingActivityHandler extends Handler {

        /**
         * Weak, so a queued message does not hold the activity; null when built with a null
         * activity.
         */
        public WeakReference<BaseNoBindingActivity> activityRef;

        public BaseNoBindingActivityHandler(BaseNoBindingActivity activity) {
            if (activity != null) {
                this.activityRef = new WeakReference<>(activity);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // 1024 logs out even when the activity is gone; 2048 needs it alive, since its
                // dialog is shown on it.
                case 1024:
                    logout();
                    break;
                case 2048:
                    if (activityRef != null && activityRef.get() != null) {
                        logoutIfLoggedIn();
                    }
                    break;
            }
        }

        public final void logoutIfLoggedIn() {
            // Only when logged in: a dialog with the token_invalid_logout message is shown on the
            // activity, then the logout runs. Its results are observed on an io thread and
            // ignored.
            if (AccountUtils.getInstance().isLoggedIn()) {
                DialogUtil.show(activityRef.get(), 0, R.string.token_invalid_logout, R.string.dialog_ok, 0, null, null, false);
                AccountUtils.getInstance().logout()
                        .observeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                            }

                            @Override
                            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                            }
                        });
            }
        }

        public final void logout() {
            // Logs out with no dialog and no login check; results and errors are ignored.
            AccountUtils.getInstance().logout().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Boolean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean b) {

                }

                @Override
                public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                }
            });
        }
    }

    public class BaseNoBindingAccountReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing extra gives 0, which matches no case in handleMessage; any exception
                // while posting is logged.
                int event = intent.getIntExtra("event", 0);
                BaseNoBindingActivity.getHandler(BaseNoBindingActivity.this).sendEmptyMessage(event);
            } catch (Exception e) {
                timber.log.Timber.e("account event bcr", e);
            }
        }
    }
}
