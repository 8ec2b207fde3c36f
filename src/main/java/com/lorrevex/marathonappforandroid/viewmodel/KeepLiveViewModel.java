/*
 * Drives a screen that helps the user keep the app alive in the background. It shows which power
 * and overlay permissions are already granted, loads a horizontal strip of guide images, and on
 * each tap opens the vendor settings page that matches the device brand. The constructor turns the
 * ROM and API level into observable flags, then refreshes the battery and overlay buttons and
 * loads the images, all through the shared binding. Click handlers take a View so layouts can bind
 * to them. Most handlers wrap their launches in try/catch and fall back to another settings
 * package, or to a toast that tells the user where to set things by hand.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.KeepLiveImageAdapter;
import com.lorrevex.marathonappforandroid.bean.KeepLiveImageBean;
import com.lorrevex.marathonappforandroid.databinding.ActivityKeepLiveBinding;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.KeepLiveImageUtil;
import com.lorrevex.marathonappforandroid.util.RomUtil;
import com.lorrevex.marathonappforandroid.util.ScrollSpeedLinearLayoutManger;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.activity.KeepLiveActivity;

import java.util.List;

import timber.log.Timber;

public final class KeepLiveViewModel extends BaseViewModel {

    /**
     * Screen and binding shared by every handler; all view updates and activity launches go
     * through these two.
     */
    public final KeepLiveActivity activity;
    public final ActivityKeepLiveBinding binding;

    /**
     * Observable flags for the bound layout. battery turns true only on API 23 and up, miui only
     * on MIUI at API 23 and up, and vivo only on vivo devices. No code here sets any of them back
     * to false.
     */
    public final ObservableBoolean battery = new ObservableBoolean();
    public final ObservableBoolean miui = new ObservableBoolean();
    public final ObservableBoolean vivo = new ObservableBoolean();

    public final ObservableBoolean getGuideImage() {
        return guideImage;
    }

    /**
     * True only when loadGuideImages found at least one image path, otherwise false.
     */
    public final ObservableBoolean guideImage = new ObservableBoolean();

    public KeepLiveViewModel(KeepLiveActivity mActivity,
                             ActivityKeepLiveBinding mBinding) {
        activity = mActivity;
        binding = mBinding;

        StatusBarUtil.setPaddingSmart(activity, binding.llRoot);

        // The MIUI flag uses the same ROM and API 23 test that permissionMiui guards on, so the
        // MIUI option is flagged only where its handler would act.
        if(RomUtil.isMiui() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            miui.set(true);
        }
        if(RomUtil.vivoBrand()){
            vivo.set(true);
        }

        // Runs after binding is assigned because both status methods and the image loader write to
        // its views.
        batteryPermissionStatus();
        overlayPermissionStatus();
        loadGuideImages();
    }

    public final ObservableBoolean isBattery() {
        return battery;
    }

    public final ObservableBoolean isMiui() {
        return miui;
    }

    public final ObservableBoolean isVivo() {
        return vivo;
    }

    /**
     * 取消引导
     */
    public final void closePop(View view) {
        // The confirm button leads to dismissPermissionPop; the other button gets no listener and
        // only closes the dialog.
        DialogUtil.show(activity, 0, R.string.permissions_pop_title,
                R.string.dialog_ok, R.string.notice_select_all_cancel,
                (dialog, which) -> dismissPermissionPop(),
                null);
    }

    /**
     * 权限引导弹层不再显示
     */
    public final void dismissPermissionPop() {
        // Stores the choice under PERMISSIONS_POP_CLOSE before closing the screen, unlike the
        // plain finish handler.
        SpUtil.getInstance().setBoolean("PERMISSIONS_POP_CLOSE", true);
        activity.finish();
    }

    /**
     * 华为自启动设置
     */
    public final void openHuaweiStartupSettings(){
        // The startup-manager screen is tried first and the boot-start screen only if that throws.
        // An exception from the second call is not caught here; it reaches the catch in
        // permissionBackground.
        try {
            RomUtil.startToSettingActivity(activity,
                    "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        }catch (Exception e){
            Timber.e("com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity failed");
            RomUtil.startToSettingActivity(activity,
                    "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
        }
    }

    /**
     * 小米自启动设置
     */
    public final void openXiaomiAutoStart(){
        RomUtil.startToSettingActivity(activity, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    /**
     * oppo适配，依次尝试各安全中心包名
     */
    public final void openOppoSafeCenter() {
        // Packages are tried in order, and any exception from lookup or launch moves on to the
        // next one. The last attempt is unguarded, so its failure propagates to
        // permissionBackground, which shows the manual-setup toast.
        try {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.coloros.phonemanager"));
        }catch (Exception e) {
            Timber.e("com.coloros.phonemanager failed");
            try {
                activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.oppo.safe"));
            }catch (Exception e1){
                Timber.e("com.oppo.safe failed");
                try {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.coloros.oppoguardelf"));
                }catch (Exception e2){
                    Timber.e("com.coloros.oppoguardelf failed");
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.coloros.safecenter"));
                }
            }
        }
    }

    /**
     * 魅族适配
     */
    public final void openMeizuSafeCenter() {
        // Unguarded; a failure here is handled by the catch in permissionBackground.
        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.meizu.safe"));
    }

    /**
     * vivo适配
     */
    public final void openVivoIqooSecure(){
        // Unguarded like the Meizu opener; permissionVivo uses this same package as its fallback.
        activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure"));
    }

    /**
     * 三星适配
     */
    public final void openSamsungSmartManager(){
        // The sm_cn package is tried before sm; a failure of the second launch reaches
        // permissionBackground's catch.
        try {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm_cn"));
        }catch (Exception e){
            Timber.e("com.samsung.android.sm_cn failed");
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.samsung.android.sm"));
        }
    }

    /**
     * 适配一加， 一加的背景设置是通过应用详情设置
     */
    public final void openAppDetailsSettings(){
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Targets this app's own package through a package: URI, so the standard app-details page
        // opens instead of a vendor screen.
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(localIntent);
    }

    /**
     * 电池管理白名单状态
     */
    public final void batteryPermissionStatus(){
        // Below API 23 it returns at once and battery stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        battery.set(true);
        boolean hasPermissionBattery = SystemUtil.isIgnoringBatteryOptimizations(activity);
        // Only the granted case changes the button; when not granted, the button keeps whatever
        // text, click state and background it already had.
        if(hasPermissionBattery){
            binding.tvPermissionBattery.setText("已开启");
            binding.tvPermissionBattery.setClickable(false);
            binding.tvPermissionBattery.setBackgroundResource(R.drawable.ic_new_sport_keep_live_has_set_bg);
        }
    }

    /**
     * 悬浮窗权限状态
     */
    public final void overlayPermissionStatus(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Unlike the battery check, both outcomes write the button, so calling this again always
        // brings it in line with the current permission.
        boolean hasPermission = SystemUtil.checkFloatPermission(activity);
        if(hasPermission){
            binding.tvPermissionOverlay.setText("已开启");
            binding.tvPermissionOverlay.setClickable(false);
            binding.tvPermissionOverlay.setBackgroundResource(R.drawable.ic_new_sport_keep_live_has_set_bg);
        }else{
            binding.tvPermissionOverlay.setText("快速设置");
            binding.tvPermissionOverlay.setClickable(true);
            binding.tvPermissionOverlay.setBackgroundResource(R.drawable.ic_new_sport_keep_live_set_bg);
        }
    }

    /**
     * 后台弹出界面权限
     */
    public final void permissionBackground(View view){
        // Brands are checked in a fixed order and the first match wins. Any exception from the
        // chosen opener, including the unguarded last attempts inside those methods, ends in the
        // same toast shown for an unsupported brand.
        try {
            if(RomUtil.huaweiBrand()){
                openHuaweiStartupSettings();
            }else if(RomUtil.xiaomiBrand()){
                openXiaomiAutoStart();
            }else if(RomUtil.oppoBrand()){
                openOppoSafeCenter();
            }else if(RomUtil.vivoBrand()){
                openVivoIqooSecure();
            }else if(RomUtil.meizuBrand()){
                openMeizuSafeCenter();
            }else if(RomUtil.oneplusBrand()){
                openAppDetailsSettings();
            }else if(RomUtil.samsungBrand()){
                openSamsungSmartManager();
            }else{
                ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
            }
        }catch (Exception e){
            ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
        }
    }

    /**
     * 电池管理白名单
     */
    public final void permissionBattery(View view){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // Asks the system to exempt this app from battery optimization; request code 1111
                // marks the result when it returns to the activity.
                activity.startActivityForResult(intent, 1111);
            }
        }catch (Exception e){
            ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
        }
    }

    /**
     * 小米后台省电配置
     */
    public final void permissionMiui(View view) {
        if (!RomUtil.isMiui() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            Intent intent = new Intent();
            // Opens the MIUI power-keeper screen directly by component and passes this app's
            // package name and label as extras.
            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            intent.putExtra("package_name", activity.getPackageName());
            intent.putExtra("package_label", SystemUtil.getAppName());
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
        }
    }

    /**
     * 悬浮窗权限
     */
    public final void permissionSuspension(View view) {
        // Returns without launching when the overlay permission is already granted, so a tap on a
        // granted button does nothing.
        if (SystemUtil.checkFloatPermission(activity)) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // Request code 2222 keeps this result apart from the battery request's 1111.
                activity.startActivityForResult(intent, 2222);
            }
        } catch (Exception e) {
            ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
        }
    }

    /**
     * vivo专项功能
     */
    public final void permissionVivo(View view){
        // Taps on non-vivo devices are ignored. On vivo the power-manager component is tried
        // first, then the launch intent of com.iqoo.secure, and the toast appears only if both
        // throw.
        if(RomUtil.vivoBrand()){
            try {
                RomUtil.startToSettingActivity(activity,"com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
            }catch (Exception e){
                Timber.e("com.vivo.abe failed");
                try {
                    activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure"));
                }catch (Exception e1){
                    Timber.e("com.iqoo.secure failed");
                    ToastUtil.showToast("您的手机暂不支持快速跳转相关设置，请您到“安全中心”或“手机管家”中设置");
                }
            }
        }
    }

    /**
     * 加载引导图片
     */
    public final void loadGuideImages() {
        List imagePaths = KeepLiveImageUtil.getImagePath();
        // A null or empty path list sets guideImage to false and skips all list setup.
        boolean isNull = imagePaths == null || imagePaths.isEmpty();
        if (isNull) {
            guideImage.set(false);
            return;
        }
        guideImage.set(true);
        BaseRecyclerViewAdapter<KeepLiveImageBean> adapter = new KeepLiveImageAdapter(activity);
        // The list scrolls horizontally and is filled before the delayed scroll, which aims at the
        // last image: with 5 paths it scrolls to position 4.
        binding.rvContent.setLayoutManager(new ScrollSpeedLinearLayoutManger(activity, RecyclerView.HORIZONTAL, false));
        binding.rvContent.setAdapter(adapter);
        adapter.setData(imagePaths);
        // The 500 ms delay lets the list lay out the new items first, so the visible range read in
        // scrollToPosition reflects them.
        binding.rvContent.postDelayed(() -> scrollToPosition(imagePaths.size() - 1), 500);
    }

    /**
     * 滚到指定位置
     *
     * @param n 位置
     */
    public final void scrollToPosition(int n) {
        // 获取目前可视范围内的第一项和最后一项
        ScrollSpeedLinearLayoutManger layoutManager = (ScrollSpeedLinearLayoutManger) binding.rvContent.getLayoutManager();
        // Returns quietly if the list has no layout manager.
        if (layoutManager == null) {
            return;
        }

        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        // Example: with first visible 2 and last visible 4, n = 4 takes the middle branch. Its
        // child index is 4 - 2 = 2, and scrolling by that child's left edge brings it to the
        // list's start. n = 6 lies past the visible range and n = 1 before it, and
        // smoothScrollToPosition handles both.
        if (n <= firstItem) {
            // 直接跳转
            binding.rvContent.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 在可视范围内，按该项的左侧偏移
            int left = binding.rvContent.getChildAt(n - firstItem).getLeft();
            binding.rvContent.smoothScrollBy(left, 0);
        } else {
            // 直接跳转
            binding.rvContent.smoothScrollToPosition(n);
        }
    }

    /**
     * Closes the screen without storing the dismissal flag that dismissPermissionPop writes.
     */
    public final void finish(View view) {
        activity.finish();
    }

    public final KeepLiveActivity getMActivity() {
        return activity;
    }

    public final ActivityKeepLiveBinding getMBinding() {
        return binding;
    }
}
