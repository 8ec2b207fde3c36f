/*
 * Asks for the phone-state and fine-location permissions through SoulPermission, and when any are
 * refused it may show a blocking dialog that lists them and links to the app's system settings
 * page. checkPermission runs the request. The anonymous listener passes refusals through
 * handleDeniedPermissions into RequestPermissionOpenAppSettings, and the dialog buttons call
 * openAppSettings or dismissDialog. Callers share one eagerly created instance, and the dialog
 * appears only when the stored "locate_alter" value is exactly 1.
 */
package com.lorrevex.marathonappforandroid.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.qw.soul.permission.SoulPermission;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;

import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.view.activity.MainActivity;
import com.lorrevex.marathonappforandroid.view.activity.SplashScreenActivity;

public class PermissionUtil {
    public static PermissionUtil INSTANCE = new PermissionUtil();
    /**
     * The permissions that checkPermission requests together; storage is not among them, so on
     * that path the storage row of the dialog stays hidden.
     */
    public Permissions sdkParas = Permissions.build(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION);

    /**
     * Static bridge that lets the anonymous listener reach the instance method on the given util,
     * which must be non-null.
     */
    public static void handleDeniedPermissions(PermissionUtil util, Permission[] refusedPermissions, Activity activity) {
        util.RequestPermissionOpenAppSettings(refusedPermissions, activity);
    }

    public static PermissionUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 请求读取电话状态与ACCESS_FINE_LOCATION权限（MainActivity与SplashScreenActivity除外）。<br/>
     * <p>
     * 权限被拒绝时弹出引导用户打开应用设置的弹窗。<br/>
     */
    public void checkPermission(Activity activity) {

        if (activity instanceof MainActivity || activity instanceof SplashScreenActivity) {
            return;
        }

        // Checks both permissions and requests any not yet granted; only the denial callback acts,
        // and a full grant does nothing.
        SoulPermission.getInstance().checkAndRequestPermissions(sdkParas,new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {

            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                PermissionUtil.handleDeniedPermissions(PermissionUtil.this, refusedPermissions, activity);
            }
        });

    }

    //需要拒绝选项的弹窗
    public final void RequestPermissionOpenAppSettings(Permission[] permissionItems, Activity activity) {
        if (permissionItems.length > 0) {
            // -1 means the permission was not in the refused array, and the later visibility
            // checks turn it into GONE.
            int storagePermissionVisibility = -1;//有存储权限父布局可见性
            int gpsPermissionVisibility = -1;//有GPS权限父布局可见性
            int deviceIdPermissionVisibility = -1;//获取deviceId的权限父布局可见性
            //根据被拒绝的权限项确定各父布局可见性
            for (Permission item : permissionItems) {
                switch (item.permissionName) {
                    case "android.permission.WRITE_EXTERNAL_STORAGE":
                        // A granted item hides its row, so with phone state refused and location
                        // granted only the phone-status row shows.
                        storagePermissionVisibility = item.isGranted()? View.GONE : View.VISIBLE;
                        break;
                    case "android.permission.READ_PHONE_STATE":
                        deviceIdPermissionVisibility = item.isGranted()? View.GONE : View.VISIBLE;
                        break;
                    case "android.permission.ACCESS_FINE_LOCATION":
                        gpsPermissionVisibility =  item.isGranted()? View.GONE : View.VISIBLE;
                        break;
                }
            }

            // A missing or 0 value skips the dialog, and only exactly 1 shows it; any other stored
            // value also returns without showing anything.
            if(SpUtil.getInstance().getInt("locate_alter", 0) == 0) {
                return;
            } else if((1 == SpUtil.getInstance().getInt("locate_alter",0))){
                final Dialog permissionDialog = new Dialog(activity, R.style.RquestPermissionDialog);
                permissionDialog.setContentView(R.layout.widget_request_permission);
                RelativeLayout rlStorageLayout = permissionDialog.findViewById(R.id.rl_storage_permission);
                rlStorageLayout.setVisibility(storagePermissionVisibility == View.VISIBLE? View.VISIBLE : View.GONE);
                RelativeLayout rlGPSLayout = permissionDialog.findViewById(R.id.rl_gps_permission);
                rlGPSLayout.setVisibility(gpsPermissionVisibility == View.VISIBLE? View.VISIBLE : View.GONE);
                RelativeLayout rlDeviceIdLayout = permissionDialog.findViewById(R.id.rl_phone_status_permission);
                rlDeviceIdLayout.setVisibility(deviceIdPermissionVisibility == View.VISIBLE? View.VISIBLE : View.GONE);
                // Not cancelable, so back presses and outside touches do not close it, leaving
                // only the two buttons.
                permissionDialog.setCancelable(false);
                final Button btnOpenPermission = permissionDialog.findViewById(R.id.btn_open_permission);
                final Button btnClose = permissionDialog.findViewById(R.id.btn_close);
                // Showing a dialog on a finishing activity can fail with a window error, so it is
                // skipped here, while the click listeners are still attached.
                if (!activity.isFinishing()) {
                    permissionDialog.show();
                }

                btnOpenPermission.setOnClickListener(view -> openAppSettings (activity, permissionDialog, view));

                btnClose.setOnClickListener(view -> dismissDialog(permissionDialog, view));
            }
        }
    }

    public static void openAppSettings(Activity activity, Dialog permissionDialog, View view) {
        // Opens this app's details page in system settings, built from the application context's
        // package name; request code 300 comes back to the activity's onActivityResult, and the
        // dialog is dismissed after launch.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", NortaRixApplication.getAppContext().getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 300);
        permissionDialog.dismiss();
    }

    /**
     * Closes the dialog without changing any permission, so the same rows can appear again on a
     * later checkPermission call.
     */
    public static void dismissDialog(Dialog permissionDialog, View view) {
        permissionDialog.dismiss();
    }
}
