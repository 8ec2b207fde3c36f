/*
 * Decides whether a server-supplied upgrade record calls for an update prompt, then sends the user
 * to an app market or a download link. handleUpdateInfo asks shouldShowUpdate, which checks the
 * record against a hard-coded current version name and code and stores the offered version through
 * SpUtil under "update_shown_for_page"; getNewVersionName later reads that same key. When a prompt
 * is due, showUpdateDialog and showDialog build it through DialogUtil. Its confirm button runs
 * openMarketOrDownload, which tries a market intent on some ROMs and otherwise, or on any failure,
 * falls back to openDownloadPage. Forced updates end by finishing the Activity, and on the exit
 * and download paths by calling System.exit.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.ModuleUpgrades;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PageUpdater {
    //获取手机市场列表
    public String[] marketPackages = {
            "com.huawei.appmarket", "com.xiaomi.market", "com.oppo.market",
            "com.bbk.appstore", "com.tencent.android.qqdownloader", "com.sogou.androidtool",
            "com.qihoo.appstore", "com.lenovo.leos.appstore", "com.hiapk.marketpho",
            "com.baidu.appsearch"
    };

    public static PageUpdater create() {
        return new PageUpdater();
    }

    /**
     * Has the shape of DialogInterface.OnClickListener so showUpdateDialog can bind it as the
     * cancel action of a forced update; System.exit(0) ends the process even when the context is
     * not an Activity.
     */
    public static void exitApp(Context context, DialogInterface dialog, int which) {
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }

        System.exit(0);
    }

    private void openMarketOrDownload(Context context, boolean isForce, ModuleUpgrades.UpgradesBean bean, DialogInterface dialog, int which) {
        // A market intent is tried only on these four ROM families; every other device goes
        // straight to openDownloadPage.
        if (RomUtil.isEmui() || RomUtil.isMiui() || RomUtil.isOppo() || RomUtil.isVivo()) {
            String targetMarketPkgName = null;
            try {
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // Stops at the first installed market; if none is installed the name stays null
                // and the intent below is not pinned to any package.
                for (String marketPackageName : marketPackages) {
                    if (isAvilible(context, marketPackageName)) {
                        targetMarketPkgName = marketPackageName;
                        break;
                    }
                }
                Uri uri = Uri.parse("market://details?id=com.lorrevex.marathonappforandroid");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!TextUtils.isEmpty(targetMarketPkgName)) {
                    intent.setPackage(targetMarketPkgName);
                }
                context.startActivity(intent);
                if (isForce && activity != null) {
                    activity.finish();
                }
            } catch (Exception e) {
                openDownloadPage(context, bean, isForce);
            }
        } else {
            openDownloadPage(context, bean, isForce);
        }
    }

    /**
     * Fetches the full installed-package list and checks membership; openMarketOrDownload calls
     * this once per candidate, so the list is fetched again for each market until one matches.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        for (int i = 0; i < pinfo.size(); i++) {
            pName.add(pinfo.get(i).packageName);
        }
        return pName.contains(packageName);
    }


    public final boolean shouldShowUpdate(ModuleUpgrades.UpgradesBean bean, boolean fromClick) {
        if (bean == null) {
            return false;
        }

        SpUtil spUtil = SpUtil.getInstance();
        String savedShownForPageVersion = spUtil.getString("update_shown_for_page", "");
        String updateVersion = bean.getVersion();
        int updateVersionCode = bean.getVersionCode();
        boolean forceUpdate = bean.getIsForce().equals("1");
        boolean shouldUpdate = false;
        boolean hasShownForThisVersion = false;

        // With an empty version name both flags stay false, so the method returns false whatever
        // fromClick or the force flag say.
        if (!TextUtils.isEmpty(updateVersion)) {
            String currentVersion = "4.7.73";
            // Either test is enough: the offered name ranks above "4.7.73", or the version code
            // exceeds 273. For example "4.7.80" against "4.7.73" reaches "80" versus "73", which
            // are the same length and compare positive, so an update is due.
            shouldUpdate = !TextUtils.isEmpty(currentVersion)
                    && (compareVersions(updateVersion, currentVersion) > 0 || updateVersionCode > 273);
            // Uses the value read before the write below, so the first call for a new version sees
            // false and later calls see true.
            hasShownForThisVersion = !TextUtils.isEmpty(savedShownForPageVersion)
                    && savedShownForPageVersion.equals(updateVersion);
        }

        if (!hasShownForThisVersion && shouldUpdate) {
            spUtil.setString("update_shown_for_page", updateVersion);
        }

        // Example: stored "4.7.80" and an unforced record "4.7.80" give false for a background
        // check, but true when fromClick is set or the record is forced.
        return shouldUpdate && (fromClick || !hasShownForThisVersion || forceUpdate);
    }


    /**
     * Compares the first {@code length} segments pairwise, first by their length and
     * then case-insensitively. The sign of the result determines which version is newer.
     */
    public final int compareVersionParts(int length, String[] currentVersionParts, String[] updateVersionParts) {
        // Because length is tested first, equal-length digit strings order as their numbers do;
        // "07" against "7" still ranks "07" higher by length.
        for (int index = 0; index < length; index++) {
            String currentVersionPart = currentVersionParts[index];
            String updateVersionPart = updateVersionParts[index];
            if (currentVersionPart.length() != updateVersionPart.length()) {
                return currentVersionPart.length() - updateVersionPart.length();
            }
            int partCompare = currentVersionPart.compareToIgnoreCase(updateVersionPart);
            if (partCompare != 0) {
                return partCompare;
            }
        }
        return 0;
    }

    /**
     * Compares its arguments in the order given; shouldShowUpdate passes the offered version
     * first, so positive there means the offered version is newer. A blank string ranks below any
     * non-blank one, and two blanks are equal.
     */
    public final int compareVersions(String currentVersion, String updateVersion) {
        final boolean currentVersionBlank = TextUtils.isEmpty(currentVersion);

        if (currentVersionBlank && TextUtils.isEmpty(updateVersion)) return 0;
        if (currentVersionBlank) return -1;
        if (TextUtils.isEmpty(updateVersion)) return 1;

        String[] currentVersionParts = currentVersion.split("\\.");
        String[] updateVersionParts = updateVersion.split("\\.");

        int minLength = Math.min(currentVersionParts.length, updateVersionParts.length);

        int partsCompare = compareVersionParts(minLength, currentVersionParts, updateVersionParts);
        return partsCompare != 0 ? partsCompare : currentVersionParts.length - updateVersionParts.length;
    }

    public String getNewVersionName() {
        SpUtil spUtil = SpUtil.getInstance();
        String savedShownForPageVersion = spUtil.getString("update_shown_for_page", "");
        String currentVersion = "4.7.73";

        // Only a stored name that itself ranks above "4.7.73" is returned; a version recorded only
        // because its code exceeded 273 yields "".
        if (!TextUtils.isEmpty(currentVersion) &&
                !TextUtils.isEmpty(savedShownForPageVersion) &&
                compareVersions(savedShownForPageVersion, currentVersion) > 0) {
            return savedShownForPageVersion;
        }

        return "";
    }

    public final void showUpdateDialog(Context context, ModuleUpgrades.UpgradesBean bean) {
        String updateMsg = bean.getComment();
        boolean isForce = bean.getIsForce().equals("1");
        DialogInterface.OnClickListener cancelClickListener = null;
        String title;
        String cancelButtonText = "";

        // Forced prompts get no cancel label and a cancel listener that exits the app; optional
        // ones get a "later" label, the version appended to the title, and no cancel listener.
        if (isForce) {
            title = NortaRixApplication.getAppContext().getString(R.string.update_found_forced);
            cancelClickListener = (dialog, which) -> exitApp(context, dialog, which);
        } else {
            title = NortaRixApplication.getAppContext().getString(R.string.update_found) + bean.getVersion();
            cancelButtonText = NortaRixApplication.getAppContext().getString(R.string.update_later);
        }

        if (context != null) {
            showDialog(context, title, updateMsg, cancelButtonText, bean, isForce, cancelClickListener);
        }
    }

    public void handleUpdateInfo(Context context, ModuleUpgrades.UpgradesBean bean, boolean fromClick) {
        //检查版本大小升级
        boolean shouldShowUpdate = shouldShowUpdate(bean, fromClick);
        if (shouldShowUpdate) {
            showUpdateDialog(context, bean);
        }
    }

    public final void showDialog(Context context, String title, String updateMsg, String cancelButtonText, ModuleUpgrades.UpgradesBean bean, boolean isForceUpdate, DialogInterface.OnClickListener cancelClickListener) {
        // The final DialogUtil argument is true only for optional updates.
        DialogUtil.show(context, title, updateMsg, NortaRixApplication.getAppContext().getString(R.string.update_now), cancelButtonText, (dialogInterface, i) -> (PageUpdater.this).openMarketOrDownload(context, isForceUpdate, bean, dialogInterface, i), cancelClickListener, !isForceUpdate);
    }

    public final void openDownloadPage(Context context, ModuleUpgrades.UpgradesBean bean, boolean isForce) {
        try {
            String downloadUrl = bean.getDownloadUrl();
            if (!TextUtils.isEmpty(downloadUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + context.getPackageName())));
            }

            // A forced update never returns to the app: after the page opens, or after a failure
            // in the catch below, the Activity is finished and the process exits.
            if (isForce) {
                if (context instanceof Activity) ((Activity) context).finish();
                System.exit(0);
            }
        } catch (Exception e) {
            Timber.e(e, "updater");
            if (isForce) {
                if (context instanceof Activity) ((Activity) context).finish();
                System.exit(0);
            }
        }
    }
}
