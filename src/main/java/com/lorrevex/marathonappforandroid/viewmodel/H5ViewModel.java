/*
 * Backs a screen that hosts a bridged WebView page and answers the page's native requests. The
 * constructor wires up the WebView: its settings, scroll behaviour, one bridge handler per request
 * name, the page client and the file chooser. It also builds one checkout handler per payment
 * channel; the activity then loads a page through setUrl or one of the setters that build a URL.
 * Each pay request sets payChannel, fetches signed order data over the network and hands it to a
 * handler, and outcomes go back to the page through notifyPayResult. Uploads, sharing, calendar
 * reminders and downloads park their pending callbacks in fields that later activity results or
 * events complete, so the activity must forward results to handleIntent, call onStart/onStop
 * around visibility and call onDestroy last.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.tencent.smtt.sdk.ValueCallback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.qw.soul.permission.SoulPermission;

import com.bumptech.glide.request.target.CustomTarget;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.ABCPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.AliPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.BOCPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.CMBPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.FQLPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.H5AdPopBean;
import com.lorrevex.marathonappforandroid.bean.H5ShareResult;
import com.lorrevex.marathonappforandroid.bean.NativePayResult;
import com.lorrevex.marathonappforandroid.bean.UnionPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.WechatPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.community.WebLikeClick;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.bean.match.OtherMatchCalendarBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.databinding.ActivityH5Binding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.ShareResultEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.pay.ABCCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.AlipayCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.BOCCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.CMBCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.CheckoutInvoker;
import com.lorrevex.marathonappforandroid.pay.PayChannel;
import com.lorrevex.marathonappforandroid.pay.UnionSEpayCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.UnionpayCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.WechatCheckoutHandler;
import com.lorrevex.marathonappforandroid.route.RouteManager;
import com.lorrevex.marathonappforandroid.util.ADIntentUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.BitmapUtil;
import com.lorrevex.marathonappforandroid.util.CalendarReminderUtils;
import com.lorrevex.marathonappforandroid.util.CommonUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.FileUtils;
import com.lorrevex.marathonappforandroid.util.ImageCompressUtil;
import com.lorrevex.marathonappforandroid.util.ImageDownloader;
import com.lorrevex.marathonappforandroid.util.ImagePickerUtils;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.NetworkTypeUtil;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;
import com.lorrevex.marathonappforandroid.util.OssUploadFileUtil;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.UriUtils;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.util.kefu.QiYuCsHelper;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.view.activity.H5Activity;
import com.lorrevex.marathonappforandroid.view.activity.MyAchievementsActivity;
import com.lorrevex.marathonappforandroid.widget.CalendarPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.DataExceptionIndicator;
import com.lorrevex.marathonappforandroid.widget.H5WebView;
import com.lorrevex.marathonappforandroid.widget.ShareDialog;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;
import com.lorrevex.marathonappforandroid.widget.popview.EvaluatePopView;
import com.lorrevex.marathonappforandroid.widget.popview.H5AdvPopView;
import com.lorrevex.marathonappforandroid.widget.popview.SaveAlbumPopView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import timber.log.Timber;

import com.effective.android.webview.jsbridge.CallBackFunction;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.smtt.export.external.interfaces.SslError;

public class H5ViewModel extends BaseViewModel implements CheckoutInvoker {

    /**
     * Sits beside the result codes this class passes to notifyPayResult: "1" and "2" from checkout
     * outcomes, "3" and "4" from the early exits in the pay methods.
     */
    public static final String PAY_RESULT_NOT_KONWN = "5";

    public static final String ROUTE_TYPE_URL = "0";
    public static final String ROUTE_TYPE_MATCH = "1";
    public static final String ROUTE_TYPE_HD = "2";
    public static final String ROUTE_TYPE_MOMENTS = "3";
    public static final String ROUTE_TYPE_TOPIC = "4";

    /**
     * Turned on once the page supplies share data through enableShare, and turned off by an empty
     * payload or by stepping back in history.
     */
    public final ObservableBoolean canShare = new ObservableBoolean(false);
    /**
     * Mirrors whether the WebView has history, refreshed after every finished page.
     */
    public final ObservableBoolean showClose = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Taken from the binding in setupWebView, so it is set once the constructor returns; onDestroy
     * destroys it, after which no call may touch it.
     */
    public H5WebView webView;

    /**
     * Pending chooser callbacks from the page, one for the single-URI variant and one for the
     * array variant. Each is answered once and then set to null; handleIntentCancel answers a
     * leftover one with null before a new one is stored.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filesCallback;

    /**
     * One handler per channel, all built in the constructor with this object as the
     * CheckoutInvoker, so their outcomes come back through onCheckoutResultReceived.
     */
    public AlipayCheckoutHandler alipayHandler;
    public WechatCheckoutHandler wechatHandler;
    public CMBCheckoutHandler cmbHandler;
    public UnionpayCheckoutHandler unionpayHandler;
    public UnionSEpayCheckoutHandler unionSePayHandler;
    public ABCCheckoutHandler abcHandler;
    public BOCCheckoutHandler bocHandler;

    /**
     * Path returned when the camera is opened; the camera branch of handleIntent turns it into a
     * content URI, so it must survive until that result arrives.
     */
    public String cameraImagePath;
    public String uploadAcceptType;
    public ActivityH5Binding binding;
    public H5Activity activity;
    /**
     * Set by setHd and setHdTakeUrl; a non-empty activityId makes shareWithBitmap report share
     * type 2 when no match is set.
     */
    public String activityId;
    public String activityName;

    /**
     * Filled by parseShareJson from the page's enableShare payload and read when the toolbar share
     * action calls share.
     */
    public String shareUrl;
    public String shareImage;
    public String shareTitle, shareContent, weiboContent;
    
    public String url;

    /**
     * Set by each pay method before its network call and read by notifyPayResult to choose the
     * numeric channel; NONE and WECHAT both map to 1.
     */
    public PayChannel payChannel = PayChannel.NONE;
    public String afterPayUrl;
    /**
     * Stored by requestShare, answered by onShareResult when a ShareResultEvent arrives, and
     * cleared when the share dialog is dismissed or the share JSON fails to parse.
     */
    public CallBackFunction shareResultCallback;

    /**
     * Set by the page's setFullscreen request; while true, scrolling down hides the overlay
     * toolbar.
     */
    public boolean fullscreen = false;
    /**
     * While true, back and close ask for confirmation first; every finished page resets it to
     * false.
     */
    public boolean editingUserInfo = false;

    /**
     * Set when the page reports sign-up success; back then closes the screen instead of stepping
     * back in history.
     */
    public boolean signUpDone;

    /**
     * Set when a load fails; it stops onPageFinished from hiding the error view, and only setUrl
     * clears it.
     */
    public boolean pageError;

    public ImageDownloader imageDownloader;
    /**
     * Id of the most recent download started by startDownload; the downloader callback ignores
     * completions with any other id.
     */
    public long downloadId;

    public String textColor;

    /**
     * Maps an uploaded file's remote URL to the local URI it was picked from, so openImageUrl can
     * show the local copy instead of downloading it.
     */
    public Map<String, Uri> uriMap;
    /**
     * Bridge callback from requestUploadImage; it receives the uploaded file URL, or the URL
     * handed back by the certificate screen.
     */
    public CallBackFunction uploadCallback;

    /**
     * A non-empty miniProgramId also makes share and list images load with a fixed 300 by 240
     * resize query appended.
     */
    public String miniProgramId;
    public String miniProgramPath;
    public String communityContent;
    public String communityJumpUrl;
    /**
     * Community image for sharing; when non-null, shareWithBitmap starts the full share dialog,
     * otherwise the variant without the social target.
     */
    public Bitmap shareBitmap;
    /**
     * The value "saveImage" from the share payload turns the share action into the save-to-album
     * popup.
     */
    public String type = "";

    public MatchBean match;
    /**
     * Match list picture, loaded once by loadListPic and used as the thumbnail when a match is
     * shared without page share data.
     */
    public Bitmap listPicBitmap;

    /**
     * Consumed by onPageFinished, which reloads the page once and clears it.
     */
    public boolean needsReload;

    /**
     * Pages on these hosts, or on their subdomains, are the only ones that receive the user token
     * through getUserToken.
     */
    public static final String[] marathonHosts = new String[]{"sports-site.example"};
    /**
     * Any navigation whose host contains one of these strings is handed to an outside app instead
     * of loading in the WebView.
     */
    public static final String[] appQqHosts = new String[]{"app.qq.com"};

    //toolbar透明度的控制
    public int scrollThreshold;

    /**
     * setupWebView reads binding and activity and registers handlers that call the pay handlers
     * later, so the two assignments must come first and the handlers must exist before any page
     * request can arrive.
     */
    public H5ViewModel(H5Activity activity, ActivityH5Binding binding) {
        this.binding = binding;
        this.activity = activity;
        uriMap = new HashMap<>();
        setupWebView();
        alipayHandler = new AlipayCheckoutHandler(this.activity, this);
        wechatHandler = new WechatCheckoutHandler(this.activity, this);
        cmbHandler = new CMBCheckoutHandler(this.activity, this);
        unionpayHandler = new UnionpayCheckoutHandler(this.activity, this);
        unionSePayHandler = new UnionSEpayCheckoutHandler(activity, this);
        abcHandler = new ABCCheckoutHandler(this.activity, this.activity, this);
        bocHandler = new BOCCheckoutHandler(this.activity, this.activity, this);
        // The retry button of the error view reloads the current url through onRetry.
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void exceptionOccurred(int which) {

            }

            @Override
            public void retry() {
                onRetry(null);
            }
        });
        initCustomerService();
        // The downloader reports each finished download; only the one matching the latest
        // downloadId shows the dialog offering to open the file.
        imageDownloader = new ImageDownloader((downloadId, filePath) -> {
            if (downloadId == H5ViewModel.this.downloadId) {
                try {
                    DialogUtil.show(this.activity, 0, R.string.file_downloaded, R.string.open_file,
                            R.string.got_it, (dialog, which) ->
                                    imageDownloader.openDownloadedFile(H5ViewModel.this.activity, downloadId), null);
                } catch (Exception e) {
                    Timber.e("webpage", e);
                }
            }
        });

        // Posted so both run after layout, when the views hold layout params; each pushes a
        // toolbar below the status bar.
        binding.toolbar.post(this::adjustToolbarMargin);
        binding.toolbarFixed.post(this::adjustToolbarPadding);
    }

    /**
     * Sets the overlay toolbar's top margin to the status bar height so it sits just under the
     * status bar.
     */
    private void adjustToolbarMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight(activity);
        binding.toolbar.setLayoutParams(params);
    }

    /**
     * Uses top padding, so the fixed toolbar's content drops below the status bar while the view
     * keeps its position.
     */
    private void adjustToolbarPadding() {
        binding.toolbarFixed.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
    }

    public final void initCustomerService() {
        QiYuCsHelper.getInstance().login(activity);
    }

    public final void setupWebView() {
        webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        // Compatibility mixed-content mode on API 21 and above lets HTTPS pages load some HTTP
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends HttpUtils.userAgentJson() to the WebView's own user agent instead of replacing
        // it.
        String userAgent = webSettings.getUserAgentString();
        userAgent += HttpUtils.userAgentJson();
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(userAgent);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // consume long clicks on the page
        webView.setOnLongClickListener(v -> true);

        // Resolves the theme's action bar height in pixels and doubles it; for example a 168 px
        // action bar gives a threshold of 336, the scroll distance over which updateToolbarAlpha
        // fades the fixed toolbar in.
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        scrollThreshold = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics()) * 2;
        webView.setOnScrollChangedCallback(new com.effective.android.webview.jsbridge.ScrollChangedCallback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only in fullscreen mode: a downward scroll of 3 px or more in one callback hides
                // the overlay toolbar, e.g. oldt 100 to t 104 gives 4. It comes back only when the
                // page returns to the very top (t == 0); smaller or upward moves away from the top
                // leave it hidden.
                if (fullscreen) {
                    int v = t - oldt;
                    if (v >= 3) {
                        binding.toolbar.setVisibility(View.GONE);
                    } else {
                        if (t == 0) {
                            binding.toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // The token goes only to a page whose current URL host passes isTrustedPage; any other
        // page, or a logged-out user, gets an empty string.
        webView.registerHandler("getUserToken", (data, function) -> {
            String token = AccountUtils.getInstance().getUserToken();
            if (TextUtils.isEmpty(token) || !isTrustedPage(webView.getUrl())) {
                function.onCallBack("");
            } else {
                function.onCallBack(token);
            }
        });

        webView.registerHandler("showMessageBox", (data, function) -> showMessageDialog(data));
        webView.registerHandler("requestLogin", (data, function) -> requestLoginIfNeeded());
        webView.registerHandler("showToast", (data, function) -> ToastUtil.showToast(data));
        webView.registerHandler("notifyAlipayPayInfo", (data, function) -> payAlipay(data));
        webView.registerHandler("notifyWechatPayInfo", (data, function) -> payWechat(data));
        webView.registerHandler("notifyCMBPayInfo", (data, function) -> payCmb(data));
        webView.registerHandler("unionPay", (data, function) -> payUnionPay(data));
        webView.registerHandler("devicePay", (data, function) -> payUnionSePay(data));
        webView.registerHandler("fqlPay", (data, function) -> payFql(data));
        webView.registerHandler("bankabcPay", (data, function) -> payAbc(data));
        webView.registerHandler("bankbocPay", (data, function) -> payBoc(data));
        webView.registerHandler("requestShare", (data, function) -> requestShare(data, function));
        webView.registerHandler("enableShare", (data, function) -> parseShareJson(data));
        webView.registerHandler("notifyJoinActivity", (data, function) -> refreshActivity(data));
        webView.registerHandler("setTitle", (data, function) -> updateTitleFromWeb(data));
        webView.registerHandler("downloadImage", (data, function) -> downloadIfWifi(data));
        // parseBoolean yields true only for "true", ignoring case; null or any other text gives
        // false, so fullscreen switches off and the toolbar state is applied either way.
        webView.registerHandler("setFullscreen", (data, function) -> {
            try {
                fullscreen = Boolean.parseBoolean(data);
            } catch (NullPointerException | ParseException e) {
                Timber.e(e);
            }
            applyToolbarState(fullscreen);
        });
        webView.registerHandler("refreshToken", (data, function) -> refreshToken(function));

        setupWebClient();
        // Same parsing rule as setFullscreen: only "true" sets the flag, so any other value ends
        // editing mode.
        webView.registerHandler("isUserInfoEditingPage", (data, function) -> {
            try {
                editingUserInfo = Boolean.parseBoolean(data);
            } catch (NullPointerException | ParseException e) {
                Timber.e("h5", e);
            }
        });
        webView.registerHandler("notifySignUpResult", (data, function) -> {
            try {
                signUpDone = Boolean.parseBoolean(data);
            } catch (NullPointerException | ParseException e) {
                Timber.e("h5", e);
            }
        });
        // Stores the bridge callback and shows the source dialog; the uploaded URL reaches the
        // callback later, not during this call.
        webView.registerHandler("requestUploadImage", (data, function) -> {
            try {
                requestAlbumUpload(function);
            } catch (NullPointerException | ParseException e) {
                Timber.e("h5", e);
            }
        });
        webView.registerHandler("closeView", (data, function) -> closeActivity());
        webView.registerHandler("jumpUrl", (data, function) -> openExternalUrl(data));
        webView.registerHandler("requestRoute", (data, f) -> routeRequest(data));
        webView.registerHandler("openImage", (data, f) -> openImageUrl(data));
        webView.registerHandler("requestCustomerService", (data, f) -> openCustomerService(data));
        webView.registerHandler("setAfterPayUrl", (data, f) -> setAfterPayUrl(data));
        webView.registerHandler("showImagePicker", (data, f) -> handleShowImagePicker(data));
        webView.registerHandler("praiseBtnClicked", (data, f) -> handleLike(data));

        webView.registerHandler("popAdImageAlert", ((data, function) -> showAdPop(data)));
        webView.registerHandler("addCalendarEvent", (data, function) -> requestAddCalendarEvent(data, function));
        webView.registerHandler("hasCalendarEvent", (data, function) -> checkCalendarPermissionAndAdd(data, function));
        // Answers with the stored union_se_pay_type preference, or an empty string when none was
        // saved.
        webView.registerHandler("getPayWay", (data, f) ->
                f.onCallBack(SpUtil.getInstance().getString("union_se_pay_type", "")));
        // Expects JSON with a "data" string; on success the page gets "true" and a toast confirms,
        // while malformed JSON leaves the page unanswered.
        webView.registerHandler("copyText", (data, f) -> {
            try {
                JSONObject json = new JSONObject(data);
                String text = json.getString("data");
                // copy to clipboard
                SystemUtil.setClipboard(text);
                f.onCallBack("true");
                ToastUtil.showToast(R.string.account_copied_to_clipboard);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        //调起直播间
        webView.registerHandler("openLive", ((data, function) -> openLive()));
        //检测通知权限是否打开
        webView.registerHandler("isNotiticationOn", ((data, function) -> function.onCallBack(String.valueOf(NotificationManagerCompat.from(activity).areNotificationsEnabled()))));
        //去系统设置
        webView.registerHandler("goToSystemSettting", ((data, function) -> SystemUtil.toOpenNotification(activity)));
        //评价弹窗，首先判断能否弹窗
        webView.registerHandler("showUserGuideAlert", ((data, function) -> {
            // The page receives whatever canShowEvaluatePop returns, and an empty value is also
            // the case in which the evaluate popup is shown here.
            String showMM = CommonUtils.canShowEvaluatePop();
            function.onCallBack(showMM);
            if (TextUtils.isEmpty(showMM)) {
                new com.lxj.xpopup.XPopup.Builder(activity).autoDismiss(false).hasShadowBg(false).asCustom((new EvaluatePopView(activity))).show();
            }
        }));
        // Opens notification settings only when notifications are off for the app.
        webView.registerHandler("checkNotificationStatus", ((data, function) -> checkNotificationPermission()));
    }

    /**
     * One ADIntentUtils instance serves every URL check made by this client.
     */
    public final void setupWebClient() {
        final ADIntentUtils adIntentUtils = new ADIntentUtils(activity);
        webView.setWebViewClient(new com.effective.android.webview.jsbridge.BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The reload happens once per request: the flag is cleared right away, so the
                // reload's own finish does not trigger another one.
                if (needsReload) {
                    webView.reload();
                    needsReload = false;
                }
                activity.dismissLoading();
                // Each finished page starts with editing off, so a page must report
                // isUserInfoEditingPage again after every load.
                editingUserInfo = false;
                if (webView.canGoBack()) {
                    showClose.set(true);
                } else {
                    showClose.set(false);
                }
                // After a load error the error view stays up and the title is not updated until
                // setUrl clears pageError.
                if (pageError) {
                    return;
                }
                // A blank page is treated as a failure: the error view is shown and the
                // fixed-toolbar layout restored.
                if ("about:blank".equals(url)) {
                    binding.exceptionIndicator.showException(null);
                    applyToolbarState(false);
                } else {
                    binding.exceptionIndicator.hide();
                }
                super.onPageFinished(view, url);
                // Uses the page's own title as the screen title, subject to the filter in
                // updateTitleFromWeb.
                H5ViewModel.this.updateTitleFromWeb(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description,
                                        String failingUrl) {
                // Shows the error view before passing the event to the parent client.
                showErrorPage();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // Marking pageError keeps later onPageFinished calls from hiding the error view again.
            public final void showErrorPage() {
                activity.dismissLoading();
                pageError = true;
                binding.exceptionIndicator.showException(null);
                applyToolbarState(false);
            }

            @Override
            public void onReceivedSslError(WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, SslError error) {
                // let the default handling reject invalid certificates
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Bridge message URLs go straight to the bridge client before any app or host
                // checks.
                if (url.startsWith("yy://") || url.contains("wvjbscheme")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // ADIntentUtils gets the first chance to open the URL in another app; if it takes
                // it, the WebView does not navigate.
                if (adIntentUtils.shouldOverrideUrlLoadingByApp(view, url)) {
                    return true;
                }
                // The host check is a substring match on the lower-cased host, so "app.qq.com" and
                // "m.app.qq.com" both open outside the WebView.
                Uri uri = Uri.parse(url);
                if (uri != null && uri.getHost() != null) {
                    String lowerCaseHost = uri.getHost().toLowerCase();
                    for (String host : appQqHosts) {
                        if (lowerCaseHost.contains(host)) {
                            openExternalUrl(url);
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setOpenFileChooserCallBack(new H5WebView.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg,
                                                String acceptType) {
                // Any earlier chooser callback is answered with null first, so at most one is
                // pending at a time.
                handleIntentCancel();
                fileCallback = uploadMsg;
                // Any accept type containing "video/" picks video; everything else, including an
                // empty string, picks an image.
                if (acceptType.contains("video/")) {
                    pickImage("video/*");
                } else {
                    pickImage("image/*");
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams) {
                handleIntentCancel();
                filesCallback = filePathCallback;
                String acceptType;
                // Only the first accept type is checked; with no params, no types or an empty
                // first type the picker falls back to images.
                if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null ||
                        TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])
                        || !fileChooserParams.getAcceptTypes()[0].contains("video/")) {
                    acceptType = "image/*";
                } else {
                    acceptType = "video/*";
                }
                pickImage(acceptType);
            }
        });
    }

    /**
     * Returns at once when notifications are already enabled.
     */
    public final void checkNotificationPermission() {
        if (NotificationManagerCompat.from(NortaRixApplication.getAppContext()).areNotificationsEnabled()) {
            return;
        }
        openNotificationSettings();
    }

    /**
     * Builds the settings intent by API level: 26 and above open the app notification screen with
     * the package extra, 21 to 25 use the same action with package and uid extras, and older
     * versions open the app details screen. The NEW_TASK flag is set on all three.
     */
    public final void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", NortaRixApplication.getAppContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", NortaRixApplication.getAppContext().getPackageName());
            intent.putExtra("app_uid", NortaRixApplication.getAppContext().getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", NortaRixApplication.getAppContext().getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    public final boolean isUrlAllowed(String url) {
        return true;
    }

    /**
     * Lower-cases the host and accepts an exact match or a subdomain: "m.sports-site.example"
     * passes through the "." suffix rule, while "xsports-site.example" fails both checks. An empty
     * URL or one without a host returns false.
     */
    private boolean isTrustedPage(String pageUrl) {
        String host = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String trusted : marathonHosts) {
            if (host.equals(trusted) || host.endsWith("." + trusted)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the action at once unless user info is being edited; then it waits for the confirm
     * button, which also clears the flag. Cancelling the dialog drops the action.
     */
    public final void runWithEditingCheck(@NonNull Runnable runnable) {
        if (editingUserInfo) {
            DialogUtil.show(activity, 0, R.string.editing_back_confirm,
                    R.string.dialog_ok, R.string.dialog_cancel,
                    (dialog, which) -> {
                        editingUserInfo = false;
                        runnable.run();
                    }, null);
        } else {
            runnable.run();
        }
    }

    /**
     * Asks for storage permission, then shows a gallery or camera choice. The acceptType goes to
     * the gallery picker or selects video versus image capture, and cancelling the dialog answers
     * any pending page chooser with null. Picked or captured files come back through the activity
     * to handleIntent.
     */
    public final void pickImage(String acceptType) {
        uploadAcceptType = acceptType;
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(com.qw.soul.permission.bean.Permission r) {
                //添加dialog头像选择
                View view = View.inflate(activity, R.layout.dialog_content_avatar, null);
                final AlertDialog dialog = DialogUtil
                        .getCustomViewDialog(activity,
                                activity.getString(R.string.select_my_info_avatar), "",
                                activity.getString(R.string.dialog_cancel), view, null,
                                (dialogInterface, which) -> handleIntentCancel());
                // One listener serves both entries; the dialog is dismissed after either click,
                // while the camera permission prompts continue on their own.
                View.OnClickListener listener = view12 -> {
                    if (view12.getId() == R.id.tv_gallery) {
                        // 选择照片
                        ImagePickerUtils.openLocalImage(activity, acceptType);
                    } else if (view12.getId() == R.id.tv_camera) {
                        //判断是否是首次请求相机
                        SpUtil instance = SpUtil.getInstance();
                        // The stored flag records that the camera notice was already shown; the
                        // first time, the notice appears and the flag is saved before the camera
                        // permission is requested.
                        boolean issss = instance.getBoolean("XIANG_JI", false);
                        if (!issss) {
                            new DialogUtils();
                            DialogUtils.showDialogNotice(activity, activity.getResources().getString(R.string.permission_xiangji), new DialogUtils.OnlickObjectLinter() {
                                @Override
                                public void ObjectLinter(Object object) {
                                    instance.setBoolean("XIANG_JI", true);
                                    SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                                        @Override
                                        public void onPermissionOk(com.qw.soul.permission.bean.Permission r) {
                                            // Keeps the capture path for handleIntent; a denied
                                            // camera permission shows the permission dialog
                                            // instead.
                                            if (acceptType.equals("video/*")) {
                                                cameraImagePath = ImagePickerUtils
                                                        .openCameraVideo(activity);
                                            } else {
                                                cameraImagePath = ImagePickerUtils
                                                        .openCameraImage(activity);
                                            }
                                        }

                                        @Override
                                        public void onPermissionDenied(com.qw.soul.permission.bean.Permission r) {
                                            new CameraPermissionDialog(activity, false).setHandlerIntentListener(activity);
                                        }
                                    });
                                }
                            });
                        } else {
                            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                                @Override
                                public void onPermissionOk(com.qw.soul.permission.bean.Permission r) {
                                    // Same capture step as the first-time path, taken once the
                                    // notice has already been shown.
                                    if (acceptType.equals("video/*")) {
                                        cameraImagePath = ImagePickerUtils
                                                .openCameraVideo(activity);
                                    } else {
                                        cameraImagePath = ImagePickerUtils
                                                .openCameraImage(activity);
                                    }
                                }

                                @Override
                                public void onPermissionDenied(com.qw.soul.permission.bean.Permission r) {
                                    new CameraPermissionDialog(activity, false).setHandlerIntentListener(activity);
                                }
                            });
                        }
                    }
                    dialog.dismiss();
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
                view.findViewById(R.id.tv_camera).setOnClickListener(listener);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission r) {
                // Without storage permission no chooser dialog appears; the permission dialog is
                // shown instead.
                new StoragePermissionDialog(activity, false).setHandlerIntentListener(activity);
            }
        });
    }

    /**
     * Answers each pending chooser callback with null and clears it, so the page's file input sees
     * no selection and can open a chooser again.
     */
    public void handleIntentCancel() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (filesCallback != null) {
            filesCallback.onReceiveValue(null);
            filesCallback = null;
        }
    }

    /**
     * Routes an activity result by request code. Gallery results go to the single-URI callback,
     * then the array callback, and otherwise to the native upload started by requestAlbumUpload;
     * code 1000 is the certificate screen, whose "url" extra goes to uploadCallback. These two
     * branches read the intent directly, so they need a non-null intent; the camera branch and the
     * pay result check allow null.
     */
    public void handleIntent(Intent intent, int requestCode) {
        if (requestCode == ImagePickerUtils.GET_IMAGE_FROM_GALLERY) {
            // handle images upload(compress)
            if (intent.getData() != null) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(intent.getData());
                    fileCallback = null;
                } else if (filesCallback != null) {
                    handleFilesResult(intent);
                } else {
                    uploadPickedUri(intent.getData());
                }
            } else {
                ToastUtil.showToast(R.string.my_info_set_failed);
            }
        } else if (requestCode == 1000) {
            String url = intent.getStringExtra("url");
            if (uploadCallback != null) {
                uploadCallback.onCallBack(url);
            }
        } else if (requestCode == ImagePickerUtils.GET_IMAGE_BY_CAMERA) {
            if (fileCallback != null || filesCallback != null) {
                Uri imageUri = null;
                // Image captures are read from the saved cameraImagePath; video captures prefer
                // the URI in the returned intent and fall back to the path when no intent came
                // back.
                if ("image/*".equals(uploadAcceptType)) {
                    imageUri = UriUtils.getImageContentUri(activity, new File(cameraImagePath));
                } else {
                    if (intent != null) {
                        imageUri = intent.getData();
                    } else {
                        imageUri = UriUtils.getImageContentUri(activity, new File(cameraImagePath));
                    }
                }

                // Delivers the URI, or null, to whichever chooser callback is pending, then asks
                // the media scanner to index the new file.
                deliverUploadResult(imageUri);
                // notify the media scanner
                FileUtils.notifySystemToScan(imageUri);
            }
        }
        // Whatever the request code, a "pay_result" extra is matched case-insensitively: "success"
        // sends "1", "fail" sends "2", "cancel" only shows a toast, and any other value is
        // ignored.
        if (intent != null) {
            String payResult = intent.getStringExtra("pay_result");
            if (!TextUtils.isEmpty(payResult)) {
                switch (payResult.toLowerCase()) {
                    case "success":
                        notifyPayResult("1");
                        break;
                    case "fail":
                        notifyPayResult("2");
                        break;
                    case "cancel":
                        ToastUtil.showToast(R.string.pay_cancel);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The array callback takes priority over the single one; a null result is still delivered so
     * the pending chooser is released.
     */
    public final void deliverUploadResult(Uri result) {
        if (result != null) {
            if (filesCallback != null) {
                filesCallback.onReceiveValue(new Uri[]{result});
                filesCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else {
            if (filesCallback != null) {
                filesCallback.onReceiveValue(null);
                filesCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    /**
     * Multi-select results come as ClipData, e.g. three picked items give three URIs; a non-null
     * data string then replaces them with that single URI. Callers must have checked that
     * filesCallback is non-null.
     */
    public final void handleFilesResult(Intent intent) {
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        Uri[] results = null;
        if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                results[i] = item.getUri();
            }
        }
        if (dataString != null) {
            results = new Uri[]{Uri.parse(dataString)};
        }
        filesCallback.onReceiveValue(results);
        filesCallback = null;
    }

    /**
     * Resolves the URI to a file path, compresses the image to screen size on an io thread, then
     * uploads from the main thread. A path that cannot be resolved ends the flow here.
     */
    public final void uploadPickedUri(Uri uri) {
        String path = UriUtils.uri2Path(uri, activity);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        Observable.just(path)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(value -> compressImage(path, screenWidth, screenHeight, value))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestBody>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RequestBody body) {
                        if (body == null) {
                            return;
                        }
                        // The extension is the text after the last dot, e.g.
                        // "/sdcard/DCIM/run.jpeg" gives "jpeg"; the MD5 is taken from the original
                        // file while the body holds the compressed bytes.
                        String extension = path.substring(path.lastIndexOf('.') + 1);
                        String md5 = FileUtils.getFileMD5ToString(path);
                        uploadFile(path, extension, md5, body, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("h5", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Compresses the file at path within the given width and height and wraps the bytes in an
     * octet-stream body.
     */
    public static RequestBody compressImage(String path, int width, int height, String value) throws Exception {
        byte[] bytes = ImageCompressUtil.getInstance().bitmapToCompress(path, width, height);
        return RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
    }

    /**
     * Uploads into the "match" and "application" location with the given MD5 and extension; start
     * shows loading, success goes to onUploadSuccess, and failure hops to the main thread before
     * hiding loading and showing the message.
     */
    public final void uploadFile(String path, String extension, String md5, RequestBody body, Uri uri) {
        OssUploadFileUtil.requestUploadFileWithPath(path, "match", "application", md5, extension, body, false,
                new OssUploadFileUtil.FileUploadCallbackListener() {
                    @Override
                    public void uploadFileFailed(String msg, int code) {
                        // Routing through Observable.just moves the UI work onto the main thread,
                        // whatever thread reports the failure.
                        Observable.just("").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(String value) {
                                activity.dismissLoading();
                                ToastUtil.showToast(msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void uploadFileStart() {
                        activity.showLoading();
                    }

                    @Override
                    public void uploadFileSuccess(String fileUrl) {
                        onUploadSuccess(fileUrl, uri);
                    }
                });
    }

    /**
     * Records the remote URL to local URI pair first so openImageUrl can find it, then switches to
     * the main thread to hide loading and pass the URL to the page.
     */
    public final void onUploadSuccess(String fileUrl, Uri uri) {
        uriMap.put(fileUrl, uri);
        Observable.just(fileUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
                        activity.dismissLoading();
                        if (uploadCallback != null) {
                            uploadCallback.onCallBack(fileUrl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("h5", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * setUrl calls applyToolbarState(false) when it starts a load, so showToolbar has to be
     * applied afterwards to take effect.
     */
    public void setUrl(String url, boolean showToolbar) {
        setUrl(url);
        if (showToolbar) {
            applyToolbarState(true);
        }
    }

    public void setUrl(String url) {
        if (!isUrlAllowed(url)) {
            openExternalUrl(url);
            activity.finish();
            return;
        }
        pageError = false;
        this.url = url;
        if (!TextUtils.isEmpty(url) && !this.url.startsWith("http") && !this.url.startsWith("file")) {
            this.url = "http://" + this.url;
        }
        if (!TextUtils.isEmpty(this.url) && NetworkUtils.isNetworkAvailable()) {
            binding.exceptionIndicator.hide();
            applyToolbarState(false);
            // Titles reported while loading go through the same filter as the finished-page title.
            webView.setTitleCallback(webTitle -> updateTitleFromWeb(webTitle));
            this.webView.loadUrl(this.url);
        } else {
            binding.exceptionIndicator.showException(null);
            activity.dismissLoading();
        }
    }

    /**
     * Reloads whatever url holds, which is the normalised value from the last setUrl call.
     */
    public final void onRetry(View view) {
        setUrl(url);
    }

    /**
     * Needs a configured entry-form URL of at least two characters, otherwise the screen closes. A
     * trailing slash is dropped before an id is appended, e.g. ".../entry/" with id "42" becomes
     * ".../entry/42"; without an id the bare URL is loaded under the new-form title.
     */
    public void setEntryForm(EntryFormBean.EntryFormList.EntryFormEntityBean entryForm) {
        if (!TextUtils.isEmpty(ConstantsValueUrl.getUrlEntryForm()) && ConstantsValueUrl.getUrlEntryForm().length() >= 2) {
            String entryFormUrl;
            if ("/".equals(ConstantsValueUrl.getUrlEntryForm()
                    .substring(ConstantsValueUrl.getUrlEntryForm().length() - 1))) {
                entryFormUrl = ConstantsValueUrl.getUrlEntryForm().substring(0, ConstantsValueUrl.getUrlEntryForm().length() - 1);
            } else {
                entryFormUrl = ConstantsValueUrl.getUrlEntryForm();
            }
            if (TextUtils.isEmpty(entryForm.getId())) {
                title.set(activity.getString(R.string.create_new_entry_form));
            } else {
                title.set(activity.getString(R.string.edit_entry_form));
                entryFormUrl = entryFormUrl + "/" + entryForm.getId();
            }
            activity.showLoading();
            setUrl(entryFormUrl);
        } else {
            activity.finish();
        }
    }

    /**
     * Records a statistics hit, keeps the id and name for share reporting, and loads the URL built
     * by getActivityUrl.
     */
    public void setHd(String id, String baseUrl, String name) {
        AppStatistics.add("activityDetail", "2", id, name);
        if (!TextUtils.isEmpty(name)) {
            title.set(name);
        }
        activityId = id;
        activityName = name;
        activity.showLoading();
        setUrl(getActivityUrl(baseUrl, id));
    }

    /**
     * Same title, statistics and id bookkeeping as setHd, but it neither shows loading nor loads a
     * URL.
     */
    public void setHdTakeUrl(String id, String baseUrl, String name) {
        AppStatistics.add("activityDetail", "2", id, name);
        if (!TextUtils.isEmpty(name)) {
            title.set(name);
        }
        activityId = id;
        activityName = name;
    }

    /**
     * Stores the match before loading, since getMatchUrl and loadListPic both read the field.
     */
    public void setMatch(MatchBean match) {
        AppStatistics.add("matchDetail", "2", match.getId(), match.getName());
        this.match = match;
        if (!TextUtils.isEmpty(match.getName())) {
            title.set(this.match.getName());
        }
        activity.showLoading();
        setUrl(getMatchUrl());
        loadListPic();
    }

    /**
     * Match detail base URL plus the match id, or an empty string when no match is set.
     */
    public final String getMatchUrl() {
        if (match == null) {
            return "";
        }
        return ConstantsValueUrl.getUrlMatchDetail() + match.getId();
    }

    /**
     * Picks the share path in order: the "saveImage" type opens the save-to-album popup, page
     * share data with a title is shared after loading its image, a match shares its detail URL
     * with the cached list picture, and otherwise the current URL is shared with empty texts.
     */
    public void share(View view) {
        if (!TextUtils.isEmpty(type) && "saveImage".equals(type)) {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(new SaveAlbumPopView(activity, shareTitle, shareImage, shareContent, textColor)).show();
        } else if (!TextUtils.isEmpty(shareTitle)) {
            shareWithImageUrl(shareTitle, shareContent, weiboContent, shareUrl, shareImage);
        } else if (match != null) {
            shareWithBitmap(match.getName(), activity.getString(R.string.match_share_content), "",
                    getMatchUrl(), match.getListPicUrl(), listPicBitmap);
        } else {
            shareWithImageUrl("", "", "", url, "");
        }
    }

    /**
     * With show true the page runs under the transparent overlay toolbar: the WebView drops its
     * BELOW rule and the scroll listener fades the fixed toolbar in. With show false the fixed
     * toolbar turns opaque, the WebView sits below it and the listener is removed. Nothing happens
     * before webView is set.
     */
    public final void applyToolbarState(boolean show) {
        if (webView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    webView.getLayoutParams();

            if (show) {
                binding.toolbarFixed.setAlpha(0);
                binding.toolbar.setVisibility(View.VISIBLE);
                params.removeRule(RelativeLayout.BELOW);
                webView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            } else {
                binding.toolbarFixed.setAlpha(1);
                binding.toolbar.setVisibility(View.GONE);
                params.addRule(RelativeLayout.BELOW, R.id.toolbar_fixed);
                webView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            webView.setLayoutParams(params);
        }
    }

    /**
     * Skips empty titles and ones that look like file names or paths, e.g. "index.html" or
     * "example.org/race" are ignored while "City Marathon" is set.
     */
    public final void updateTitleFromWeb(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (!title.contains(".html") && !title.contains("/")) {
            this.title.set(title);
        }
    }

    /**
     * The history check in handleBack runs only after any editing confirmation.
     */
    public void back(View view) {
        // 如果当前页面是填写资料填写
        runWithEditingCheck(this::handleBack);
    }

    /**
     * After a reported sign-up the screen closes; otherwise it steps back in history, or closes
     * when there is none.
     */
    private void handleBack() {
        // 活动报名的时候，报名成功之后，点击返回 直接关闭页面
        if (signUpDone) {
            finishActivity();
            return;
        }
        // 有上个页面 就直接返回
        if (webView.canGoBack()) {
            // Sharing stays off after going back until the previous page supplies share data again
            // through enableShare.
            canShare.set(false);
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * Close uses the same editing confirmation but ignores history.
     */
    public void close(View view) {
        runWithEditingCheck(this::finishActivity);
    }

    /**
     * Hides the soft keyboard from the focused view before finishing, so it does not linger over
     * the previous screen.
     */
    public final void finishActivity() {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        if (null != currentFocus && null != inputManager) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.finish();
    }

    /**
     * Finishes without touching the keyboard; this is what the page's closeView request calls.
     */
    public final void closeActivity() {
        activity.finish();
    }

    public boolean isUserInfoEditingPage() {
        return editingUserInfo;
    }

    /**
     * Opens login with request code 20 only when no user is logged in.
     */
    public final void requestLoginIfNeeded() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            return;
        }
        Navigator.startLoginActivityForResult(activity, 20);
    }

    /**
     * Stores the callback, then offers the gallery or the certificate screen (request code 1000).
     * Gallery results reach handleIntent and, with no chooser callback pending, are uploaded by
     * uploadPickedUri.
     */
    public final void requestAlbumUpload(CallBackFunction callback) {
        uploadCallback = callback;
        View view = View.inflate(activity, R.layout.dialog_content_upload_album, null);
        AlertDialog dialog = DialogUtil
                .getCustomViewDialog(activity, activity.getString(R.string.match_select_file), "",
                        activity.getString(R.string.dialog_cancel), view);
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.tv_gallery) {
                ImagePickerUtils.openLocalImage(activity);
            } else if (v.getId() == R.id.tv_cert) {
                Intent intent1 = new Intent(activity, MyAchievementsActivity.class);
                intent1.putExtra("from_h5", true);
                activity.startActivityForResult(intent1, 1000);
            }
            dialog.dismiss();
        };
        view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
        view.findViewById(R.id.tv_cert).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Both parsers return an empty string for malformed JSON or a missing key, and the pay methods
     * then skip the request.
     */
    public final String getFqNums(String data) {
        String fqNums = "";
        try {
            JSONObject json = new JSONObject(data);
            fqNums = json.optString("fqNums");
        } catch (JSONException e) {
            Timber.e("webpage", e);
        }
        return fqNums;
    }

    public final String getOrderId(String data) {
        String orderId = "";
        try {
            JSONObject json = new JSONObject(data);
            orderId = json.optString("orderId");
        } catch (JSONException e) {
            Timber.e("webpage", e);
        }
        return orderId;
    }

    /**
     * Sets its channel first, then requests the app sign with the order id and fqNums; nothing is
     * requested when the order id is empty.
     */
    public final void payFql(String data) {
        payChannel = PayChannel.FQLPAY;
        String orderId = getOrderId(data);
        String fqNums = getFqNums(data);
        if (!TextUtils.isEmpty(orderId)) {
            HttpUtils.createService().ixlelorAppSign(orderId, fqNums)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FQLPayInfoBean>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(FQLPayInfoBean value) {
                            activity.dismissLoading();
                            notifyPayResult("4");
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    // 农行
    public final void payAbc(String data) {
        // Checks the returned token and whether the bank app is installed before checkout; a
        // missing value or token reports "4", while a missing app only shows a toast.
        payChannel = PayChannel.ABC;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            HttpUtils.createService().abcAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ABCPayInfoBean>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(ABCPayInfoBean value) {
                            activity.dismissLoading();
                            if (value == null || TextUtils.isEmpty(value.getToken())) {
                                notifyPayResult("4");
                                return;
                            }
                            // 判断是否安装农行掌银
                            if (abcpay.AppInstallChecker.isInstalled(activity)) {
                                abcHandler.startCheckout(value);
                            } else {
                                Toast.makeText(activity, "没安装农行掌银，或已安装农行掌银版本不支持", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    // 中国银行
    public final void payBoc(String data) {
        // Same flow as payAbc without the installed-app check.
        payChannel = PayChannel.BOC;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            HttpUtils.createService().bocAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BOCPayInfoBean>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(BOCPayInfoBean value) {
                            activity.dismissLoading();
                            if (value == null || TextUtils.isEmpty(value.getToken())) {
                                notifyPayResult("4");
                                return;
                            }
                            bocHandler.startCheckout(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Shows loading only when there is an order id; startAlipayCheckout validates the sign and
     * reports "2" when the handler cannot take it.
     */
    public final void payAlipay(String data) {
        payChannel = PayChannel.ALIPAY;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            activity.showLoading();
            HttpUtils.createService().getAlipayPayInfo(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AliPayInfoBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        }

                        @Override
                        public void onNext(AliPayInfoBean value) {
                            activity.dismissLoading();
                            startAlipayCheckout(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * When WXManager finds the app missing it reports "3" and makes no request; otherwise an empty
     * order id ends the call silently.
     */
    public final void payWechat(String data) {
        payChannel = PayChannel.WECHAT;
        if (!WXManager.getInstance().isWXAppInstalled()) {
            ToastUtil.showToast(R.string.pay_no_wechat);
            notifyPayResult("3");
        } else {
            String orderId = getOrderId(data);
            if (!TextUtils.isEmpty(orderId)) {
                activity.showLoading();
                HttpUtils.createService().getWechatPayInfo(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<WechatPayInfoBean>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(WechatPayInfoBean value) {
                                activity.dismissLoading();
                                startWechatCheckout(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissLoading();
                                notifyPayResult("4");
                                showError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * The sign endpoint depends on whether cmbHandler finds the bank app: cmbAppSign when it is
     * installed, cmbH5Sign otherwise, and both responses go through startCmbCheckout.
     */
    public final void payCmb(String data) {
        payChannel = PayChannel.CMB;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            activity.showLoading();
            if (cmbHandler.isCMBAppInstalled(activity)) {
                HttpUtils.createService().cmbAppSign(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(CMBPayInfoBean value) {
                                activity.dismissLoading();
                                startCmbCheckout(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissLoading();
                                notifyPayResult("4");
                                showError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                HttpUtils.createService().cmbH5Sign(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(CMBPayInfoBean value) {
                                activity.dismissLoading();
                                startCmbCheckout(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissLoading();
                                notifyPayResult("4");
                                showError(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

        }
    }

    /**
     * A null response, or a transaction number the handler cannot take, reports "4".
     */
    public final void payUnionPay(String data) {
        payChannel = PayChannel.UNIONPAY;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            HttpUtils.createService().unionpayAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(UnionPayInfoBean value) {
                            activity.dismissLoading();
                            if (value == null) {
                                notifyPayResult("4");
                                return;
                            }

                            if (unionpayHandler.canHandle(value.getTn())) {
                                unionpayHandler.startCheckout(value);
                            } else {
                                notifyPayResult("4");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Uses the same unionpayAppSign request as payUnionPay but checks and starts unionSePayHandler
     * instead.
     */
    public final void payUnionSePay(String data) {
        payChannel = PayChannel.UNIONSEPAY;
        String orderId = getOrderId(data);
        if (!TextUtils.isEmpty(orderId)) {
            HttpUtils.createService().unionpayAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(UnionPayInfoBean value) {
                            activity.dismissLoading();
                            if (value != null && unionSePayHandler.canHandle(value.getTn())) {
                                unionSePayHandler.startCheckout(value);
                            } else {
                                notifyPayResult("4");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Stores the bridge callback for the share outcome, then shares the page-supplied texts. With
     * a community image it first loads that image into shareBitmap and shares once the load ends;
     * a failed load shares with whatever shareBitmap already held. Malformed JSON clears the
     * callback and shares nothing.
     */
    public final void requestShare(String data, CallBackFunction function) {
        try {
            shareResultCallback = function;
            JSONObject json = new JSONObject(data);
            String communityImageStr = json.optString("communityImageStr");
            communityContent = json.optString("communityContent");
            communityJumpUrl = json.optString("communityH5JumpUrl");
            miniProgramId = json.optString("miniProgramID");
            miniProgramPath = json.optString("miniProgramPath");

            if (!TextUtils.isEmpty(communityImageStr)) {
                com.bumptech.glide.Glide.with(activity).asBitmap().load(communityImageStr).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        shareWithImageUrl(json.optString("title"), json.optString("content"), json.optString("weiboContent"), json.optString("url"), json.optString("img"));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        if (resource.getConfig() == null) {
                            return;
                        }
                        
                        // A mutable copy is kept so shareBitmap stays usable after Glide releases
                        // the resource it handed over.
                        Bitmap bitmap = resource.copy(resource.getConfig(), true);
                        shareBitmap = bitmap;
                        shareWithImageUrl(json.optString("title"), json.optString("content"), json.optString("weiboContent"), json.optString("url"), json.optString("img"));
                    }
                });
            } else {
                shareWithImageUrl(json.optString("title"),json.optString("content"),json.optString("weiboContent"), json.optString("url"), json.optString("img"));
            }
        } catch (JSONException e) {
            shareResultCallback = null;
            Timber.e("h5", e);
        }
    }

    /**
     * An empty payload turns sharing off. Otherwise every field is overwritten, with missing keys
     * becoming empty strings, weiboContent falls back to content, and canShare turns on at once
     * while the community image loads in the background.
     */
    public final void parseShareJson(String json) {
        if (TextUtils.isEmpty(json)) {
            canShare.set(false);
        } else {
            try {
                JSONObject object = new JSONObject(json);
                shareTitle = object.optString("title");
                shareContent = object.optString("content");
                weiboContent = object.optString("weiboContent");
                shareUrl = object.optString("url");
                shareImage = object.optString("img");
                String communityImageStr = object.optString("communityImageStr");
                communityContent = object.optString("communityContent");
                communityJumpUrl = object.optString("communityH5JumpUrl");
                miniProgramId = object.optString("miniProgramID");
                miniProgramPath = object.optString("miniProgramPath");
                type = object.optString("type");
                textColor = object.optString("textColor");
                object.optString("title");


                // The community image is kept only in shareBitmap and skips Glide's memory cache,
                // so each payload loads it afresh.
                if (!TextUtils.isEmpty(communityImageStr)) {
                    com.bumptech.glide.Glide.with(activity)
                            .asDrawable()
                            .load(communityImageStr)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    shareBitmap = BitmapUtil.drawableToBitmap(resource);
                                }

                            });
                }
                if (TextUtils.isEmpty(weiboContent)) {
                    weiboContent = shareContent;
                }
                canShare.set(true);
            } catch (JSONException e) {
                Timber.e("h5", e);
            }
        }
    }

    /**
     * Loads the match list picture once, appending the resize query when a mini program id is set,
     * and fills an empty title with the match name.
     */
    public final void loadListPic() {
        if (match == null) {
            return;
        }

        if(listPicBitmap==null && !TextUtils.isEmpty(match.getListPicUrl())){
            com.bumptech.glide.Glide.with(activity)
                    .asBitmap().load(TextUtils.isEmpty(miniProgramId) ? match.getListPicUrl() : match.getListPicUrl() + "?x-oss-process=image/resize,m_fixed,h_240,w_300")
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            listPicBitmap = resource;
                        }

                    });
        }

        if(TextUtils.isEmpty(title.get()) && !TextUtils.isEmpty(match.getName())){
            title.set(match.getName());
        }
    }

    /**
     * With an image URL it loads that image, resized when a mini program id is set, and shares
     * with the bitmap, or with none if the load fails; without a URL it shares at once. The
     * loading indicator covers only the image load.
     */
    public final void shareWithImageUrl(String shareTitle, String shareContent, String weiboContent, String shareUrl ,String shareImgUrl) {
        if (!TextUtils.isEmpty(shareImgUrl)) {
            activity.showLoading();
            com.bumptech.glide.Glide.with(activity)
                    .asBitmap()
                    .load(TextUtils.isEmpty(miniProgramId) ? shareImgUrl : shareImgUrl + "?x-oss-process=image/resize,m_fixed,h_240,w_300")
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (resource.getConfig() == null) {
                                return;
                            }
                            Bitmap bitmap = resource.copy(resource.getConfig(), true);
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(),bitmap);
                            activity.dismissLoading();
                            shareWithBitmap(shareTitle, shareContent, weiboContent, shareUrl, shareImgUrl, bitmapDrawable.getBitmap());
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            activity.dismissLoading();
                            shareWithBitmap(shareTitle, shareContent, weiboContent, shareUrl, shareImgUrl, null);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            shareWithBitmap(shareTitle, shareContent, weiboContent, shareUrl, shareImgUrl, null);
        }
    }

    /**
     * Reports the share to statistics: type 1 with the match id and name when a match is set, else
     * 2 with activityId, else 0 with the page URL.
     */
    public final void shareWithBitmap(String shareTitle, String shareContent, String weiboContent, String shareUrl ,String shareImgUrl,Bitmap bitmap) {
        String shareImagSign;
        String shareName;
        int shareType;

        if(match!=null) {
            shareType = 1;
            shareImagSign = match.getId();
            shareName = match.getName();
        } else if (!TextUtils.isEmpty(activityId)) {
            shareType = 2;
            shareImagSign = activityId;
            shareName = activityName;
        } else {
            shareType = 0;
            shareImagSign = url;
            shareName = "";
        }

        AppStatistics.reportShareAction(shareType,shareImagSign,shareName,ShareDialog.ShareType.UNSPECIFIED);

        ShareKit sk = ShareKit.init(activity).title(shareTitle).content(shareContent, weiboContent).url(shareUrl).thumb(shareImgUrl)
                .forSocialImage(shareBitmap).socialContent(communityContent).socialImageSign(shareImagSign).miniProgramInof(miniProgramId, miniProgramPath);
        // The community link falls back to shareUrl, e.g. an empty communityJumpUrl makes both
        // targets point to the same page.
        String socialJumpRealUrl = !TextUtils.isEmpty(communityJumpUrl) ? communityJumpUrl : shareUrl;
        // Dismissing the dialog drops shareResultCallback.
        ShareKit shareKit = sk.webUrl(socialJumpRealUrl).onDismiss(dialog -> shareResultCallback = null);

        if (bitmap != null) {
            shareKit.image(bitmap);
        }

        // A community bitmap enables the full dialog; without it the social target is left out.
        if (shareBitmap != null) {
            shareKit.start();
        }else {
            shareKit.startWithoutSocial();
        }
    }

    /**
     * A null response, or a sign the handler rejects, reports "2" instead of starting checkout.
     */
    public final void startAlipayCheckout(AliPayInfoBean info) {
        if (info == null || !alipayHandler.canHandle(info.getSign())) {
            notifyPayResult("2");
            return;
        }
        alipayHandler.startCheckout(info.getSign());
    }

    /**
     * Copies the server response into the SDK's PayReq, turning the timestamp into a string; a
     * null response starts nothing and reports nothing.
     */
    public final void startWechatCheckout(WechatPayInfoBean info) {
        if (info != null) {
            PayReq request = new PayReq();
            request.partnerId = info.getPartnerid();
            request.appId = info.getAppid();
            request.packageValue = info.getPayPackage();
            request.prepayId = info.getPrepayid();
            request.timeStamp = String.valueOf(info.getTimestamp());
            request.sign = info.getSign();
            request.nonceStr = info.getNoncestr();
            wechatHandler.startCheckout(request);
        }
    }

    /**
     * Same validation as startAlipayCheckout, applied to the value field.
     */
    public final void startCmbCheckout(CMBPayInfoBean info) {
        if (info == null || !cmbHandler.canHandle(info.getValue())) {
            notifyPayResult("2");
            return;
        }
        cmbHandler.startCheckout(info);
    }

    /**
     * Stops when hasLoggedInOrShow returns false; otherwise it opens the customer service screen
     * with the page's data.
     */
    public final void openCustomerService(String data) {
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        QiYuCsHelper.getInstance().startClientService(activity, data);
    }

    public final void openLive() {
        Navigator.startLive(activity);
    }

    /**
     * A logged-in user gets the refreshed access token, or an empty string if the refresh fails;
     * otherwise the login screen opens with request code 20.
     */
    public final void refreshToken(CallBackFunction callback) {
        boolean isLoggedIn = AccountUtils.getInstance().isLoggedIn();
        if (isLoggedIn) {
            AccountUtils.getInstance().refreshAccessToken()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AuthTokenBean>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(AuthTokenBean authTokenBean) {
                            if (callback != null) {
                                callback.onCallBack(authTokenBean.getAccessToken());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("H5 handle invalid token", e);
                            if (callback != null) {
                                callback.onCallBack("");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Navigator.startLoginActivityForResult(activity, 20);
        }

    }

    /**
     * Parses the like payload into WebLikeClick and broadcasts it; empty data is ignored.
     */
    public final void handleLike(String data) {
        if (!TextUtils.isEmpty(data)) {
            EventManager.notifyMomentLike(JsonUtil
                    .toEntity(data, WebLikeClick.class));
        }
    }

    public final void setAfterPayUrl(String data) {
        afterPayUrl = data;
    }

    /**
     * Any non-empty payload triggers the refresh broadcast; its content is not read.
     */
    public final void refreshActivity(String data) {
        if (!TextUtils.isEmpty(data)) {
            EventManager.refreshActivity();
        }
    }

    /**
     * Prefers the local copy recorded at upload time; when the URL has no local entry it opens the
     * URL in a new web page screen with the current title.
     */
    public final void openImageUrl(String data) {
        Uri localUri = null;
        try {
            localUri = uriMap.get(data);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(localUri, "image/*");
            if (localUri != null) activity.startActivity(intent);
        } catch (Exception e) {
            Timber.e("h5 open image", e);
        }

        if (localUri == null) {
            Navigator.startWebpageActivity(activity, data, title.get());
        }
    }

    /**
     * Fills the configured detail format with the base URL and the id, in that order.
     */
    public final String getActivityUrl(String url, String id) {
        return String
                .format(Locale.getDefault(), ConstantsValueUrl.getUrlHdDetailFormat(), url, id);
    }

    /**
     * Opens the community selector with "tryActivityIDs:" followed by the page's tryActivityID,
     * e.g. "tryActivityIDs:17", or with nothing after the colon when the key is absent.
     */
    public final void handleShowImagePicker(String data) {
        try {
            String tryActivityId = new JSONObject(data).optString("tryActivityID");
            String ids = TextUtils.isEmpty(tryActivityId) ? "" : tryActivityId;
            Navigator.startSelectorCommunity(activity, "tryActivityIDs:".concat(ids));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the route payload, and a failed parse does nothing. When the first jump uses the
     * "userPortal" pattern and nobody is logged in, login opens instead of routing; that check
     * reads index 0, so a payload needs at least one jump.
     */
    public final void routeRequest(String data) {
        RouterEntity entity = null;
        try {
            entity = JsonUtil.toEntity(data, RouterEntity.class);
        } catch (Exception e) {
            Timber.e("h5 route", e);
        }
        if (entity != null) {
            boolean isLoginRequired = entity
                    .getJumpList().get(0) != null &&
                    "userPortal".equals(entity.getJumpList().get(0).getPattern()) && !AccountUtils
                    .getInstance().isLoggedIn();
            if (isLoginRequired) {
                Navigator.startLoginActivityForResult(activity, 20);
                return;
            }
            RouteManager.getInstance().route(entity);
        }
    }

    /**
     * Opens the URL with ACTION_VIEW; any failure, such as no app to handle it, is only logged.
     */
    public final void openExternalUrl(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
            }
        } catch (Exception e) {
            Timber.e("h5 open ext url", e);
        }
    }

    /**
     * Requests both calendar permissions; the event is added only when both are granted, otherwise
     * the permission dialog is shown.
     */
    public final void requestAddCalendarEvent(String data, CallBackFunction callback) {
        SoulPermission.getInstance().checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(com.qw.soul.permission.bean.Permission[] r) {
                addCalendarEvent(data, callback);
            }

            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission[] r) {
                new CalendarPermissionDialog(activity).setHandlerIntentListener(activity);
            }

        });
    }

    /**
     * Answers "1" only when calendar read access is granted and one of the match's events exists;
     * in every other case the callback is not called.
     */
    public final void checkCalendarPermissionAndAdd(String json, CallBackFunction callback) {
        if (PackageManager.PERMISSION_GRANTED != activity.getPackageManager().checkPermission(Manifest.permission.READ_CALENDAR, activity.getPackageName())) {
            return;
        }
        OtherMatchCalendarBean calendar = JsonUtil.toEntity(json, OtherMatchCalendarBean.class);
        if (calendar == null)
            return;

        // Because map follows observeOn, the calendar lookup runs on the main thread.
        Observable.just(calendar)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map((value) -> {
                    return retrieveMatchCalendarEvents(calendar, value);
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value.booleanValue()) {
                            callback.onCallBack("1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds reminders on an io thread; the page gets "1" and a toast appears when at least one
     * reminder was added.
     */
    public void addCalendarEvent(String data, CallBackFunction callback) {
        OtherMatchCalendarBean calendar = JsonUtil.toEntity(data, OtherMatchCalendarBean.class);
        if (calendar == null)
            return;

        Observable.just(calendar)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map((value) -> {
                    return addMatchCalendarEvents(calendar, value);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value.booleanValue()) {
                            callback.onCallBack("1");
                            ToastUtil.showToast(activity.getString(R.string.match_add_calendar_success));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "h5 calendar");
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up events by the ids addMatchCalendarEvents writes: match id plus "2", "3" and "1".
     */
    private Boolean retrieveMatchCalendarEvents(OtherMatchCalendarBean calendar, OtherMatchCalendarBean value) throws Exception {
        boolean hasEvent = CalendarReminderUtils.getInstance().retrieveCalendarEvent(activity, calendar.getMatchID() + "2", calendar.getMatchID() + "3", calendar.getMatchID() + "1");
        return hasEvent;
    }

    /**
     * Times are epoch seconds, compared with now in seconds and multiplied by 1000 for the
     * calendar. Apply start ("2"), apply end ("3") and race start ("1") are each added only if not
     * yet past, e.g. match id "88" with only the race start ahead adds just "881". Returns true if
     * any was added.
     */
    private Boolean addMatchCalendarEvents(OtherMatchCalendarBean calendar, OtherMatchCalendarBean value) throws Exception {
        long nowS = System.currentTimeMillis() / 1000;
        boolean isAdd2 = false;
        if (nowS <= calendar.getApplyBeginTime()) {
            isAdd2 = CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendar.getTitle() + "报名开始", calendar.getNotes(), calendar.getLocation(), calendar.getApplyBeginTime() * 1000L, calendar.getMatchID() + "2", true);
        }
        boolean isAdd3 = false;
        if (nowS <= calendar.getApplyEndTime()) {
            isAdd3 = CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendar.getTitle() + "报名结束", calendar.getNotes(), calendar.getLocation(), calendar.getApplyEndTime() * 1000L, calendar.getMatchID() + "3", true);
        }

        boolean isAdd1 = false;
        if (nowS <= calendar.getStartTI()) {
            isAdd1 = CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendar.getTitle() + "比赛开始", calendar.getNotes(), calendar.getLocation(), calendar.getStartTI() * 1000L, calendar.getMatchID() + "1", true);
        }
        return isAdd1 || isAdd2 || isAdd3;
    }

    /**
     * Wraps the result and channel in JSON and sends it to the page's "getPayResult" handler on
     * the UI thread; WECHAT, NONE and a null channel all give channel 1.
     */
    public void notifyPayResult(String result) {
        NativePayResult nativePayResult = new NativePayResult();
        nativePayResult.result = result;
        if (payChannel != null) {
            // 0: alipay 1: wechat 2: cmb 3: unionpay 4: unionsepay 5: ixlelor 6: abc 7: boc
            nativePayResult.channel = payChannel.equals(PayChannel.ALIPAY) ? 0 :
                    payChannel.equals(PayChannel.CMB) ? 2 :
                            payChannel.equals(PayChannel.UNIONPAY) ? 3 :
                                    payChannel.equals(PayChannel.UNIONSEPAY) ? 4 :
                                            payChannel.equals(PayChannel.FQLPAY) ? 5 :
                                                    payChannel.equals(PayChannel.ABC) ? 6 :
                                                            payChannel.equals(PayChannel.BOC) ? 7 : 1;
        } else {
            nativePayResult.channel = 1;
        }

        String res = new Gson().toJson(nativePayResult);
        // On API 19 and above the message goes in through evaluateJavascript as a single-quoted
        // string, so the JSON is escaped first. A backslash before any character other than u, t,
        // r or n gains two more backslashes, e.g. \" becomes \\\", and a double quote without a
        // backslash before it becomes \". Older versions go through callHandler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            com.effective.android.webview.jsbridge.Message message = new com.effective.android.webview.jsbridge.Message();
            if (!TextUtils.isEmpty(res)) {
                message.setData(res);
            }
            message.setHandlerName("getPayResult");
            final String javascriptCommand =
                    String.format(
                            "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');",
                            message
                                    .toJson()
                                    .replaceAll(
                                            "(\\\\)([^utrn])",
                                            "\\\\\\\\$1$2")
                                    .replaceAll("(?<=[^\\\\])(\")", "\\\\\""));
            activity.runOnUiThread(() -> evaluateJs(javascriptCommand));
        } else {
            activity.runOnUiThread(() -> callBridgeHandler("getPayResult", res));
        }
    }

    /**
     * Runs the command and discards its result through ignoreJsResult.
     */
    private void evaluateJs(String javascriptCommand) {
        webView.evaluateJavascript(javascriptCommand, value->ignoreJsResult(value));
    }

    public static void ignoreJsResult(String value) {
    }

    private void callBridgeHandler(String getPayResult, String res) {
        webView.callHandler(getPayResult, res, null);
    }

    public void onDestroy() {
        // Detaches the WebView from its parent before destroying it, then calls finish on the
        // WeChat, union pay and union SE pay handlers.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
        if (wechatHandler != null) {
            wechatHandler.finish(activity);
        }
        if (unionpayHandler != null) {
            unionpayHandler.finish(activity);
        }
        if (unionSePayHandler != null) {
            unionSePayHandler.finish(activity);
        }
    }

    /**
     * On any network type other than "wifi" the user confirms first; empty URLs are ignored.
     */
    public final void downloadIfWifi(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!"wifi".equals(NetworkTypeUtil.getNetworkType())) {
                DialogUtil.show(activity, 0, R.string.download_not_wifi_confirm,
                        R.string.dialog_ok, R.string.dialog_cancel,
                        (dialog, which) -> {
                            startDownload(url);
                        }, null);
            } else {
                startDownload(url);
            }
        }
    }

    /**
     * The file name is the part after the last slash, e.g. ".../img/finish.jpg" gives
     * "finish.jpg", or "marathon.jpg" when there is no slash. The returned id is kept so the
     * completion callback can match it.
     */
    public final void startDownload(String url) {
        int lastSlash = url.lastIndexOf('/');
        String fileName;
        if (lastSlash >= 0) {
            fileName = url.substring(lastSlash + 1);
        } else {
            fileName = "marathon.jpg";
        }
        String msg = activity.getString(R.string.downloading_image);
        downloadId = imageDownloader.startDownload(activity, url, fileName, msg);
    }

    /**
     * Registers for EventBus events such as share results and starts the downloader; onStop undoes
     * both, so events arrive only while started.
     */
    public void onStart() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        imageDownloader.onStart(activity);
    }

    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        imageDownloader.onStop(activity);
    }

    /**
     * Expects a JSON array of ad items and shows them in a popup that slides in from the top.
     */
    public final void showAdPop(String json) {
        if (TextUtils.isEmpty(json)) return;
        ArrayList<H5AdPopBean> adPopBeanList = new Gson().fromJson(json, new TypeToken<List<H5AdPopBean>>() {
        }.getType());
        new com.lxj.xpopup.XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new H5AdvPopView(activity, adPopBeanList)).show();
    }

    /**
     * Shows the "message" field in a single-button dialog; empty, malformed or message-less input
     * shows nothing.
     */
    public final void showMessageDialog(String data) {
        if (TextUtils.isEmpty(data)) return;
        String message = "";
        try {
            JSONObject json = new JSONObject(data);
            message = json.optString("message");
        } catch (JSONException e) {
            Timber.e("webpage", e);
        }
        if (!TextUtils.isEmpty(message)) {
            DialogUtil.show(activity, "", message, activity.getString(R.string.dialog_ok), "", null, null, true);
        }

    }

    /**
     * Sends the share outcome to the page as JSON, with the result flag and the share type's
     * ordinal as channel; without a stored callback the event is ignored.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onShareResult(ShareResultEvent event) {
        if (event != null && shareResultCallback != null) {
            H5ShareResult result = new H5ShareResult();
            result.setResult(event.isResult());
            result.setChannel(event.getType().ordinal());
            try {
                shareResultCallback.onCallBack(JsonUtil.toJson(result));
            } catch (Exception e) {
                Timber.e("h5 share result", e);
            }
        }
    }

    /**
     * Reloads the page after login so it picks up the logged-in state.
     */
    public void onLoggedIn() {
        webView.reload();
    }

    @Override
    public void onCheckoutRequestSent() {

    }

    /**
     * A successful checkout reports "1", any other outcome "2".
     */
    @Override
    public void onCheckoutResultReceived(boolean success) {
        notifyPayResult(success ? "1" : "2");
    }

    /**
     * Alpha is scrollY divided by scrollThreshold, capped at 1: with a threshold of 336, scrolling
     * 168 px gives 0.5 and anything from 336 up gives full opacity. It applies only while the
     * overlay toolbar is visible and the threshold is positive.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener = this::updateToolbarAlpha;
    private void updateToolbarAlpha() {
        if (binding.toolbar.getVisibility() == View.VISIBLE) {
            if (webView != null && scrollThreshold > 0) {
                int scrollY = webView.getScrollY();
                float scrollRatio = Math.min(1, (float) scrollY / scrollThreshold);
                binding.toolbarFixed.setAlpha(scrollRatio);
            }
        }
    }

}
