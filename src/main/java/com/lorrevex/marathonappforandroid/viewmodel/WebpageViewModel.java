/*
 * Backs a web page screen that hosts an H5WebView and answers the page through named JS bridge
 * handlers: payment, sharing, login tokens, calendar reminders, image upload and pick, routing and
 * toolbar control. A pay request carries JSON with an orderId. The matching start method records
 * payChannel, fetches signed pay info from the server on an io thread and passes it to that
 * channel's checkout handler. Results come back through CheckoutInvoker or the activity result and
 * go to the page's getPayResult handler. Pending page callbacks are kept in fields until a result
 * arrives. The activity must call onStart/onStop in pairs and onDestroy once.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import com.tencent.smtt.sdk.ValueCallback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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

import com.qw.soul.permission.bean.Permission;

import com.bumptech.glide.request.transition.Transition;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
import com.lorrevex.marathonappforandroid.databinding.ActivityWebpageBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.eventbus.ShareResultEvent;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.pay.ABCCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.AlipayCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.BOCCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.CMBCheckoutHandler;
import com.lorrevex.marathonappforandroid.pay.FQLCheckoutHandler;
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
import com.lorrevex.marathonappforandroid.view.activity.MyAchievementsActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;

import logging.Logger;

import io.reactivex.disposables.Disposable;

import com.effective.android.webview.jsbridge.CallBackFunction;
import com.effective.android.webview.jsbridge.ScrollChangedCallback;

import com.effective.android.webview.jsbridge.BridgeWebViewClient;
import com.effective.android.webview.jsbridge.Message;

import abcpay.AppInstallChecker;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Implements CheckoutInvoker so each checkout handler built in the constructor can report back;
 * onCheckoutResultReceived turns that report into the "1"/"2" result code the page receives
 * through notifyPayResult.
 */
public class WebpageViewModel extends BaseViewModel implements CheckoutInvoker {
    /**
     * Elsewhere in this class notifyPayResult sends "1" on success, "2" on failure or an unusable
     * sign, "3" when the WeChat app is missing and "4" when fetching signed pay info fails; this
     * constant is a further code in that same string series.
     */
    public static final String PAY_RESULT_NOT_KONWN = "5";
    public static final String ROUTE_TYPE_URL     = "0";
    public static final String ROUTE_TYPE_MATCH   = "1";
    /**
     * ROUTE_TYPE_HD is the value setHd and setHdTakeUrl pass to AppStatistics.add when they record
     * an activity detail visit.
     */
    public static final String ROUTE_TYPE_HD      = "2";
    public static final String ROUTE_TYPE_MOMENTS = "3";
    public static final String ROUTE_TYPE_TOPIC   = "4";
    /**
     * isMarathonPage accepts a host equal to an entry here, or any subdomain of it. Only those
     * pages are answered by the getUserToken and refreshToken bridge handlers.
     */
    public static final String[] MARATHON_HOSTS = {"sportsapp.example"};
    /**
     * In shouldOverrideUrlLoading, any navigation whose lower-cased host contains one of these
     * strings as a substring is handed to openExternalUrl and not loaded in the web view.
     */
    public static final String[] QQ_APP_HOSTS = {"app.qq.com"};
    /**
     * Bound to the share button. Set true once enableShare delivers share info, and false when
     * that info is empty or when back navigation leaves the page that announced it.
     */
    public final ObservableBoolean                      canShare              = new ObservableBoolean(false);
    public final ObservableField<String>                title                 = new ObservableField<>();
    public       H5WebView                              webView;
    public       WebpageActivity                        activity;
    public       String                                 url;
    public       String                                 shareTitle;
    public       String                                 shareContent;
    public       String                                 shareWeiboContent;
    public       String                                 shareImg;
    public       String                                 shareUrl;
    /**
     * Starts as "" and is overwritten by the "type" field of enableShare; the value "saveImage"
     * makes goToShare show the save-to-album popup instead of the share sheet.
     */
    public       String                                 shareType             = "";
    public       String                                 textColor;
    public       String                                 activityId;
    public       String                                 activityName;
    public       MatchBean                              match;
    /**
     * Only stored here, by the setAfterPayUrl bridge handler.
     */
    public       String                                 afterPayUrl;
    /**
     * Each start*Pay method sets this before its server request, so a later notifyPayResult, even
     * one triggered from an activity result, reports the channel of the most recently started
     * payment. NONE maps to channel 1.
     */
    public       PayChannel                             payChannel            = PayChannel.NONE;
    /**
     * Path of the file the camera app writes to. handleIntent turns it into a content URI when the
     * camera returns, so it must survive until that result arrives.
     */
    public       String                                 cameraFilePath;
    /**
     * JS callback of the pending requestShare call. onShareResult answers it with the share
     * outcome. It is cleared when the share dialog closes or the request JSON fails to parse, so a
     * late event is not sent to a finished request.
     */
    public       CallBackFunction                             shareCallback;
    public       String                                 communityContent;
    public       String                                 communityH5JumpUrl;
    /**
     * Set by the setFullscreen bridge handler. While true, the scroll callback hides the floating
     * toolbar on downward scrolls and shows it again at the very top.
     */
    public       boolean                                fullscreen            = false;
    /**
     * True while the page says it is a user-info editing page. Back and close then ask for
     * confirmation first. onPageFinished resets it on every load, so the page must report it
     * again.
     */
    public       boolean                                editingUserInfo       = false;
    /**
     * One-shot flag: when set, the next onPageFinished reloads the web view once and clears it.
     */
    public       boolean                                needsReload;
    /**
     * Set by the error callback and cleared only by setUrl. While true, onPageFinished returns
     * early, so the exception indicator stays visible and the title is not taken from the error
     * page.
     */
    public       boolean                                pageError;
    //是否已经报名成功
    public       boolean                                signUpFinished;
    /**
     * One handler per pay channel, all built in the constructor with this view-model as their
     * CheckoutInvoker; the ABC and BOC handlers also receive the activity a second time.
     */
    public       AlipayCheckoutHandler                  alipayHandler;
    public       WechatCheckoutHandler                  wechatHandler;
    public       CMBCheckoutHandler                     cmbHandler;
    public       UnionpayCheckoutHandler                unionpayHandler;
    public       UnionSEpayCheckoutHandler              unionSePayHandler;
    public       ABCCheckoutHandler                     abcHandler;
    public       BOCCheckoutHandler                     bocHandler;
    public       FQLCheckoutHandler                     fqlHandler;
    /**
     * Started and stopped with the activity lifecycle in onStart/onStop; its completion callback
     * goes to onImageDownloaded.
     */
    public       ImageDownloader                        downloader;
    /**
     * Id of the most recent download. onImageDownloaded ignores completions with any other id, so
     * only the latest download offers to open the file.
     */
    public       long                                   downloadId;
    /**
     * Match list picture loaded once by loadMatchImage; goToShare passes it as the share bitmap
     * when sharing a match without page-provided share info.
     */
    public       Bitmap                                 listPicBitmap;
    /**
     * Twice the theme's action bar height in pixels; the floating toolbar background reaches full
     * opacity after this much scroll. Zero disables the fade in updateToolbarAlpha.
     */
    public       int                                    scrollThreshold;
    public       String                                 miniProgramId; // 分享小程序id
    public       String                                 miniProgramPath; // 小程序页面路径
    /**
     * Bitmap for community sharing, loaded from communityImageStr. When non-null, performShare
     * uses start(); otherwise it uses startWithoutSocial().
     */
    public       Bitmap                                 socialImage;
    public       String                                 mediaType;
    public       ActivityWebpageBinding                 binding;
    /**
     * JS callback of the last requestUploadImage call. It receives either the uploaded picture URL
     * or the URL string returned by the achievements screen under request code 1000.
     */
    public       CallBackFunction                             albumCallback;
    /**
     * Single-URI callback of the older file chooser path. Each pending chooser callback is
     * answered once, with a URI or null, and then set to null; handleIntentCancel answers any old
     * one before a new one is stored.
     */
    public       ValueCallback<Uri>                     fileCallback;
    /**
     * Multi-URI callback of the newer file chooser path; it takes precedence over fileCallback in
     * deliverFileChooserResult.
     */
    public       ValueCallback<Uri[]>                   fileArrayCallback;
    /**
     * Maps each uploaded picture URL to the local URI it came from, so openImage can show the
     * local file when the page asks to open that URL.
     */
    public       Map<String, Uri>                       imageUriMap;
    public final ObservableBoolean                      showClose             = new ObservableBoolean(false);
    /**
     * Try-activity id from showImagePicker, forwarded to the community selector; "" when the page
     * sent none.
     */
    public       String                                 tryActivityId;
    /**
     * 监听滚动高度改变
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener = this::updateToolbarAlpha;

    /**
     * Fields are assigned before setupWebView because that method reads the binding and the
     * activity theme. The pay handlers are built afterwards, once the bridge handlers that call
     * them are registered.
     */
    public WebpageViewModel(WebpageActivity activity, ActivityWebpageBinding binding) {
        this.binding = binding;
        this.activity = activity;
        imageUriMap = new HashMap<>();
        setupWebView();
        alipayHandler = new AlipayCheckoutHandler(this.activity, this);
        wechatHandler = new WechatCheckoutHandler(this.activity, this);
        cmbHandler = new CMBCheckoutHandler(this.activity, this);
        unionpayHandler = new UnionpayCheckoutHandler(this.activity, this);
        unionSePayHandler = new UnionSEpayCheckoutHandler(this.activity, this);
        abcHandler = new ABCCheckoutHandler(this.activity, this.activity, this);
        bocHandler = new BOCCheckoutHandler(this.activity, this.activity, this);
        fqlHandler = new FQLCheckoutHandler(this.activity, this);
        binding.exceptionIndicator.setEventHandler(new DataExceptionIndicator.EventHandler() {
            @Override
            public void retry() {
                reloadUrl(null);
            }

            @Override
            public void exceptionOccurred(int exceptionCode) {
            }
        });
        //登录七鱼系统
        initCustomerService();
        // Completion callback of the image downloader; onImageDownloaded checks the id against
        // downloadId before doing anything.
        downloader = new ImageDownloader((did, filename) -> onImageDownloaded(did, filename));
        // Deferred with post so the status bar offset is applied on a later UI loop pass, once the
        // toolbars are in the view hierarchy with their layout params.
        binding.toolbar.post(() -> adjustToolbarTopMargin());
        binding.toolbarFixed.post(() -> adjustToolbarFixedPadding());
    }

