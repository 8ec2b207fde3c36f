/*
 * Checks a server for a newer app version and, when warranted, shows a dialog that sends the user
 * to an app store or a download link. checkUpdate wraps requestUpdateInfo, receives the reply on
 * the main thread and hands it to handleUpdateInfo, which emits true when a dialog is shown and
 * false otherwise. shouldShowUpdate compares the server version with the hard-coded 4.7.73 and
 * records it in preferences, so a non-forced update appears once per version unless the user
 * asked. Forced updates finish the activity and exit the process after the store or download
 * screen is opened.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.UpdateResponseBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import nc.Logger;

public class Updater {

    // Preference key holding the last update version a dialog was shown for
    private static final String REFRESH_UPDATE_VERSION_KEY = "update_shown_for";

    /**
     * Store packages tried in this order; the first one installed becomes the explicit target of
     * the store intent, otherwise the system picks a handler.
     */
    public String[] marketPackages = {"com.huawei.appmarket", "com.xiaomi.market", "com.oppo.market",
            "com.bbk.appstore", "com.tencent.android.qqdownloader", "com.sogou.androidtool", "com.qihoo.appstore",
            "com.lenovo.leos.appstore", "com.hiapk.marketpho", "com.baidu.appsearch"};

    public static Updater create() {
        return new Updater();
    }

    /**
     * The stream emits one Boolean then completes; userImpact true means a user-started check,
     * which shows an already-seen version again.
     */
    public Observable<Boolean> checkUpdate(final Context context, final boolean userImpact) {
        return Observable.create(observer -> subscribeUpdate(context, userImpact, observer));
    }

    private void subscribeUpdate(final Context context, final boolean userImpact,
                                 final ObservableEmitter<Boolean> observer) throws Exception {
        // Results are observed on the main thread because handleUpdateInfo may open a dialog; the
        // inner Disposable is not kept.
        requestUpdateInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateResponseBean info) {
                        handleUpdateInfo(context, observer, info, userImpact);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // False is emitted before completing, so subscribers still get a value on
                        // network failure; the toast shows the parsed error text.
                        observer.onNext(false);
                        observer.onComplete();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    public final Observable<UpdateResponseBean> requestUpdateInfo() {
        return HttpUtils.createService().getUpdateInfo(1);
    }

    /**
     * Returns the stored version only when it is strictly newer than 4.7.73, e.g. stored "4.8.0"
     * gives "4.8.0", while stored "4.7.73" or nothing gives "".
     */
    public String getNewVersionName() {
        SpUtil spUtil = SpUtil.getInstance();
        String lastShown = spUtil.getString(REFRESH_UPDATE_VERSION_KEY, "");
        if (TextUtils.isEmpty("4.7.73") || TextUtils.isEmpty(lastShown)) {
            return "";
        }
        if (compareVersions(lastShown, "4.7.73") > 0) {
            return lastShown;
        }
        return "";
    }

    public void handleUpdateInfo(final Context context, final ObservableEmitter<? super Boolean> observer,
                                 final UpdateResponseBean updateInfo, boolean userImpact) {
        // shouldShowUpdate returns true only when the first entry and its details are non-null, so
        // get(0).getUpgrade() is non-null here; the null checks let callers pass no emitter.
        if (shouldShowUpdate(updateInfo, userImpact)) {
            showUpdateDialog(context, updateInfo
                    .getUpgrades().get(0).getUpgrade());
            if (observer != null) {
                observer.onNext(true);
            }
        } else {
            if (observer != null) {
                observer.onNext(false);
            }
        }
    }

    /**
     * Writes the latest version to preferences when it is newer and differs from the stored value,
     * so calling it has a side effect.
     */
    public final boolean shouldShowUpdate(final UpdateResponseBean updateInfo, boolean userImpact) {
        if (updateInfo == null
                || updateInfo.getUpgrades() == null
                || updateInfo.getUpgrades().isEmpty()
                || updateInfo.getUpgrades().get(0) == null) {
            return false;
        }
        UpdateResponseBean.UpdateInfoBean details = updateInfo.getUpgrades().get(0).getUpgrade();
        if (details == null) {
            return false;
        }
        SpUtil spUtil = SpUtil.getInstance();
        String lastShown = spUtil.getString(REFRESH_UPDATE_VERSION_KEY, "");
        String latest = details.getVersion();
        boolean forceUpdate = details.getIsForce() == 1;
        boolean hasNewVersion = false;
        boolean lastShownMatches = false;
        if (!TextUtils.isEmpty(latest)) {
            if (!TextUtils.isEmpty("4.7.73")) {
                hasNewVersion = compareVersions(latest, "4.7.73") > 0;
            }
            if (!TextUtils.isEmpty(lastShown)) {
                lastShownMatches = lastShown.equals(latest);
            }
        }
        if (!lastShownMatches && hasNewVersion) {
            spUtil.setString(REFRESH_UPDATE_VERSION_KEY, latest);
        }
        // Trace: stored "", latest "4.8.0" gives hasNewVersion true, lastShownMatches false,
        // stores "4.8.0", returns true; a later automatic check matches and returns true only if
        // userImpact or forced; latest "4.7.70" always returns false.
        return hasNewVersion && (userImpact || !lastShownMatches || forceUpdate);
    }

    /**
     * An empty string sorts below any non-empty one; if all shared parts are equal, more parts
     * wins, so "4.7" vs "4.7.1" gives -1. Only the sign of the result is meaningful.
     */
    public final int compareVersions(String first, String second) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return 0;
        }
        if (TextUtils.isEmpty(first)) {
            return -1;
        }
        if (TextUtils.isEmpty(second)) {
            return 1;
        }
        String[] left = first.split("\\.");
        String[] right = second.split("\\.");
        int size = Math.min(left.length, right.length);
        int result = compareVersionParts(size, left, right);
        return result != 0 ? result : left.length - right.length;
    }

    // Longer parts count as greater; equal-length parts compare lexically
    public final int compareVersionParts(int size, String[] left, String[] right) {
        // Length is checked first so "73" beats "8" and "10" beats "9", giving numeric order for
        // parts without leading zeros; "4.7.73" vs "4.7.8" returns 1.
        for (int i = 0; i < size; i++) {
            String leftPart = left[i];
            String rightPart = right[i];
            if (leftPart.length() != rightPart.length()) {
                return leftPart.length() - rightPart.length();
            } else {
                int result = leftPart.compareToIgnoreCase(rightPart);
                if (result != 0) {
                    return result;
                }
            }
        }
        return 0;
    }

    public final void showUpdateDialog(final Context context,
                                       final UpdateResponseBean.UpdateInfoBean upgrade) {
        // A forced update gets a title without the version, an empty negative text and a negative
        // listener that exits; a normal one gets the version in the title and a "later" button
        // with no listener.
        String upgradeInfo = upgrade.getComment();
        boolean forceUpdate = upgrade.getIsForce() == 1;
        String title;
        String negButton;
        DialogInterface.OnClickListener negativeClickListener = null;
        if (forceUpdate) {
            title = NortaRixApplication.getAppContext().getString(R.string.update_found_forced);
            negativeClickListener = (dialog, which) -> exitApp(context, dialog, which);
            negButton = "";
        } else {
            title = NortaRixApplication.getAppContext().getString(R.string.update_found)
                    + upgrade.getVersion();
            negButton = NortaRixApplication.getAppContext().getString(R.string.update_later);
        }
        // With a null context no dialog appears, yet handleUpdateInfo still emits true.
        if (context != null) {
            displayUpdateDialog(context, title, upgradeInfo, negButton, upgrade,
                    forceUpdate, negativeClickListener);
        }
    }

    public final void displayUpdateDialog(final Context context, String title, String message,
                                          String negativeText, final UpdateResponseBean.UpdateInfoBean upgrade,
                                          final boolean forceUpdate, DialogInterface.OnClickListener negativeClickListener) {
        // The positive button always opens the store; the final argument is !forceUpdate, so it
        // differs between forced and normal updates.
        DialogUtil.show(
                context, title, message,
                NortaRixApplication.getAppContext().getString(R.string.update_now),
                negativeText, (dialog, which)
                        -> openAppMarket(context, upgrade, forceUpdate, dialog, which),
                negativeClickListener, !forceUpdate);
    }

    private void openAppMarket(final Context context, final UpdateResponseBean.UpdateInfoBean upgrade,
                               boolean forceUpdate, DialogInterface dialog, int which) {
        // The store intent is tried only on the four ROM types checked here; on any other device,
        // or if building or starting the intent throws, openDownloadUrl handles it instead.
        if (RomUtil.isEmui() || RomUtil.isMiui()
                || RomUtil.isOppo() || RomUtil.isVivo()) {
            try {
                String marketPackage = null;
                for (String item : marketPackages) {
                    if (isAvilible(context, item)) {
                        marketPackage = item;
                        break;
                    }
                }
                // This store URI uses the fixed application id, whereas the fallback in
                // openDownloadUrl uses context.getPackageName().
                Uri uri = Uri.parse("market://details?id=com.lorrevex.marathonappforandroid");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!TextUtils.isEmpty(marketPackage)) {
                    intent.setPackage(marketPackage);
                }
                context.startActivity(intent);
                if (forceUpdate) {
                    exitApp(context, dialog, which);
                }
            } catch (Exception e) {
                openDownloadUrl(context, upgrade, forceUpdate);
            }
        } else {
            openDownloadUrl(context, upgrade, forceUpdate);
        }
    }

    public static boolean isAvilible(final Context context, final String packageName) {
        // Loads the full installed-package list on every call, and the loop above calls this once
        // per candidate until one matches.
        List<PackageInfo> pkgList = context.getPackageManager().getInstalledPackages(0);
        List<String> pkgNames = new ArrayList<>();
        for (int i = 0; i < pkgList.size(); i++) {
            pkgNames.add(pkgList.get(i).packageName);
        }
        return pkgNames.contains(packageName);
    }

    public final void openDownloadUrl(final Context context,
                                      final UpdateResponseBean.UpdateInfoBean upgrade,
                                      boolean forceUpdate) {
        try {
            String url = upgrade.getDownloadUrl();
            // With an empty download URL it falls back to the store page for the running package
            // name.
            if (!TextUtils.isEmpty(url)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                context.startActivity(new Intent().setAction(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id="
                                + context.getPackageName())));
            }
            // A forced update finishes the activity and kills the process after starting the
            // download or store screen, and also when startActivity throws.
            if (forceUpdate) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                System.exit(0);
            }
        } catch (Exception e) {
            // Failures are logged; a forced update still exits, passing no dialog.
            Logger.b("updater", e);
            if (forceUpdate) {
                exitApp(context, null, 0);
            }
        }
    }

    /**
     * The activity is finished only when the context is one; System.exit(0) runs even for a null
     * context, and dialog and which are ignored.
     */
    public static void exitApp(Context context, DialogInterface dialog, int which) {
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
        System.exit(0);
    }
}
