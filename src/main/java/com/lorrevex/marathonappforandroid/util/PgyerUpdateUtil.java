/*
 * Checks the Pgyer distribution service for a newer build and shows an upgrade AlertDialog.
 * updatePgyerNewAPP requests an app key by shortcut; PgyerAppKeyCallback then fetches the app
 * info, and PgyerAppInfoCallback hands both responses to checkUpdateFor, which calls
 * showUpgradeDialog. That method compares the version in the app-key response with the installed
 * version name on an io thread. Only if the offered version is newer does it build a message from
 * the app-info response and show the dialog on the main thread.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerUpdateBean;
import com.lorrevex.marathonappforandroid.network.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class PgyerUpdateUtil {
    /**
     * Only shared state in the class, reachable both as this public field and through getInstance.
     */
    public static PgyerUpdateUtil sharedInstance = new PgyerUpdateUtil();

    public static void checkUpdateFor(PgyerUpdateUtil util, Activity activity, PgyerBean pgyerBean, PgyerUpdateBean pgyerUpdateBean, String appKey) {
        // Static bridge used by PgyerAppInfoCallback; the util argument picks which instance shows
        // the dialog.
        util.showUpgradeDialog(activity, pgyerBean, pgyerUpdateBean, appKey);
    }

    public static PgyerUpdateUtil getInstance(){
        return sharedInstance;
    }

    /**
     * 展示升级信息 AlertDialog
     * @param activity 展示对话框的 Activity
     * @param pgyerBean 蒲公英应用信息，用于版本比较
     * @param pgyerUpdateBean 蒲公英更新信息，用于展示
     * @param appKey 应用的 appKey
     */
    public final void showUpgradeDialog(Activity activity, PgyerBean pgyerBean, PgyerUpdateBean pgyerUpdateBean, String appKey){
        String currentPackageAPPVersionName = SystemUtil.getAppVersionName(NortaRixApplication.getAppContext());
        String pgyerPackageAPPVersionName = pgyerBean.getData().getAppVersion();
        Timber.e("aaaaaa currentPackageAPPVersionName:"+currentPackageAPPVersionName+" pgyerPackageAPPVersionName:"+pgyerPackageAPPVersionName);
        //检测版本变更
        Observable.just(pgyerPackageAPPVersionName).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(appVersionName->isNewerVersion(appVersionName))
                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // An equal or older version shows nothing. The message takes name, version, update
                // time and notes from the app-info response, while the decision used the version
                // from the app-key response.
                if(aBoolean){
                    String utf8Msg = new StringBuilder()
                            .append("\n"+pgyerUpdateBean.getData().getAppName()+"当前版本："+currentPackageAPPVersionName)
                            .append("\n\n蒲公英最新版本："+pgyerUpdateBean.getData().getAppVersion())
                            .append("\n\n更新时间："+pgyerUpdateBean.getData().getAppUpdated())
                            .append("\n\n更新信息：\n"+pgyerUpdateBean.getData().getAppUpdateDescription())
                            .toString();
                    // AlertDialog must be created on the main thread, so the finished message is
                    // emitted again through AndroidSchedulers.mainThread() before the dialog is
                    // built.
                    Observable.just(utf8Msg).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String message) {
                            // Shows the captured utf8Msg, which is the same string as the emitted
                            // message; the one button only dismisses the dialog.
                            new AlertDialog.Builder(activity)
                                    .setTitle("蒲公英升级提示")
                                    .setMessage(utf8Msg)
                                    .setNegativeButton("下载",(dialog,which)->{
                                        dialog.dismiss();
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 判断是否需要更新应用
     * @param newAppVersionName 蒲公英上的版本名称
     * @return 该版本是否比已安装版本更新
     */
    public final boolean isNewerVersion(String newAppVersionName){
        boolean isNewVersion = false;
        //获取已安装App版本名称
        String currentPackageAPPVersionName = SystemUtil.getAppVersionName(NortaRixApplication.getAppContext());
        // An installed name that is empty or has no dot makes the method return false without
        // looking at the offered version.
        if(!TextUtils.isEmpty(currentPackageAPPVersionName) && currentPackageAPPVersionName.contains(".")){
            String newParts[] = newAppVersionName.split("\\.");
            String currentParts[] = currentPackageAPPVersionName.split("\\.");
            String paddedNew[] = null;
            String paddedCurrent[] = null;
            // The shorter segment array is padded with "0" to the longer length so both can be
            // walked in step; "4.8" against "4.7.73" becomes "4.8.0" versus "4.7.73".
            if(newParts.length==currentParts.length) {
                paddedNew=new String[newParts.length];
                for (int i=0;i<newParts.length;i++){
                    paddedNew[i]=newParts[i];
                }
                paddedCurrent=new String[currentParts.length];
                for (int i=0;i<currentParts.length;i++){
                    paddedCurrent[i]=currentParts[i];
                }
            }else if(newParts.length>currentParts.length){
                paddedNew=new String[newParts.length];
                for (int i=0;i<newParts.length;i++){
                    paddedNew[i]=newParts[i];
                }
                paddedCurrent=new String[newParts.length];
                for (int i=0;i<newParts.length;i++){
                    if(i<currentParts.length){
                        paddedCurrent[i]=currentParts[i];
                    } else{
                        paddedCurrent[i]="0";
                    }
                }
            }else {
                paddedCurrent = new String[currentParts.length];
                for (int i=0;i<currentParts.length;i++){
                    paddedCurrent[i]=currentParts[i];
                }
                paddedNew = new String[currentParts.length];
                for (int i=0;i<currentParts.length;i++){
                    if(i<newParts.length){
                        paddedNew[i]=newParts[i];
                    } else{
                        paddedNew[i]="0";
                    }
                }
            }

            // The first differing segment decides: in the padded example 4 equals 4 and 8 exceeds
            // 7, so the result is true; if all segments match, as in "4.7" against "4.7.0", it
            // stays false.
            for (int i=0;i<paddedNew.length;i++){
                if(parseVersionSegment(paddedNew[i])>parseVersionSegment(paddedCurrent[i])){
                    isNewVersion = true;
                    break;
                }else if(parseVersionSegment(paddedNew[i])<parseVersionSegment(paddedCurrent[i])){
                    isNewVersion = false;
                    break;
                }
            }
        }
        return isNewVersion;
    }

    /**
     * Reads only the leading decimal digits and stops at the first other character, so "12beta"
     * gives 12, and "rc1" and "" give 0.
     */
    private static int parseVersionSegment(String segment){
        int value = 0;
        for (int k=0;k<segment.length() && segment.charAt(k)>='0' && segment.charAt(k)<='9';k++){
            value = value*10 + (segment.charAt(k)-'0');
        }
        return value;
    }

    /**
     * 获取 更新 App 相关信息
     * @param activity 展示升级对话框的 Activity
     */
    public void updatePgyerNewAPP(Activity activity) {
        String url = "https://www.pgyer.com/apiv1/app/getAppKeyByShortcut";
        String shortcutKey = "YOUR_PGYER_SHORTCUT";
        String api_key = "YOUR_PGYER_API_KEY";
        // Starts the chain; nothing is shown unless both requests succeed and the offered version
        // is newer.
        HttpUtils.createService().getAppKeyByShortcut(url,shortcutKey,api_key)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
        new PgyerAppKeyCallback(this, activity));
    }
}
