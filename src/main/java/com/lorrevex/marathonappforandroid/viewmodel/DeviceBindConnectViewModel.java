/*
 * Runs the device binding flow inside a WebView. The constructor configures the view, asks the
 * server to start a bind for the device and loads the returned authorization URL, or finishes at
 * once when none comes back. For one device family with a client id, authorization goes through
 * AuthorizeBuilder instead and its result is sent to the server, with the web page as fallback on
 * cancel or error. Each finished page is checked for a vendor callback; a match waits three
 * seconds, queries the bind status once and finishes with a success or failure toast.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.DeviceBindStatus;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceUserResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityDeviceBindConnectBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.DeviceBindConnectActivity;
import com.lorrevex.marathonappforandroid.widget.H5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import openauth.BindParams;
import openauth.AuthorizeBuilder;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logging.Logger;

import com.effective.android.webview.jsbridge.BridgeWebViewClient;

public class DeviceBindConnectViewModel extends BaseViewModel{

    /**
     * Host that marks a vendor callback page. It starts at a fixed default and is replaced by the
     * lowercased host of the decoded redirect_uri in loadAuthUrl.
     */
    public String vendorHost;
    public H5WebView webView;
    public DeviceBindConnectActivity activity;
    /**
     * Set on every page finish from canGoBack(), so it is true only while the WebView has history.
     */
    public final ObservableBoolean showClose = new ObservableBoolean(false);

    public ActivityDeviceBindConnectBinding binding;

    public DeviceBean device;
    /**
     * Current authorization session, dropped whenever the screen is closed.
     */
    public AuthorizeBuilder mOpenAuthorize;
    /**
     * client_id read from the auth URL. When non-empty, it selects the native authorization path
     * together with the device name.
     */
    public String clientId;
    public DeviceBindConnectViewModel(DeviceBindConnectActivity activity, ActivityDeviceBindConnectBinding binding, DeviceBean device) {
        this.activity = activity;
        this.binding = binding;
        this.device = device;
        vendorHost = "runapp.example";

        setupWebView();

        notifyBindAndLoad();
    }

    /**
     * A canceled authorization falls back to loading the auth URL in the WebView. Otherwise the
     * code, redirect URI and state go to the server; on success the bind status is checked, and on
     * failure a toast is shown and the web page is loaded as fallback.
     */
    private void handleAuthorizeResult(String url, BindParams params) {
        if (params.isCanceled()) {
            webView.loadUrl(url);
            return;
        }

        activity.showLoading();
        HttpUtils.createService().bindDevice4App(
                device.getId(),
                params.getCode(),
                params.getRedirectUri(),
                params.getState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SimpleResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResultBean simpleResultBean) {
                        Logger.debug("device bind notify server done");
                        startStatusPolling();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));

                        webView.loadUrl(url);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Walks back through WebView history first. Only when there is none is the session dropped and
     * the screen closed.
     */
    public void back(){
        if (webView.canGoBack())
            webView.goBack();
        else {
            mOpenAuthorize = null;
            activity.finish();
        }
    }

    public void close(View view){
        mOpenAuthorize = null;
        activity.finish();

    }

    /**
     * Shows loading, waits a single 3000 ms timer, then makes one queryBindStatus call. There is
     * no repeat, because that call finishes the activity in every outcome.
     */
    public final void startStatusPolling(){
        if (activity != null) {
            activity.showLoading();
        }
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        queryBindStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("device binding show status", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ignores empty URLs and one fixed landing page, then starts the status check when the page
     * looks like a vendor callback.
     */
    public final void checkPageUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;

        if ("https://m.runapp.example/uac/".equals(url))
            return;

        if (isConnectedUrl(url)) {
            startStatusPolling();
        }
    }

    /**
     * Recognizes a callback by query keys alone: code with binding_id and username, email with
     * userkey, or code with state. For example, ?code=x&state=y matches the third set. Values are
     * not inspected.
     */
    public final boolean checkVendorParams(Uri uri) {
        Set<String> queryKeys = uri.getQueryParameterNames();
        if (queryKeys.contains("code") && queryKeys.contains("binding_id")
                && queryKeys.contains("username")) {
            Logger.info("device connected for ezon");
            return true;
        }
        if (queryKeys.contains("email") && queryKeys.contains("userkey")) {
            Logger.info("device connected for suunto");
            return true;
        }

        if (queryKeys.contains("code") && queryKeys.contains("state")) {
            Logger.info("device connected for huami");
            return true;
        }

        return false;
    }

    public final boolean isConnectedUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A host match on vendorHost counts only if the whole URL has no "error" substring. A
            // URL without a host makes getHost() null, and the resulting exception is caught
            // below, returning false.
            if (uri.getHost().contains(vendorHost) && !url.contains("error")) {
                Logger.info("device connected for auto recognized vendor");
                return true;
            }

            return checkVendorParams(uri);

        } catch (Exception e) {
            Logger.debug("device binding", e);
        }

        return false;
    }

    /**
     * An empty auth URL from the server leaves nothing to authorize, so the screen closes. A
     * request failure also closes it, after a toast.
     */
    public final void notifyBindAndLoad() {
        activity.showLoading();
        HttpUtils.createService().notifyBindDevice(
               device.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceUserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceUserResponse deviceBindStatus) {
                        Logger.info("device bind notify server done");
                        if (TextUtils.isEmpty(deviceBindStatus.getAuthUrl())) {
                            activity.dismissLoading();
                            dismissAndFinish();
                        } else {
                            loadAuthUrl(deviceBindStatus.getAuthUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();

                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        dismissAndFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Success needs a non-null response, a non-null user and a status equal to BIND_BOUND. Every
     * outcome, errors included, finishes the activity.
     */
    public final void queryBindStatus() {

        HttpUtils.createService().getBindStatus(
                AccountUtils.getInstance().getHeroId(),
                device.getId()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceBindStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceBindStatus deviceBindStatus) {
                        if (null!=deviceBindStatus && null != deviceBindStatus.getUser()
                                && deviceBindStatus.getUser().getStatus().equals(DeviceBindStatus.BIND_BOUND)) {
                            dismissAndFinish();
                            ToastUtil.showToast(R.string.device_bind_done);
                        } else {
                            dismissAndFinish();
                            ToastUtil.showToast(R.string.device_bind_failed);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissAndFinish();
                        ToastUtil.showToast(R.string.device_bind_failed);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void dismissAndFinish() {
        if (activity != null) {
            activity.dismissLoading();
            activity.finish();
        }
    }

    /**
     * Removes the index.html#/ prefix so parameters after the hash route parse as a normal query:
     * index.html#/auth?client_id=abc becomes auth?client_id=abc, giving clientId abc. clientId is
     * assigned before decoding, so a missing redirect_uri makes the decode throw; vendorHost then
     * keeps its previous value while clientId still holds what was read.
     */
    public final void loadAuthUrl(String url) {
        try {
            String realUrl = url.replace("index.html#/", "");
            Uri uri = Uri.parse(realUrl);
            String redirect_uri = uri.getQueryParameter("redirect_uri");
            clientId = uri.getQueryParameter("client_id");
            Uri redirect_uri_8601 = Uri.parse(
                    URLDecoder.decode(redirect_uri, "UTF-8")
            );
            vendorHost = redirect_uri_8601.getHost().toLowerCase();

        } catch (Exception e) {
            Logger.debug("device binding", e);
        }
        // The native path needs both a client id and a device name containing a fixed substring.
        // Otherwise the original URL, with its hash route intact, is loaded in the WebView.
        if (!TextUtils.isEmpty(clientId) && device.getName().contains("华米")) {
            activity.dismissLoading();
            openAuthorizeDialog(url);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands off to an external companion app package. The callback keeps the original URL so a
     * cancel or server error can fall back to the web page.
     */
    public final void openAuthorizeDialog(String url) {
        mOpenAuthorize = new AuthorizeBuilder(new WeakReference<>(activity).get())
                .setTestMode(false)
                .setClientId(clientId)
                .setCallback(params -> handleAuthorizeResult(url, params));
        mOpenAuthorize.setTargetPackage("com.huami.watch.hmwatchmanager");
        mOpenAuthorize.start(activity);
    }

    /**
     * Returning true consumes the long press, so the WebView's default long-press handling does
     * not run.
     */
    public static boolean consumeLongClick(View view) {
        return true;
    }

    public final void setupWebView() {

        webView = binding.webView;
        WebSettings ws = webView.getSettings();
        // Compatibility mode lets HTTPS pages load some HTTP resources; this setting exists only
        // from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // App details from HttpUtils are appended to the existing user agent rather than replacing
        // it.
        String useragent = ws.getUserAgentString() + HttpUtils.userAgentJson();
        ws.setUserAgentString(useragent);
        ws.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        ws.setJavaScriptEnabled(true);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webView.canGoBack()){
                    showClose.set(true);
                }else{
                    showClose.set(false);
                }
                // The bridge client's own page-finished work runs first; loading is then dismissed
                // and every finished URL, including each vendor redirect, is checked for a
                // callback.
                super.onPageFinished(view, url);
                activity.dismissLoading();
                checkPageUrl(url);
            }
        });
        webView.setOnLongClickListener(view -> consumeLongClick(view));
    }
}