    /**
     * Moves the floating toolbar below the status bar by setting its top margin to the status bar
     * height.
     */
    private void adjustToolbarTopMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(activity);
        binding.toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Uses top padding rather than a margin, so the fixed toolbar's own background still covers
     * the status bar area while its content starts below it.
     */
    private void adjustToolbarFixedPadding() {
        binding.toolbarFixed.setPadding(
                0,
                StatusBarUtil.getStatusBarHeight(activity), // 动态适配状态栏高度
                0,
                0
        );
    }

    /**
     * Configures the web view and registers every JS bridge handler by name. Each handler gets the
     * page's data string and a callback; handlers that never call the callback leave that page
     * request unanswered.
     */
    public final void setupWebView() {
        webView = binding.webView;
        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content compatibility mode lets an https page load some http resources. The
            // setting only exists from Lollipop on, hence the version check.
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Reads the default user agent before replacing it, then appends
        // HttpUtils.userAgentJson(). Setting the user agent first would make this append to an
        // already modified string.
        String ua = settings.getUserAgentString() + HttpUtils.userAgentJson();
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(ua);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        webView.setOnLongClickListener(v -> true);

        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Example: a 56dp action bar at density 3 resolves to 168px, giving a 336px threshold for
        // the toolbar fade.
        scrollThreshold = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics()) * 2;
        webView.setOnScrollChangedCallback(new ScrollChangedCallback() {
            @Override
            public void onScrollChanged(
                    int l,
                    int t,
                    int oldl,
                    int oldt) {
                // Only in fullscreen mode. A downward scroll of 3px or more per event hides the
                // toolbar, for example oldt 100 to t 104. A 2px step changes nothing, and only
                // returning to t == 0 shows it again.
                if (fullscreen) {
                    //向下滚动
                    if (t - oldt >= 3) {
                        binding.toolbar.setVisibility(View.GONE);
                    } else if (t == 0) {
                        binding.toolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Gives the login token only to a page whose current URL is http(s) on a MARATHON_HOSTS
        // host; any other page, and a logged-out user, gets "".
        webView.registerHandler("getUserToken", (s, jsCallback) -> {
            if (!isMarathonPage(webView.getUrl())) {
                jsCallback.onCallBack("");
                return;
            }
            String userToken = AccountUtils.getInstance().getUserToken();
            if (TextUtils.isEmpty(userToken)) {
                jsCallback.onCallBack("");
            } else {
                jsCallback.onCallBack(userToken);
            }
        });
        webView.registerHandler("showMessageBox", (s, callback) -> showMessageBox(s));
        webView.registerHandler("requestLogin", (s, jsCallback) -> requireLoginIfNeeded());
        webView.registerHandler("showToast", (s, jsCallback) -> ToastUtil.showToast(s));
        // Each pay handler below takes JSON carrying "orderId"; missing or malformed input yields
        // an empty id and the start method then does nothing.
        webView.registerHandler("notifyAlipayPayInfo", (s, jsCallback) -> startAlipayPay(s));
        webView.registerHandler("notifyWechatPayInfo", (s, jsCallback) -> startWechatPay(s));
        webView.registerHandler("notifyCMBPayInfo", (s, callback) -> startCmbPay(s));
        webView.registerHandler("unionPay", (s, callback) -> startUnionPay(s));
        webView.registerHandler("devicePay", (s, callback) -> startUnionSePay(s));
        webView.registerHandler("fqlPay", (s, callback) -> startFqlPay(s));
        webView.registerHandler("bankabcPay", (s, callback) -> startAbcCheckout(s));
        webView.registerHandler("bankbocPay", (s, callback) -> startBocCheckout(s));
        // requestShare opens the share sheet at once and answers the page later through
        // shareCallback; enableShare only stores share info for the toolbar share button.
        webView.registerHandler("requestShare", (s, jsCallback) -> handleShareRequest(s, jsCallback));
        webView.registerHandler("enableShare", (s, jsCallback) -> handleShareInfo(s));
        webView.registerHandler("notifyJoinActivity", (s, jsCallback) -> refreshActivity(s));
        webView.registerHandler("setTitle", (s, jsCallback) -> updateTitle(s));
        // Downloads go through a confirmation dialog when the network type is not "wifi".
        webView.registerHandler("downloadImage", (s, jsCallback) -> downloadImageWithWifiCheck(s));
        webView.registerHandler("setFullscreen", (s, jsCallback) -> {
            try {
                // Anything other than "true", ignoring case, turns fullscreen off; the toolbar
                // layout is reapplied after every call.
                fullscreen = Boolean.parseBoolean(s);
            } catch (NullPointerException | ParseException e) {
                Logger.logException(e);
            }
            setToolbarMode(fullscreen);
        });
        // Pages outside MARATHON_HOSTS get no answer at all; for allowed pages ensureAccessToken
        // either refreshes the token or opens login.
        webView.registerHandler("refreshToken", (s, jsCallback) -> {
            if (isMarathonPage(webView.getUrl())) {
                ensureAccessToken(jsCallback);
            }
        });
        setupWebViewClient();
        webView.registerHandler("isUserInfoEditingPage", (s, callback) -> {
            try {
                editingUserInfo = Boolean.parseBoolean(s);
            } catch (NullPointerException | ParseException e) {
                Logger.logError("h5", e);
            }
        });
        // The page reports sign-up completion here; handleBackPressed then closes the screen on
        // back.
        webView.registerHandler("notifySignUpResult", (s, callback) -> {
            try {
                signUpFinished = Boolean.parseBoolean(s);
            } catch (NullPointerException | ParseException e) {
                Logger.logError("h5", e);
            }
        });
        // Stores the callback in albumCallback and shows the gallery/certificate dialog; the
        // result reaches the page later through that callback.
        webView.registerHandler("requestUploadImage", (s, callback) -> {
            try {
                showAlbumUploadDialog(callback);
            } catch (NullPointerException | ParseException e) {
                Logger.logError("h5", e);
            }
        });
        //主动关闭页面
        webView.registerHandler("closeView", (s, jsCallback) -> closeActivity());
        // jumpUrl opens the given address outside this web view through openExternalUrl.
        webView.registerHandler("jumpUrl", (s, jsCallback) -> openExternalUrl(s));
        webView.registerHandler("requestRoute", (s, callback) -> routeByEntity(s));
        webView.registerHandler("openImage", (s, jsCallback) -> openImage(s));
        webView.registerHandler("requestCustomerService", (s, callback) -> startCustomerService(s));
        webView.registerHandler("setAfterPayUrl", (s, jsCallback) -> setAfterPayUrl(s));
        webView.registerHandler("showImagePicker", (s, rsp) -> openCommunitySelector(s));
        //评论拨赞和取消拨赞通知
        webView.registerHandler("praiseBtnClicked", (s, rsp) -> notifyMomentLike(s));
        webView.registerHandler("popAdImageAlert", (s, rsp) -> showAdPopup(s));
        //添加至日历
        webView.registerHandler("addCalendarEvent", (s, callback) -> addCalendarEventWithPermission(s, callback));
        //判断之前是否添加过日历
        webView.registerHandler("hasCalendarEvent", (s, callback) -> hasCalendarEvent(s, callback));
        // Identify client pay method.
        webView.registerHandler("getPayWay", (s, callback) -> callback.onCallBack(SpUtil.getInstance().getString("union_se_pay_type", "")));
        webView.registerHandler("copyText", (s, callback) -> {
            try {
                // Expects JSON such as {"data":"text"}; a missing "data" key throws JSONException,
                // so the callback is not answered and no toast appears.
                SystemUtil.setClipboard(new JSONObject(s).getString("data"));
                callback.onCallBack("true");
                ToastUtil.showToast(R.string.account_copied_to_clipboard);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        //跳转直播间
        webView.registerHandler("openLive", (data, callback) -> openLive());
        // Answers "true" or "false" for whether the app may post notifications.
        webView.registerHandler("isNotiticationOn", (s, callback) -> callback.onCallBack(String.valueOf(NotificationManagerCompat.from(activity).areNotificationsEnabled())));
        webView.registerHandler("goToSystemSettting", (s, callback) -> SystemUtil.toOpenNotification(activity));
        webView.registerHandler("showUserGuideAlert", (s, callback) -> {
            // The page is answered first with canShowEvaluatePop's result. The evaluation popup
            // opens only when that result is empty, and it cannot be closed by back or by touching
            // outside.
            String evaluatePopResult = CommonUtils.canShowEvaluatePop();
            callback.onCallBack(evaluatePopResult);
            if (TextUtils.isEmpty(evaluatePopResult)) {
                new XPopup.Builder(activity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new EvaluatePopView(activity))
                        .show();
            }
        });
        // Opens the notification settings screen only when notifications are off; the page gets no
        // answer.
        webView.registerHandler("checkNotificationStatus", (s, callback) -> openNotificationSettingsIfNeeded());
    }

    /**
     * Asks for read and write calendar together. Only when both are granted is the event added and
     * the page possibly answered; on denial a settings dialog appears and the callback is not
     * called.
     */
    public final void addCalendarEventWithPermission(String s, CallBackFunction callback) {
        SoulPermission.getInstance()
                .checkAndRequestPermissions(com.qw.soul.permission.bean.Permissions.build(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), new com.qw.soul.permission.callbcak.CheckRequestPermissionsListener() {

                    @Override
                    public void onAllPermissionOk(Permission[] permissionResult) {
                        addCalendarEvent(s, callback);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] permissionResult) {
                        new CalendarPermissionDialog(activity).setHandlerIntentListener(activity);
                    }
                });
    }

    /**
     * Installs a BridgeWebViewClient for page lifecycle, errors and navigation filtering, and a
     * file chooser hook that routes page file inputs to the media picker.
     */
    public final void setupWebViewClient() {
        ADIntentUtils adIntentUtils = new ADIntentUtils(activity);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {

            @Override
            public void onPageFinished(
                    WebView view,
                    String url) {
                // One-shot reload requested through needsReload; the flag is cleared right away so
                // the reload's own onPageFinished does not reload again.
                if (needsReload) {
                    WebpageViewModel.this.webView.reload();
                    needsReload = false;
                }
                activity.dismissLoading();
                editingUserInfo = false;
                // The close button is shown whenever there is web history to go back through,
                // since back then steps back instead of leaving.
                if (WebpageViewModel.this.webView.canGoBack()) {
                    showClose.set(true);
                } else {
                    showClose.set(false);
                }
                // After a load error the indicator from handlePageError must stay up, so the rest,
                // including the title update, is skipped until setUrl clears the flag.
                if (pageError) {
                    return;
                }
                // A blank page is treated like a failed load: show the exception view and drop
                // fullscreen layout.
                if ("about:blank".equals(url)) {
                    binding.exceptionIndicator.showException(null);
                    setToolbarMode(false);
                } else {
                    binding.exceptionIndicator.hide();
                }
                super.onPageFinished(view, url);
                // Takes the document title, filtered by updateTitle so file names and paths are
                // not shown.
                updateTitle(view.getTitle());
            }

            @Override
            public void onReceivedError(
                    WebView webView,
                    int errorCode,
                    String description,
                    String failingUrl) {
                handlePageError();
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            // Shared error path: stop the spinner, mark the error so onPageFinished keeps the
            // indicator, and leave fullscreen so the indicator is not covered by the floating
            // toolbar.
            public final void handlePageError() {
                activity.dismissLoading();
                pageError = true;
                binding.exceptionIndicator.showException(null);
                setToolbarMode(false);
            }

            @Override
            public void onReceivedSslError(
                    WebView webView,
                    SslErrorHandler sslErrorHandler,
                    SslError sslError) {
                // 证书错误时交给默认处理，不信任无效证书
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view,
                    String url) {
                // Bridge message URLs must reach BridgeWebViewClient before any other check, or
                // the JS bridge handlers would never receive them.
                if (url.startsWith("yy://") || url.contains("wvjbscheme")) {
                    // yy协议直接交给super处理
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // ADIntentUtils gets the next chance and may open the URL through another app;
                // true means the web view must not load it.
                if (adIntentUtils.shouldOverrideUrlLoadingByApp(view, url)) {
                    return true;
                }
                // Example: a host "M.App.QQ.com" is lower-cased and contains a listed entry, so it
                // is opened outside the web view and true is returned.
                Uri uri = Uri.parse(url);
                if (uri != null && uri.getHost() != null) {
                    String host = uri.getHost().toLowerCase();
                    for (String qqAppHost : QQ_APP_HOSTS) {
                        if (host.contains(qqAppHost)) {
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
            public void openFileChooserCallBack(
                    ValueCallback<Uri> uriValueCallback,
                    String acceptType) {
                // Any older pending chooser is answered with null first, so only one callback is
                // ever pending.
                handleIntentCancel();
                fileCallback = uriValueCallback;
                requestAvatarPicker(acceptType.contains("video/") ? "video/*" : "image/*");
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void showFileChooserCallBack(
                    ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                handleIntentCancel();
                fileArrayCallback = filePathCallback;
                String mt = fileChooserParams != null
                        && fileChooserParams.getAcceptTypes() != null
                        && !TextUtils.isEmpty(fileChooserParams.getAcceptTypes()[0])
                        && fileChooserParams.getAcceptTypes()[0].contains("video/")
                        ? "video/*" : "image/*";
                requestAvatarPicker(mt);
            }
        });
    }

    /**
     * Answers whichever chooser callback is pending, preferring the array form; a null result
     * cancels it. After the call neither callback is pending unless both were set.
     */
    public final void deliverFileChooserResult(Uri result) {
        if (result != null) {
            if (fileArrayCallback != null) {
                fileArrayCallback.onReceiveValue(new Uri[]{result});
                fileArrayCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else {
            if (fileArrayCallback != null) {
                fileArrayCallback.onReceiveValue(null);
                fileArrayCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
        }
    }

    public final boolean isUrlAllowed(String url) {
        return true;
    }

    /**
     * Example: scheme "HTTPS" with host "m." plus a listed entry passes through the lower-cased
     * subdomain check. A host that only ends with the entry's text without the leading dot fails,
     * as does any scheme other than http or https.
     */
    private boolean isMarathonPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null
                || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String marathonHost : MARATHON_HOSTS) {
            if (host.equals(marathonHost) || host.endsWith("." + marathonHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same unionpayAppSign request as startUnionPay but hands the result to the separate
     * unionSePayHandler and reports channel 4.
     */
    public final void startUnionSePay(String s) {
        payChannel = PayChannel.UNIONSEPAY;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            HttpUtils.createService()
                    .unionpayAppSign(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {
                        @Override
                        public void onNext(UnionPayInfoBean infoBean) {
                            activity.dismissLoading();
                            // A null bean or a transaction number the handler cannot process is
                            // reported to the page as "4", like a failed request.
                            if (infoBean != null && unionSePayHandler.canHandle(infoBean.getTn())) {
                                unionSePayHandler.startCheckout(infoBean);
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

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Sends the order id and the installment count; fqNums is "" when the page omitted it. The
     * bean goes to fqlHandler without further checks.
     */
    public final void startFqlPay(String s) {
        payChannel = PayChannel.FQLPAY;
        String orderID = getOrderId(s);
        String fqNums = getFqNums(s);
        if (!TextUtils.isEmpty(orderID)) {
            HttpUtils.createService()
                    .ixlelorAppSign(orderID, fqNums)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FQLPayInfoBean>() {
                        @Override
                        public void onNext(FQLPayInfoBean infoBean) {
                            activity.dismissLoading();
                            fqlHandler.startCheckout(infoBean);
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

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        }
    }

    /**
     * optString returns "" for a missing key, and malformed JSON is logged, so callers always get
     * a non-null string.
     */
    public final String getFqNums(String s) {
        String fqRoundNum = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            fqRoundNum = jsonObject.optString("fqNums");
        } catch (JSONException e) {
            Logger.logError("webpage", e);
        }
        return fqRoundNum;
    }

    /**
     * A bean with no token is reported as "4". When the bank app check fails, only a toast is
     * shown and the page receives no pay result.
     */
    public final void startAbcCheckout(String s) {
        payChannel = PayChannel.ABC;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            HttpUtils.createService()
                    .abcAppSign(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ABCPayInfoBean>() {
                        @Override
                        public void onNext(ABCPayInfoBean infoBean) {
                            activity.dismissLoading();
                            if (infoBean != null && !TextUtils.isEmpty(infoBean.getToken())) {
                                if (AppInstallChecker.isInstalled(activity)) {
                                    abcHandler.startCheckout(infoBean);
                                } else {
                                    Toast.makeText(activity, "没安装农行掌银，或已安装农行掌银版本不支持", Toast.LENGTH_LONG).show();
                                }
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

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Same flow as the ABC channel without the app check: a bean with a token goes to bocHandler,
     * anything else is reported as "4".
     */
    public final void startBocCheckout(String s) {
        payChannel = PayChannel.BOC;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            HttpUtils.createService()
                    .bocAppSign(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BOCPayInfoBean>() {
                        @Override
                        public void onNext(BOCPayInfoBean infoBean) {
                            activity.dismissLoading();
                            if (infoBean != null && !TextUtils.isEmpty(infoBean.getToken())) {
                                bocHandler.startCheckout(infoBean);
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

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Checks for the WeChat app before any server call; without it the page is told "3" at once.
     * Otherwise the spinner stays up until the pay info request finishes.
     */
    public final void startWechatPay(String s) {
        payChannel = PayChannel.WECHAT;
        if (!WXManager.getInstance().isWXAppInstalled()) {
            ToastUtil.showToast(R.string.pay_no_wechat);
            notifyPayResult("3");
        } else {
            String orderID = getOrderId(s);
            if (!TextUtils.isEmpty(orderID)) {
                activity.showLoading();
                HttpUtils.createService()
                        .getWechatPayInfo(orderID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<WechatPayInfoBean>() {
                            @Override
                            public void onNext(WechatPayInfoBean infoBean) {
                                activity.dismissLoading();
                                startWechatCheckout(infoBean);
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

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
        }
    }

    /**
     * Copies the server's pay fields into the SDK's PayReq, turning the timestamp into a string. A
     * null bean starts nothing and sends no result.
     */
    public final void startWechatCheckout(WechatPayInfoBean infoBean) {
        if (null != infoBean) {
            PayReq request = new PayReq();
            request.partnerId = infoBean.getPartnerid();
            request.appId = infoBean.getAppid();
            request.packageValue = infoBean.getPayPackage();
            request.prepayId = infoBean.getPrepayid();
            request.timeStamp = String.valueOf(infoBean.getTimestamp());
            request.sign = infoBean.getSign();
            request.nonceStr = infoBean.getNoncestr();

            wechatHandler.startCheckout(request);
        }
    }

    /**
     * Fetches Alipay pay info for the order. The request failure path toasts and reports "4"; a
     * successful response is checked by startAlipayCheckout.
     */
    public final void startAlipayPay(String s) {
        payChannel = PayChannel.ALIPAY;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            activity.showLoading();
            HttpUtils.createService()
                    .getAlipayPayInfo(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AliPayInfoBean>() {
                        @Override
                        public void onNext(
                                AliPayInfoBean aliPayInfoBean) {
                            activity.dismissLoading();
                            startAlipayCheckout(aliPayInfoBean);
                        }

                        @Override
                        public void onError(
                                Throwable e) {
                            activity.dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyPayResult("4");
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(
                                Disposable disposable) {
                        }
                    });
        }
    }

    /**
     * Hides the soft keyboard from the focused view before finishing, so it does not stay visible
     * over the next screen.
     */
    public final void hideKeyboardAndFinish() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v != null && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.finish();
    }

    public final void closeActivity() {
        activity.finish();
    }

    /**
     * Runs the action at once unless the page reported user-info editing; then it runs only after
     * the user confirms, with the editing flag cleared. Cancel does nothing.
     */
    public final void confirmBackIfEditing(@NonNull Runnable runnable) {
        if (editingUserInfo) {
            DialogUtil.show(activity, 0,
                    R.string.editing_back_confirm,
                    R.string.dialog_ok,
                    R.string.dialog_cancel,
                    (dialog, which) -> onEditingConfirmed(runnable, dialog, which), null);
        } else {
            runnable.run();
        }
    }

    private void onEditingConfirmed(Runnable runnable, DialogInterface dialog, int which) {
        editingUserInfo = false;
        runnable.run();
    }

    /**
     * After sign-up the screen is closed outright. Otherwise back steps through web history and
     * clears canShare, because the earlier page must announce its own share info again.
     */
    private void handleBackPressed() {
        if (signUpFinished) {
            hideKeyboardAndFinish();
            return;
        }
        if (webView.canGoBack()) {
            canShare.set(false);
            webView.goBack();
        } else {
            hideKeyboardAndFinish();
        }
    }

    /**
     * Statistics type is 1 with a match, 2 with an activity id, otherwise 0 with the page URL as
     * item id. Example: no match and activityId "9" reports type 2 and item "9". The web link
     * prefers communityH5JumpUrl over url.
     */
    public final void performShare(String title, String content, String weiboContent, String url, String imageUrl, Bitmap bitmap) {
        int shareType = 0;
        String itemId = "";
        String itemName = "";
        if (match != null) {
            shareType = 1;
            itemId = match.getId();
            itemName = match.getName();
        } else if (!TextUtils.isEmpty(activityId)) {
            shareType = 2;
            itemId = activityId;
            itemName = activityName;
        } else {
            shareType = 0;
            itemId = this.url;
            itemName = "";
        }
        AppStatistics.reportShareAction(shareType, itemId, itemName, ShareDialog.ShareType.UNSPECIFIED);
        ShareKit shareKit = ShareKit.init(activity)
                .title(title)
                .content(content, weiboContent)
                .url(url)
                .thumb(imageUrl)
                .forSocialImage(socialImage)
                .socialContent(communityContent)
                .socialImageSign(itemId)//用于社区分享
                .miniProgramInof(miniProgramId, miniProgramPath);
        if (TextUtils.isEmpty(communityH5JumpUrl)) {
            shareKit = shareKit.webUrl(url);
        } else {
            shareKit = shareKit.webUrl(communityH5JumpUrl);
        }
        shareKit = shareKit.onDismiss(dialog -> onShareDismissed(dialog));
        if (bitmap != null) {
            shareKit.image(bitmap);
        }
        if (socialImage != null) {
            shareKit.start();
        } else {
            shareKit.startWithoutSocial();
        }
    }

    /**
     * Dropping the callback here means share results arriving after the dialog closes are not
     * forwarded to the page.
     */
    private void onShareDismissed(DialogInterface d) {
        shareCallback = null;
    }

    /**
     * Requests user login if not yet.
     */
    public final void requireLoginIfNeeded() {
        if (AccountUtils.getInstance().isLoggedIn()) {
            return;
        }
        // Request code 20 is the one every login launch in this class uses.
        Navigator.startLoginActivityForResult(activity, 20);
    }

    /**
     * Listens to share result.
     *
     * @param evt the result
     */
    @Subscribe
    public void onShareResult(ShareResultEvent evt) {
        if (evt == null || shareCallback == null) {
            return;
        }
        H5ShareResult h5ShareResult = new H5ShareResult();
        h5ShareResult.setResult(evt.isResult());
        h5ShareResult.setChannel(evt.getType().ordinal());
        try {
            String data = JsonUtil.toJson(h5ShareResult);
            shareCallback.onCallBack(data);
        } catch (Exception e) {
            Logger.logError("h5 share result", e);
        }
    }

    public final void openLive() {
        Navigator.startLive(activity);
    }

    /**
     * Requests a Union pay sign for the order; a usable transaction number goes to
     * unionpayHandler, anything else or a failed request reports "4" for channel 3.
     */
    public final void startUnionPay(String s) {
        payChannel = PayChannel.UNIONPAY;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            HttpUtils.createService()
                    .unionpayAppSign(orderID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {
                        @Override
                        public void onNext(UnionPayInfoBean infoBean) {
                            activity.dismissLoading();
                            if (infoBean != null && unionpayHandler.canHandle(infoBean.getTn())) {
                                unionpayHandler.startCheckout(infoBean);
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

                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                    });
        }
    }

    /**
     * Parses the reminder data, adds the events on an io thread and answers "1" on the main thread
     * only when at least one reminder was added; otherwise the page gets no answer.
     */
    public void addCalendarEvent(String s, CallBackFunction callback) {
        OtherMatchCalendarBean calendarBean = JsonUtil.toEntity(s, OtherMatchCalendarBean.class);
        if (null == calendarBean) {
            return;
        }
        Observable.just(calendarBean)
                .subscribeOn(Schedulers.io())
                .map(otherMatchCalendarBean -> {
                    return addMatchCalendarEvents(calendarBean, otherMatchCalendarBean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //增加了,true，已经增加过或增加失败,false
                            callback.onCallBack("1");
                            ToastUtil.showToast(
                                    activity.getString(R.string.match_add_calendar_success)
                            );
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("h5 calendar", e);
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    // 只添加尚未开始的报名开始、报名结束和比赛开始提醒
    private Boolean addMatchCalendarEvents(OtherMatchCalendarBean calendarBean, OtherMatchCalendarBean otherMatchCalendarBean) throws Exception {
        // Times from the bean are epoch seconds: they are compared with nowSeconds and multiplied
        // by 1000 for the calendar API. A time already past skips that reminder, because &&
        // short-circuits the add.
        long nowSeconds = System.currentTimeMillis() / 1000L;
        boolean applyBeginAdded = nowSeconds <= calendarBean.getApplyBeginTime()
                && CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendarBean.getTitle() + "报名开始",
                calendarBean.getNotes(), calendarBean.getLocation(), calendarBean.getApplyBeginTime() * 1000L,
                calendarBean.getMatchID() + "2", true);
        boolean applyEndAdded = nowSeconds <= calendarBean.getApplyEndTime()
                && CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendarBean.getTitle() + "报名结束",
                calendarBean.getNotes(), calendarBean.getLocation(), calendarBean.getApplyEndTime() * 1000L,
                calendarBean.getMatchID() + "3", true);
        boolean matchStartAdded = nowSeconds <= calendarBean.getStartTI()
                && CalendarReminderUtils.getInstance().addCalendarEvent(activity, calendarBean.getTitle() + "比赛开始",
                calendarBean.getNotes(), calendarBean.getLocation(), calendarBean.getStartTI() * 1000L,
                calendarBean.getMatchID() + "1", true);
        // All three adds are attempted in separate statements first, so one success does not skip
        // the others; the result is true if any was added.
        return applyBeginAdded || applyEndAdded || matchStartAdded;
    }

    /**
     * Without READ_CALENDAR already granted it returns silently and does not ask for it. Otherwise
     * it checks for the three reminder ids and answers "1" only when found.
     */
    public final void hasCalendarEvent(String s, CallBackFunction callback) {
        if (activity.getPackageManager().checkPermission(Manifest.permission.READ_CALENDAR, activity.getPackageName())
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        OtherMatchCalendarBean calendarBean = JsonUtil.toEntity(s, OtherMatchCalendarBean.class);
        if (null == calendarBean) {
            return;
        }
        Observable.just(calendarBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(otherMatchCalendarBean -> {
                    return retrieveMatchCalendarEvents(calendarBean, otherMatchCalendarBean);
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //true，已经增加过,false
                            callback.onCallBack("1");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private Boolean retrieveMatchCalendarEvents(OtherMatchCalendarBean calendarBean, OtherMatchCalendarBean otherMatchCalendarBean) throws Exception {
        return CalendarReminderUtils.getInstance().retrieveCalendarEvent(activity, calendarBean.getMatchID() + "2", calendarBean.getMatchID() + "3", calendarBean.getMatchID() + "1");
    }

    /**
     * Returns "" for malformed JSON or a missing "orderId", and every pay method treats that as
     * "do nothing".
     */
    public final String getOrderId(String s) {
        String orderID = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            orderID = jsonObject.optString("orderId");

        } catch (JSONException e) {
            Logger.logError("webpage", e);
        }
        return orderID;
    }

    /**
     * Accepts a pay result.
     *
     * @param payResult the pay result code
     */
    public void notifyPayResult(String payResult) {
        NativePayResult nativePayResult = new NativePayResult();
        nativePayResult.result = payResult;
        if (payChannel != null) {
            nativePayResult.channel = payChannel.equals(PayChannel.ALIPAY) ? 0 :
                    payChannel.equals(PayChannel.WECHAT) ? 1 :
                            payChannel.equals(PayChannel.CMB) ? 2 :
                                    payChannel.equals(PayChannel.UNIONPAY)? 3:
                                            payChannel.equals(PayChannel.UNIONSEPAY)? 4 :
                                                    payChannel.equals(PayChannel.FQLPAY) ? 5
                                                            : payChannel.equals(PayChannel.ABC) ? 6
                                                            : payChannel.equals(PayChannel.BOC) ? 7
                                                            : 1;
        } else {
            nativePayResult.channel = 1;
        }

        Gson gson = new Gson();

        String res = gson.toJson(nativePayResult);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the bridge message is built by hand and evaluated as script, calling
            // the page's _handleMessageFromNative with the message JSON as a single-quoted string.
            Message message = new Message();
            String handlerName = "getPayResult";

            if (!TextUtils.isEmpty(res)) {
                message.setData(res);
            }
            if (!TextUtils.isEmpty(handlerName)) {
                message.setHandlerName(handlerName);
            }
            String script = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');",
                    message.toJson().replaceAll("(\\\\)([^utrn])","\\\\\\\\$1$2")
                            .replaceAll("(?<=[^\\\\])(\")","\\\\\""));
            // Script evaluation and bridge calls go through the UI thread because this method is
            // also reached from pay and activity-result callbacks.
            activity.runOnUiThread(() -> evaluateJs(script));
        }else {
            activity.runOnUiThread(() -> callJsHandler("getPayResult", res));
        }
    }

    private void callJsHandler(String handlerName,String res){
        webView.callHandler(handlerName, res, null);
    }

    private void evaluateJs(String script){
        webView.evaluateJavascript(script, value -> {});
    }

    /**
     * Loads the match list picture once, asking for a fixed 300x240 resize only when a
     * mini-program id is set. It also uses the match name as title if no title is set yet.
     */
    public final void loadMatchImage() {
        if (match == null) {
            return;
        }
        if (listPicBitmap == null && !TextUtils.isEmpty(match.getListPicUrl())) {
            Glide.with(activity)
                    .asBitmap()
                    .load(TextUtils.isEmpty(miniProgramId) ?
                            match.getListPicUrl() :
                            match.getListPicUrl() + "?x-oss-process=image/resize,m_fixed,h_240,w_300")
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // resource 是Bitmap类型
                            listPicBitmap = resource;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
        if (TextUtils.isEmpty(title.get())) {
            if (!TextUtils.isEmpty(match.getName())) {
                title.set(match.getName());
            }
        }
    }

    public final void setAfterPayUrl(String s) {
        afterPayUrl = s;
    }

    /**
     * 打开图片选择
     *
     * @param mediaType 选择的媒体类型
     */
    public final void requestAvatarPicker(String mediaType) {
        //需要配置存储权限
        this.mediaType = mediaType;
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(Permission permissionResult) {
                View view = View.inflate(activity, R.layout.dialog_content_avatar, null);
                AlertDialog dialog = DialogUtil.getCustomViewDialog(activity, activity.getString(R.string.select_my_info_avatar), "", activity.getString(R.string.dialog_cancel), view, null, (dialog1, which) -> {
                    //相册，未选择图片
                    handleIntentCancel();
                });

                View.OnClickListener listener = v -> {
                    if (v.getId() == R.id.tv_gallery) {
                        ImagePickerUtils.openLocalImage(activity, mediaType);
                    } else if (v.getId() == R.id.tv_camera) {
                        SpUtil instance = SpUtil.getInstance();
                        // "XIANG_JI" marks that the camera notice was shown. The first camera tap
                        // shows the notice, and the permission request follows only after the user
                        // accepts it.
                        if (!instance.getBoolean("XIANG_JI", false)) {
                            new DialogUtils().showDialogNotice(activity, activity.getResources().getString(R.string.permission_xiangji), new DialogUtils.OnlickObjectLinter() {
                                @Override
                                public void ObjectLinter(Object object) {
                                    instance.setBoolean("XIANG_JI", true);
                                    SoulPermission.getInstance()
                                            .checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                                                @Override
                                                public void onPermissionOk(
                                                        Permission permissionResult) {
                                                    // The camera app writes to the returned path, which
                                                    // handleIntent later turns into the result URI.
                                                    if (mediaType.equals("video/*")) {
                                                        cameraFilePath = ImagePickerUtils.openCameraVideo(activity);
                                                    } else {
                                                        cameraFilePath = ImagePickerUtils.openCameraImage(activity);
                                                    }
                                                }

                                                @Override
                                                public void onPermissionDenied(
                                                        Permission permissionResult) {
                                                    new CameraPermissionDialog(activity, false).setHandlerIntentListener(activity);
                                                }
                                            });
                                }
                            });
                        } else {
                            SoulPermission.getInstance()
                                    .checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                                        @Override
                                        public void onPermissionOk(
                                                Permission permissionResult) {
                                            if (mediaType.equals("video/*")) {
                                                cameraFilePath = ImagePickerUtils.openCameraVideo(activity);
                                            } else {
                                                cameraFilePath = ImagePickerUtils.openCameraImage(activity);
                                            }
                                        }

                                        @Override
                                        public void onPermissionDenied(
                                                Permission permissionResult) {
                                            new CameraPermissionDialog(activity, false).setHandlerIntentListener(activity);
                                        }
                                    });
                        }
                    }
                    // The dialog closes right after any tap, before the permission request or the
                    // picker returns.
                    dialog.dismiss();
                };
                view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
                view.findViewById(R.id.tv_camera).setOnClickListener(listener);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onPermissionDenied(Permission permissionResult) {
                new StoragePermissionDialog(activity, false).setHandlerIntentListener(activity);
            }
        });

    }

    /**
     * 处理取消上传图片
     */
    public void handleIntentCancel() {
        //相册，未选择图片
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
        if (fileArrayCallback != null) {
            fileArrayCallback.onReceiveValue(null);
            fileArrayCallback = null;
        }
    }

    /**
     * Takes a View only so it can be bound as a click handler; it reloads the stored url, not the
     * current page.
     */
    public final void reloadUrl(View v) {
        setUrl(url);
    }

    public void onLoggedIn() {
        // Reloads whatever page is currently shown, not the stored url, so the page the user
        // navigated to is kept.
        webView.reload();
    }

    public void handleIntent(Intent intent, int requestCode) {
        //上传图片
        if (requestCode == ImagePickerUtils.GET_IMAGE_FROM_GALLERY) {
            //相册，未选择图片
            if (intent.getData() != null) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(intent.getData());
                    fileCallback = null;
                } else if (fileArrayCallback != null) {
                    handleFileChooserResult(intent);
                } else {
                    uploadImageFromUri(intent.getData());
                }
            } else {
                ToastUtil.showToast(R.string.my_info_set_failed);

            }
        } else if (requestCode == 1000) {
            String imageStr = intent.getStringExtra("url");
            if (albumCallback != null) {
                albumCallback.onCallBack(imageStr);
            }
        } else if (requestCode == ImagePickerUtils.GET_IMAGE_BY_CAMERA) {
            if (fileCallback != null || fileArrayCallback != null) {
                Uri uri;
                // Photos are read from cameraFilePath. For video the returned intent data is
                // preferred, and the file path is used when there is no intent.
                if ("image/*".equals(mediaType)) {
                    uri = UriUtils.getImageContentUri(activity, new File(cameraFilePath));
                } else {
                    uri = intent != null ? intent.getData() : UriUtils.getImageContentUri(activity, new File(cameraFilePath));
                }
                deliverFileChooserResult(uri);
                FileUtils.notifySystemToScan(uri);
            }
        }
        // Checked for every request code: a "pay_result" extra, in any letter case, sends "1" for
        // success and "2" for fail, only toasts on cancel and ignores other values.
        if (intent != null) {
            String result = intent.getStringExtra("pay_result");
            if (!TextUtils.isEmpty(result)) {
                result = result.toLowerCase();
                switch (result) {
                    case "success":
                        notifyPayResult("1");
                        break;
                    case "fail":
                        notifyPayResult("2");
                        break;
                    case "cancel":
                        ToastUtil.showToast(R.string.pay_cancel);
                        break;
                }
            }
        }
    }

    /**
     * Collects every clip item as a URI. If the intent also has a single data string, that one URI
     * replaces the list; with neither, null is delivered as a cancel.
     */
    public final void handleFileChooserResult(Intent data) {
        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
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
        fileArrayCallback.onReceiveValue(results);
        fileArrayCallback = null;
    }

    /**
     * 上传图片到oss
     *
     * @param requestPath 图片地址
     * @param fileMD5     文件的MD5
     * @param body        文件
     */
    public final void uploadImageToOss(String requestPath, String fileName, String fileMD5, RequestBody body, Uri uri) {
        // Upload start shows the spinner. Failure is re-posted to the main thread before it
        // touches the UI, and success is passed on together with the local URI.
        OssUploadFileUtil.requestUploadFileWithPath(requestPath, "match", "application", fileMD5, fileName, body, false, new OssUploadFileUtil.FileUploadCallbackListener() {
            //失败回调
            @Override
            public void uploadFileFailed(String errormsg, int uploadFailedcode) {
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(
                            String s) {
                        activity.dismissLoading();
                        ToastUtil.showToast(errormsg);
                    }

                    @Override
                    public void onError(
                            Throwable e) {
                        Logger.logException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

            //开始上传回调
            @Override
            public void uploadFileStart() {
                activity.showLoading();
            }

            //成功回调
            @Override
            public void uploadFileSuccess(String pictureurl) {
                notifyUploadedImage(pictureurl, uri);
            }
        });
    }

    /**
     * Remembers which local file produced this URL for openImage, then answers albumCallback with
     * the URL on the main thread.
     */
    public final void notifyUploadedImage(String pictureurl, Uri uri) {
        imageUriMap.put(pictureurl, uri);
        Observable.just(pictureurl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        activity.dismissLoading();
                        if (albumCallback != null) {
                            albumCallback.onCallBack(pictureurl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("h5", e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Shows the "message" field in an OK-only dialog; empty input, a missing message or bad JSON
     * shows nothing.
     */
    public final void showMessageBox(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(s);
            String msg = object.optString("message");
            if (!TextUtils.isEmpty(msg)) {
                DialogUtil.show(activity, "", msg,
                        activity.getString(R.string.dialog_ok), "",
                        null, null, true);
            }
        } catch (JSONException e) {
            Logger.logError("webpage", e);
        }
    }

    /**
     * With the bank app installed the app sign is requested, otherwise the H5 sign; both responses
     * go to startCmbCheckout, and both failures report "4".
     */
    public final void startCmbPay(String s) {
        payChannel = PayChannel.CMB;
        String orderID = getOrderId(s);
        if (!TextUtils.isEmpty(orderID)) {
            activity.showLoading();
            if (cmbHandler.isCMBAppInstalled(activity)) {
                HttpUtils.createService()
                        .cmbAppSign(orderID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {
                            @Override
                            public void onNext(CMBPayInfoBean infoBean) {
                                activity.dismissLoading();
                                startCmbCheckout(infoBean);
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

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            } else {
                HttpUtils.createService()
                        .cmbH5Sign(orderID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {
                            @Override
                            public void onNext(CMBPayInfoBean infoBean) {
                                activity.dismissLoading();
                                startCmbCheckout(infoBean);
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

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
        }
    }

    /**
     * A null bean or a value the handler cannot process is reported as "2", unlike request
     * failures, which report "4".
     */
    public final void startCmbCheckout(CMBPayInfoBean infoBean) {
        if (infoBean != null && cmbHandler.canHandle(infoBean.getValue())) {
            cmbHandler.startCheckout(infoBean);
        } else {
            notifyPayResult("2");
        }
    }

    public final void startCustomerService(String s) {
        // Opens customer service only for a logged-in user; otherwise the login prompt from
        // hasLoggedInOrShow is shown.
        if (!DialogUtil.hasLoggedInOrShow(activity, 0)) {
            return;
        }
        QiYuCsHelper.getInstance().startClientService(activity, s);
    }

    /**
     * Only a sign the handler accepts starts checkout; a null bean or an unusable sign is reported
     * as "2".
     */
    public final void startAlipayCheckout(AliPayInfoBean infoBean) {
        if (infoBean != null && alipayHandler.canHandle(infoBean.getSign())) {
            alipayHandler.startCheckout(infoBean.getSign());
        } else {
            notifyPayResult("2");
        }
    }

    /**
     * Empty input disables sharing. Otherwise every field is read with optString, so missing keys
     * become "", and canShare is set before any community image has loaded. Malformed JSON leaves
     * canShare unchanged.
     */
    public final void handleShareInfo(String s) {
        if (TextUtils.isEmpty(s)) {
            canShare.set(false);
        } else {
            try {
                JSONObject obj = new JSONObject(s);
                shareTitle = obj.optString("title");
                shareContent = obj.optString("content");
                shareWeiboContent = obj.optString("weiboContent");
                shareUrl = obj.optString("url");
                shareImg = obj.optString("img");
                String communityImageStr = obj.optString("communityImageStr");
                communityContent = obj.optString("communityContent");
                communityH5JumpUrl = obj.optString("communityH5JumpUrl");
                miniProgramId = obj.optString("miniProgramID");
                miniProgramPath = obj.optString("miniProgramPath");
                shareType = obj.optString("type");
                textColor = obj.optString("textColor");
                obj.optString("title");
                if (!TextUtils.isEmpty(communityImageStr)) {
                    // Skips the memory cache so each call fetches the community image again
                    // instead of reusing a cached copy.
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity)
                            .asDrawable()
                            .load(communityImageStr).skipMemoryCache(true);
                    requestBuilder.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            socialImage = BitmapUtil.drawableToBitmap(resource);
                        }
                    });

                }
                // When no weibo text is given, the normal content is reused for it.
                if (TextUtils.isEmpty(shareWeiboContent)) {
                    shareWeiboContent = shareContent;
                }
                canShare.set(true);
            } catch (JSONException e) {
                Logger.logError("h5", e);
            }
        }
    }

    /**
     * Stores the callback first, so it exists before the dialog opens. With a community image the
     * share waits until the image loads or fails; without one it starts at once.
     */
    public final void handleShareRequest(String s, CallBackFunction jsCallback) {
        try {
            shareCallback = jsCallback;
            JSONObject obj = new JSONObject(s);
            String communityImageStr = obj.optString("communityImageStr");
            communityContent = obj.optString("communityContent");
            communityH5JumpUrl = obj.optString("communityH5JumpUrl");
            miniProgramId = obj.optString("miniProgramID");
            miniProgramPath = obj.optString("miniProgramPath");
            if (!TextUtils.isEmpty(communityImageStr)) {
                Glide.with(activity)
                        .asBitmap()
                        .load(communityImageStr)
                        .into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (resource.getConfig() == null) {
                                    return;
                                }
                                // Shares a mutable copy of the loaded bitmap as socialImage, not
                                // the bitmap Glide delivered.
                                Bitmap bmp = resource.copy(resource.getConfig(), true);
                                socialImage = bmp;
                                shareWithImage(obj.optString("title"), obj.optString("content"), obj.optString("weiboContent"), obj.optString("url"), obj.optString("img"));
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                shareWithImage(obj.optString("title"), obj.optString("content"), obj.optString("weiboContent"), obj.optString("url"), obj.optString("img"));
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                shareWithImage(obj.optString("title"), obj.optString("content"), obj.optString("weiboContent"), obj.optString("url"), obj.optString("img"));
            }
        } catch (JSONException e) {
            // Bad JSON means no share will happen, so the callback is dropped to keep later share
            // events from answering it.
            shareCallback = null;
            Logger.logError("h5", e);
        }
    }

    public final void refreshActivity(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Any non-empty payload triggers the refresh; its content is not read.
            EventManager.refreshActivity();
        }
    }

    public final void updateTitle(String hTitle) {
        if (TextUtils.isEmpty(hTitle)) {
            return;
        }
        // Rejects titles that look like file names or paths. Example: "index.html" and "a/b" are
        // ignored, while "Race Day" becomes the title.
        if (!hTitle.contains(".html") && !hTitle.contains("/")) {
            title.set(hTitle);
        }
    }

    public final void openCommunitySelector(String s) {
        try {
            JSONObject object = new JSONObject(s);
            tryActivityId = object.optString("tryActivityID");
            if (TextUtils.isEmpty(tryActivityId)) {
                tryActivityId = "";
            }
            SpUtil instance = SpUtil.getInstance();
            // "CUN_CHU" marks that the storage notice was shown. The first call shows the notice,
            // and later calls open the selector directly. The argument is "tryActivityIDs:" plus
            // the id, or the bare prefix when no id was sent.
            if (!instance.getBoolean("CUN_CHU", false)) {
                new DialogUtils().showDialogNotice(activity, activity.getResources().getString(R.string.permission_cunchu), new DialogUtils.OnlickObjectLinter() {
                    @Override
                    public void ObjectLinter(Object object) {
                        instance.setBoolean("CUN_CHU", true);
                        Navigator.startSelectorCommunity(activity, "tryActivityIDs:" + tryActivityId);
                    }
                });
            } else {
                Navigator.startSelectorCommunity(activity, "tryActivityIDs:" + tryActivityId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知动态点赞状态改变
     */
    public final void notifyMomentLike(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Forwards the parsed like/unlike change to other screens through EventManager; empty
            // input sends nothing.
            WebLikeClick webLikeClick = JsonUtil.toEntity(s, WebLikeClick.class);
            EventManager.notifyMomentLike(webLikeClick);
        }

    }

    public final void openExternalUrl(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                // Hands the address to whatever app handles ACTION_VIEW. Failures, such as no app
                // to open it, are caught and logged.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
            }
        } catch (Exception e) {
            Logger.logError("h5 open ext url", e);
        }
    }

    public final void openImage(String s) {
        Uri r = null;
        try {
            // A URL uploaded in this session opens its local file in an image viewer. Any other
            // string, or a lookup that fails, opens a new web page screen with the current title.
            r = imageUriMap.get(s);
            if (r != null) {
                activity.startActivity(new Intent().setAction(Intent.ACTION_VIEW).setDataAndType(r, "image/*"));
            }
        } catch (Exception e) {
            Logger.logError("h5 open image", e);
        }
        if (r == null) {
            Navigator.startWebpageActivity(activity, s, title.get());
        }
    }

    public final void routeByEntity(String s) {
        RouterEntity entity = null;
        try {
            entity = JsonUtil.toEntity(s, RouterEntity.class);
        } catch (Exception e) {
            Logger.logError("h5 route", e);
        }
        if (null != entity) {
            // Only the first jump entry is checked. "userPortal" needs login before routing, and
            // "changeHeroVirtualPet" is handled here, never by RouteManager.
            if (entity.getJumpList().get(0) != null &&
                    "userPortal".equals(entity.getJumpList().get(0).getPattern())) {
                if (!AccountUtils.getInstance().isLoggedIn()) {
                    Navigator.startLoginActivityForResult(activity, 20);
                    return;
                }
            }
            if (entity.getJumpList().get(0) != null && "changeHeroVirtualPet".equals(entity.getJumpList().get(0).getPattern())) {
                if (!AccountUtils.getInstance().isLoggedIn()) {
                    Navigator.startLoginActivityForResult(activity, 20);
                } else {
                    Navigator.startClothingActivity(activity);
                }
                return;
            }
            RouteManager.getInstance().route(entity);
        }
    }

    /**
     * 分享
     */
    private void goToShare() {
        // Order: "saveImage" shows the album popup. Otherwise page share info with a title is
        // used, then a match with its preloaded picture, then just the page URL.
        if (!TextUtils.isEmpty(shareType) && "saveImage".equals(shareType)) {//saveImage
            //显示自定义长图
            new XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.TranslateFromTop)
                    .asCustom(new SaveAlbumPopView(activity, shareTitle, shareImg, shareContent, textColor))
                    .show();
        } else {
            if (!TextUtils.isEmpty(shareTitle)) {
                shareWithImage(shareTitle, shareContent, shareWeiboContent, shareUrl, shareImg);
            } else {
                if (match != null) {
                    performShare(match.getName(), activity.getString(R.string.match_share_content), "", getMatchDetailUrl(), match.getListPicUrl(), listPicBitmap);
                } else {
                    shareWithImage("", "", "", url, "");
                }
            }
        }
    }

    @Override
    public void onCheckoutResultReceived(boolean success) {
        // A checkout handler's boolean outcome becomes "1" for success or "2" for failure.
        notifyPayResult(success ? "1" : "2");
    }

    @Override
    public void onCheckoutRequestSent() {
    }

    public final void initCustomerService() {
        QiYuCsHelper.getInstance().login(activity);
    }

    public final void openNotificationSettings() {
        Intent intent = new Intent();
        // From Android O the app's notification settings take EXTRA_APP_PACKAGE. Lollipop to N use
        // the "app_package" and "app_uid" extras, and older versions fall back to the app details
        // screen.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, NortaRixApplication.getAppContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", NortaRixApplication.getAppContext().getPackageName());
            intent.putExtra("app_uid", NortaRixApplication.getAppContext().getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", NortaRixApplication.getAppContext().getPackageName(), null));
        }
        // NEW_TASK is set so the settings screen opens in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public final void openNotificationSettingsIfNeeded() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(NortaRixApplication.getAppContext());
        boolean b = notificationManagerCompat.areNotificationsEnabled();
        if (b) {
            return;
        }
        openNotificationSettings();
    }

    public final void showAdPopup(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // Expects a JSON array of ad entries; non-empty input that is not such an array makes Gson
        // throw.
        ArrayList<H5AdPopBean> adList = new Gson().fromJson(s, new TypeToken<List<H5AdPopBean>>() {
        }.getType());
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new H5AdvPopView(activity, adList))
                .show();
    }

    /**
     * Toolbar share button handler.
     */
    public void share(View view) {
        goToShare();
    }

    public void close(View view) {
        // Close always tries to leave the screen, asking first only when editing user info.
        confirmBackIfEditing(() -> hideKeyboardAndFinish());
    }

    public void back(View view) {
        // Back steps through web history when possible, asking first when editing user info.
        confirmBackIfEditing(() -> handleBackPressed());
    }

    public boolean isUserInfoEditingPage() {
        return editingUserInfo;
    }

    public void onStop() {
        // Must mirror onStart: EventBus throws when a subscriber is registered twice, so each
        // onStart needs its onStop.
        EventBus.getDefault().unregister(this);
        downloader.onStop(activity);
    }

    public void onStart() {
        EventBus.getDefault().register(this);
        downloader.onStart(activity);
    }

    public void onDestroy() {
        // The web view is detached from its parent before destroy, so the layout no longer holds a
        // destroyed view.
        if (webView != null) {
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }

        // Only the WeChat and both Union handlers are given a chance to release what they hold.
        if (wechatHandler != null) {
            wechatHandler.finish(activity);
        }
        if (unionpayHandler != null) {
            unionpayHandler.finish(activity);
        }
        if(unionSePayHandler != null){
            unionSePayHandler.finish(activity);
        }
    }

    /**
     * Records the visit, shows the title right away and loads the activity detail page built by
     * formatHdDetailUrl; activityId and activityName later shape share statistics.
     */
    public void setHd(String hdId, String hdUrl, String hdTitle) {
        AppStatistics.add("activityDetail", ROUTE_TYPE_HD, hdId, hdTitle);

        if (!TextUtils.isEmpty(hdTitle)) {
            title.set(hdTitle);
        }
        activityId = hdId;
        activityName = hdTitle;
        activity.showLoading();
        setUrl(formatHdDetailUrl(hdUrl, hdId));
    }

    /**
     * Same bookkeeping as setHd without loading anything; the caller loads the page itself.
     */
    public void setHdTakeUrl(String hdId, String hdUrl, String hdTitle) {
        AppStatistics.add("activityDetail", ROUTE_TYPE_HD, hdId, hdTitle);
        if (!TextUtils.isEmpty(hdTitle)) {
            title.set(hdTitle);
        }
        activityId = hdId;
        activityName = hdTitle;
    }

    /**
     * Records the visit, loads the match detail page and starts loading the share thumbnail; a
     * non-empty name overrides any earlier title.
     */
    public void setMatch(MatchBean match) {
        AppStatistics.add("matchDetail", "2", match.getId(), match.getName());
        this.match = match;
        if (!TextUtils.isEmpty(match.getName())) {
            title.set(this.match.getName());
        }
        activity.showLoading();
        setUrl(getMatchDetailUrl());
        loadMatchImage();
    }

    public void setEntryForm(EntryFormBean.EntryFormList.EntryFormEntityBean entryFormEntityBean) {
        // An empty or one-character base address cannot be used, so the screen closes at once.
        if (TextUtils.isEmpty(ConstantsValueUrl.getUrlEntryForm()) || ConstantsValueUrl.getUrlEntryForm().length() < 2) {
            activity.finish();
            return;
        }
        String formatUrl;
        // Removes one trailing slash, then appends "/" plus the id for editing. Example: a base
        // ending in "/form/" becomes ".../form", and id "12" gives ".../form/12".
        if ("/".equals(ConstantsValueUrl.getUrlEntryForm().substring(ConstantsValueUrl.getUrlEntryForm().length() - 1))) {
            formatUrl = ConstantsValueUrl.getUrlEntryForm().substring(0, ConstantsValueUrl.getUrlEntryForm().length() - 1);
        } else {
            formatUrl = ConstantsValueUrl.getUrlEntryForm();
        }
        //添加 编辑 和新增
        if (TextUtils.isEmpty(entryFormEntityBean.getId())) {
            title.set(activity.getString(R.string.create_new_entry_form));

        } else {
            title.set(activity.getString(R.string.edit_entry_form));
            formatUrl = formatUrl + "/" + entryFormEntityBean.getId();
        }
        activity.showLoading();
        setUrl(formatUrl);
    }

    public void setUrl(String url) {
        boolean urlAllowed = isUrlAllowed(url);
        if (!urlAllowed) {
            openExternalUrl(url);
            activity.finish();
            return;
        }
        // Each new load clears the error flag so onPageFinished can hide the indicator again.
        pageError = false;
        this.url = url;
        if (!TextUtils.isEmpty(url) &&
                !url.startsWith("http") &&
                !url.startsWith("file")) {
            this.url = "http://" + url;
        }
        // With no network, or an empty address, the exception view is shown instead and the
        // spinner stopped.
        if (!TextUtils.isEmpty(url) && NetworkUtils.isNetworkAvailable()) {
            binding.exceptionIndicator.hide();
            setToolbarMode(false);
            // The title callback is installed before loading so the new page's title can update
            // the bound title.
            webView.setTitleCallback(title -> updateTitle(title));
            webView.loadUrl(this.url);
        } else {
            binding.exceptionIndicator.showException(null);
            activity.dismissLoading();
        }
    }

    public void setUrl(String url, boolean fullscreenMode) {
        setUrl(url);
        if (fullscreenMode) {
            setToolbarMode(true);
        }
    }

    /**
     * A logged-in user gets a refreshed token, or "" if the refresh fails. Otherwise the login
     * screen opens and the page's callback is not answered.
     */
    public final void ensureAccessToken(CallBackFunction jsCallback) {
        boolean isLoggedIn = AccountUtils.getInstance().isLoggedIn();
        if (isLoggedIn) {
            AccountUtils.getInstance()
                    .refreshAccessToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AuthTokenBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(
                                AuthTokenBean bean) {
                            if (jsCallback != null) {
                                jsCallback.onCallBack(bean.getAccessToken());
                            }
                        }

                        @Override
                        public void onError(
                                Throwable e) {
                            Logger.logError("H5 handle invalid token", e);
                            if (jsCallback != null) {
                                jsCallback.onCallBack("");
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
     * Example: threshold 336 and scrollY 168 give alpha 0.5; scrolling 336 or more keeps it at 1.
     * It only changes while the floating toolbar is visible.
     */
    private void updateToolbarAlpha() {
        if (binding.toolbar.getVisibility() == View.VISIBLE) {
            if (webView != null && scrollThreshold > 0) {
                float alpha = Math.min(1.0F, (float) webView.getScrollY() / scrollThreshold);
                binding.toolbarFixed.setAlpha(alpha);
            }
        }
    }

    // 全屏模式下标题栏浮在网页之上，并随滚动改变透明度
    public final void setToolbarMode(boolean fullscreenMode) {
        // Fullscreen drops the BELOW rule so the page runs under the floating toolbar and starts
        // the scroll-linked fade. Normal mode hides it, puts the page below the fixed toolbar and
        // stops the listener.
        if (webView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            if (fullscreenMode) {
                binding.toolbarFixed.setAlpha(0.0F);
                binding.toolbar.setVisibility(View.VISIBLE);
                layoutParams.removeRule(RelativeLayout.BELOW);
                webView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            } else {
                binding.toolbarFixed.setAlpha(1.0F);
                binding.toolbar.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar_fixed);
                webView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
            webView.setLayoutParams(layoutParams);
        }
    }

    public final String getMatchDetailUrl() {
        // Returns "" without a match; otherwise the detail base address followed directly by the
        // match id.
        if (match == null) {
            return "";
        }
        return ConstantsValueUrl.getUrlMatchDetail() + match.getId();
    }

    public final String formatHdDetailUrl(String url, String hdId) {
        // The format string from ConstantsValueUrl gets the activity URL first and the id second.
        return String.format(Locale.getDefault(), ConstantsValueUrl.getUrlHdDetailFormat(), url, hdId);
    }

    /**
     * Stores the callback for handleIntent. Gallery picks upload through uploadImageFromUri, and
     * the certificate option opens the achievements screen with request code 1000.
     */
    public final void showAlbumUploadDialog(CallBackFunction callback) {
        this.albumCallback = callback;
        View view = View.inflate(activity, R.layout.dialog_content_upload_album, null);
        AlertDialog dialog = DialogUtil.getCustomViewDialog(activity,
                activity.getString(R.string.match_select_file), "",
                activity.getString(R.string.dialog_cancel), view);
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.tv_gallery) {
                ImagePickerUtils.openLocalImage(activity);
            } else if (v.getId() == R.id.tv_cert) {
                Intent intent = new Intent(activity, MyAchievementsActivity.class);
                intent.putExtra("from_h5", true);
                activity.startActivityForResult(intent, 1000);
            }
            dialog.dismiss();
        };
        view.findViewById(R.id.tv_gallery).setOnClickListener(listener);
        view.findViewById(R.id.tv_cert).setOnClickListener(listener);
        dialog.show();
    }

    public final void uploadImageFromUri(Uri uri) {
        String path = UriUtils.uri2Path(uri, activity);
        // Returns silently when the URI cannot be turned into a file path, so albumCallback is not
        // answered.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(value -> {
                    // 按屏幕尺寸压缩图片
                    byte[] bytes = ImageCompressUtil.getInstance().bitmapToCompress(path, screenWidth, screenHeight);
                    return RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RequestBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestBody requestBody) {
                        if (requestBody == null) {
                            return;
                        }
                        // The text after the last dot becomes the upload's file name argument.
                        // Example: "/sdcard/a.jpg" gives "jpg"; a path without a dot gives the
                        // whole path.
                        String extension = path.substring(path.lastIndexOf('.') + 1);
                        String fileMd5 = FileUtils.getFileMD5ToString(path);
                        uploadImageToOss(path, extension, fileMd5, requestBody, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("h5", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void downloadImageWithWifiCheck(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Downloads start at once on wifi; any other network type needs confirmation first.
        if ("wifi".equals(NetworkTypeUtil.getNetworkType())) {
            downloadImage(imageUrl);
        } else {
            DialogUtil.show(activity, 0,
                    R.string.download_not_wifi_confirm,
                    R.string.dialog_ok,
                    R.string.dialog_cancel,
                    (dialog, which) -> onDownloadConfirmed(imageUrl, dialog, which), null);
        }
    }

    public final void downloadImage(String imageUrl) {
        int lastSeparatorIndex = imageUrl.lastIndexOf('/');
        // Uses the text after the last slash as the file name. Example: ".../pics/run.png" saves
        // as "run.png", and a URL without a slash saves as "marathon.jpg".
        String filename = lastSeparatorIndex < 0 ? "marathon.jpg" : imageUrl.substring(lastSeparatorIndex + 1);
        String title = activity.getString(R.string.downloading_image);
        downloadId = downloader.startDownload(activity, imageUrl, filename, title);
    }

    private void onDownloadConfirmed(String imageUrl, DialogInterface dialog, int which) {
        downloadImage(imageUrl);
    }

    private void onImageDownloaded(long id, String absoluteFilename) {
        if (id != downloadId) {
            return;
        }
        try {
            // Offers to open the finished file; the dialog is guarded because the activity may no
            // longer be able to show one.
            DialogUtil.show(activity, 0,
                    R.string.file_downloaded,
                    R.string.open_file,
                    R.string.got_it,
                    (dialog, which) -> onOpenFileConfirmed(id, dialog, which), null);
        } catch (Exception e) {
            Logger.logError("webpage", e);
        }
    }

    private void onOpenFileConfirmed(long id, DialogInterface dialog, int which) {
        downloader.openDownloadedFile(activity, id);
    }

    public final void shareWithImage(String title, String content, String weiboContent, String url, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            activity.showLoading();
            // The resize suffix is only added when a mini-program id is set; performShare still
            // receives the original imgUrl as the thumbnail address.
            String imageUrl = TextUtils.isEmpty(miniProgramId) ? imgUrl : imgUrl + "?x-oss-process=image/resize,m_fixed,h_240,w_300";
            Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource.getConfig() == null) {
                                return;
                            }
                            Resources res = activity.getResources();
                            // Shares a mutable copy of the loaded bitmap. A failed load still
                            // shares, just without a bitmap.
                            BitmapDrawable drawable = new BitmapDrawable(res, resource.copy(resource.getConfig(), true));
                            activity.dismissLoading();

                            performShare(title, content, weiboContent, url, imgUrl, drawable.getBitmap());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            activity.dismissLoading();
                            performShare(title, content, weiboContent, url, imgUrl, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            performShare(title, content, weiboContent, url, imgUrl, null);
        }
    }
}
