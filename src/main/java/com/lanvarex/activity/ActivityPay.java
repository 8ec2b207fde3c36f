/*
 * Shows the payment summary for one event registration and lets the user pay the fee through
 * Alipay or WeChat Pay. Setup opens a progress dialog, creates the Alipay task and WeChat API, and
 * registers a receiver for "payReceiver" broadcasts. Once the views are bound, background methods
 * post the stored user_id and token to fetch the order details and the enabled payment channels,
 * then hand the JSON to UI-thread methods. Payment requests go through the same background-then-UI
 * path, ending in the Alipay PayTask or a WeChat PayReq. The isRequest flag is shared by the
 * click, failure and result handlers; a success ends in the registration-success screen.
 */
package com.lanvarex.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lanvarex.bean.AlipayModle;
import com.lanvarex.bean.PayModle;
import com.lanvarex.bean.WXpayModle;
import com.lanvarex.http.HttpUtil;
import com.lanvarex.http.Url;
import com.lanvarex.http.json.AlipayJson;
import com.lanvarex.http.json.PayJson;
import com.lanvarex.http.json.PayResult;
import com.lanvarex.http.json.WXpayJson;
import com.lanvarex.utils.StringUtils;
import com.lanvarex.view.progressDialog.ProgressDialogUtil;
import com.lorrevex.marathonappforandroid.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 支付
 */
@EActivity(R.layout.activity_pay)
public class ActivityPay extends BaseActivity {

    /*标题*/
    @ViewById
    TextView title_recent;
    /*修改信息按钮*/
    @ViewById
    TextView finish_line;
    /*返回*/
    @ViewById
    FrameLayout top_head_container;

    /*姓名*/
    @ViewById
    TextView tv_name;
    /*证件号*/
    @ViewById
    TextView tv_credentials;
    /*比赛日期*/
    @ViewById
    TextView tv_event_date;
    /*比赛项目*/
    @ViewById
    TextView tv_event_type;
    /*项目时长*/
    @ViewById
    TextView tv_event_time;
    /*金额*/
    @ViewById
    TextView tv_price;
    /*报名详情*/
    @ViewById
    TextView tv_event_details;

    /*整个旅程*/
    @ViewById
    Button btn_entire_journey;
    /*半个旅程*/
    @ViewById
    Button btn_half_journey;

    /*price旁的图片*/
    @ViewById
    ImageView img_price;
    /*支付按钮*/
    @ViewById
    Button btn_pay_certain;

    /*选择器*/
    @ViewById
    ImageView iv_select_weixin, iv_select_zhifubao;

    /**
     * Shown or hidden by postpayway according to the server's per-channel flags; a click on either
     * row starts that channel's payment at once, without the selector step.
     */
    @ViewById
    RelativeLayout rel_alipay, rel_wxpay;

    /**
     * Event id from the launching intent; sent as event_m_id to the detail and channel endpoints,
     * but as match_id to both order endpoints.
     */
    @Extra
    int event_m_type;

    /*activity*/
    public static Activity activity;

    /**
     * getResult replaces this injected instance with the parsed order details; if parsing returns
     * null the field becomes null and the selector and pay clicks do nothing. Its pay type is read
     * as 0 for Alipay and 1 for WeChat.
     */
    @Bean
    PayModle payModle;

    /*PayReq*/
    PayReq wechatRequest;
    /*IWXAPI*/
    IWXAPI wechatMsgApi;

    /*微信的appid*/
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /*Alipay*/
    PayTask alipay;

    /**
     * Runs before the views are bound, so nothing here may touch a view field.
     */
    @AfterInject
    void init() {
        // This dialog stays up until getResult finishes parsing or a failure handler stops it.
        ProgressDialogUtil.startProgressBar(this, "");
        /*Alipay*/
        alipay = new PayTask(this);

        /*IWXAPI*/
        wechatMsgApi = WXAPIFactory.createWXAPI(this, null);
        // The app id must be registered before sendReq in getWXpayResult can hand a request to
        // WeChat.
        wechatMsgApi.registerApp(WX_APP_ID);

        /*PayReq*/
        wechatRequest = new PayReq();

        /*注册支付结果广播*/
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts sent with exactly this action string reach PayReceiver.
        intentFilter.addAction("payReceiver");
        payReceiver = new PayReceiver();
        // The matching unregisterReceiver call is in onDestroy.
        registerReceiver(payReceiver, intentFilter);
    }

    @AfterViews
    void initViews() {
        // Publishes this instance through a static field so it can be reached without a reference.
        activity = ActivityPay.this;
        title_recent.setText("支付");
        top_head_container.setVisibility(View.VISIBLE);

        /*修改信息按钮*/
        finish_line.setVisibility(View.VISIBLE);
        finish_line.setText("修改信息");
        finish_line.setTextSize(14);
        finish_line.setTextColor(getResources().getColor(R.drawable.btn_pay_edit_bg));

        // The payment-channel lookup runs in parallel with this detail fetch; each updates
        // separate views.
        loadData(getPayUrl());
        getpayway();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first initViews, so on first display the details are
        // requested twice, and they are refetched each time the screen comes back to the front.
        loadData(getPayUrl());
    }

    /**
     * Posts user_id, token and event_m_id to Url.payway off the main thread; an empty reply toasts
     * Url.error_result and an exception toasts Url.error_json, both through loadPayFailure.
     */
    @Background
    void getpayway() {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");

            NameValuePair pairUser_id = new BasicNameValuePair("user_id", user_id);
            NameValuePair pairToken = new BasicNameValuePair("token", token);
            NameValuePair pairEvent_id = new BasicNameValuePair("event_m_id", event_m_type+"");

            // Parameter order is irrelevant to the server; the pairs are just form fields.
            String payResult = HttpUtil.postByHttpClient(this, Url.payway, pairUser_id, pairToken, pairEvent_id);
            if (!StringUtils.isEmpty(payResult)) {
                postpayway(payResult);
            } else {
                loadPayFailure(Url.error_result);
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadPayFailure(Url.error_json);
        }
    }

    /**
     * Only a status of "1" changes the channel rows; any other status leaves them as the layout
     * defines them. A missing key throws a JSONException, which is only printed, so no toast
     * appears.
     */
    @UiThread
    void postpayway(String payResult) {
        try {
            JSONObject jsonObject = new JSONObject(payResult);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            if ("1".equals(status)) {
                JSONObject data = jsonObject.getJSONObject("data");
                String alipay = data.getString("alipay");
                String wxpay = data.getString("wxpay");
                // A flag must be the string "1" to show the row; "0", "", or any other value hides
                // it.
                if ("1".equals(alipay)) {
                    rel_alipay.setVisibility(RelativeLayout.VISIBLE);
                }else{
                    rel_alipay.setVisibility(RelativeLayout.GONE);
                }

                if ("1".equals(wxpay)) {
                    rel_wxpay.setVisibility(RelativeLayout.VISIBLE);
                }else{
                    rel_wxpay.setVisibility(RelativeLayout.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*获取支付信息*/
    private void loadData(String url) {
        // Without network the request is skipped and the same failure path shows Url.no_network.
        if (hasNetWork()) {
            getPay(url);
        } else {
            loadPayFailure(Url.no_network);
        }
    }

    /**
     * Shared failure path for the detail and channel requests; it also dismisses the dialog opened
     * in init.
     */
    @UiThread
    public void loadPayFailure(String failure_msg) {
        ProgressDialogUtil.stopProgressBar();
        // A null message, for example from a caller passing an unset text, falls back to
        // Url.error_load.
        showShortToast(failure_msg == null ? Url.error_load : failure_msg);
        // Hides the edit button so the user cannot edit registration data whose details failed to
        // load.
        finish_line.setVisibility(View.GONE);
    }

    /**
     * The url comes from loadData, which onResume and initViews both fill with getPayUrl().
     */
    @Background
    void getPay(String url) {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");

            NameValuePair pairUser_id = new BasicNameValuePair("user_id", user_id);
            NameValuePair pairToken = new BasicNameValuePair("token", token);
            NameValuePair pairEvent_id = new BasicNameValuePair("event_m_id", event_m_type+"");

            // The whole body shown to the user comes from this reply; user_id and token are the
            // values stored at login in the "App_mala" preferences, empty strings if absent.
            String payResult = HttpUtil.postByHttpClient(this, url, pairEvent_id, pairUser_id, pairToken);

            Log.i("dawn", "load pay url = " + url + " event_m_id = " + event_m_type + " user_id = " + user_id);
            Log.i("dawn", "load pay result = " + payResult);
            if (!StringUtils.isEmpty(payResult)) {
                getResult(payResult);
            } else {
                loadPayFailure(Url.error_result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadPayFailure(Url.error_json);
        }
    }

    /**
     * Parses the detail reply into the payModle field and fills each text view, using "" for any
     * empty value so no "null" text appears.
     */
    @UiThread
    void getResult(String payResult) {
        payModle = PayJson.instance(this).readJsonPayModles(payResult);
        if (payModle == null) {
            loadPayFailure(Url.error_result);
        } else {
            try {
                // Built fresh per call because SimpleDateFormat keeps mutable parse state.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cl = Calendar.getInstance();

                /*姓名*/
                tv_name.setText(StringUtils.isEmpty(payModle.getName()) ? "" : payModle.getName());
                /*证件号*/
                tv_credentials.setText(StringUtils.isEmpty(payModle.getUserIdNumber()) ? "" : payModle.getUserIdNumber());

                /*比赛日期*/
                if (!StringUtils.isEmpty(payModle.getDate())) {
                    // A date not in yyyy-MM-dd form throws ParseException, caught by the outer
                    // handler, which routes to loadPayFailure with Url.error_json.
                    Date date = formatter.parse(payModle.getDate());
                    cl.setTime(date);
                    int year = cl.get(Calendar.YEAR);
                    int month = cl.get(Calendar.MONTH);
                    int day = cl.get(Calendar.DAY_OF_MONTH);

                    // Calendar.MONTH counts from 0, so a May date yields 4 and is shown as 5月.
                    tv_event_date.setText(year + "年" + (month + 1) + "月" + day + "日");
                } else {
                    tv_event_date.setText("");
                }

                /*比赛项目*/
                tv_event_type.setText(StringUtils.isEmpty(payModle.getMatch_type()) ? "" : payModle.getMatch_type());

                /*项目时长*/
                tv_event_time.setText(StringUtils.isEmpty(payModle.getTime()) ? "" : payModle.getTime());

                /*报名费用*/
                tv_price.setText("本次比赛报名费用" + (StringUtils.isEmpty(payModle.getPrice()) ? "" : payModle.getPrice()) + "元");

                /*报名详情*/
                tv_event_details.setText(StringUtils.isEmpty(payModle.getEventDetails()) ? "" : payModle.getEventDetails());

                /*修改信息按钮*/
                if (!StringUtils.isEmpty(payModle.getPayEdit())) {
                    try {
                        // Only the numeric value 1 shows the edit button; "0", "2" or a non-number
                        // such as "yes" (NumberFormatException) hides it.
                        int pay_edit = Integer.parseInt(payModle.getPayEdit());
                        if (pay_edit == 1) {
                            finish_line.setVisibility(View.VISIBLE);
                        } else {
                            finish_line.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        finish_line.setVisibility(View.GONE);
                    }
                } else {
                    finish_line.setVisibility(View.GONE);
                }

                // Reached only when every field filled without an exception; failures stop the
                // dialog inside loadPayFailure instead.
                ProgressDialogUtil.stopProgressBar();
            } catch (Exception e) {
                e.printStackTrace();
                loadPayFailure(Url.error_json);
            }
        }
    }

    /**
     * Set while a payment request is outstanding and cleared by the Alipay result, the failure
     * handlers and PayReceiver; rel_alipay and rel_wxpay ignore clicks while it is true.
     */
    private boolean isRequest;
    /**
     * Switches the selection to Alipay only when WeChat (type 1) is currently chosen; clicking the
     * already-selected option changes nothing. The flag is set and cleared within this call, so it
     * only blocks the toggle during an outstanding payment.
     */
    @Click void iv_select_zhifubao(View v) {
        if (payModle != null && !isRequest) {
            isRequest = true;
            if (payModle.getPayType() == 1) {
                payModle.setPayType(0);
                iv_select_zhifubao.setImageResource(R.drawable.btn_rect_select_yellow);
                iv_select_weixin.setImageResource(R.drawable.btn_rect_normal);
            }
            isRequest = false;
        }
    }

    /**
     * Mirror of the Alipay selector: changes type 0 to 1 and swaps the two images.
     */
    @Click void iv_select_weixin(View v) {
        if (payModle != null && !isRequest) {
            isRequest = true;
            if (payModle.getPayType() == 0) {
                payModle.setPayType(1);
                iv_select_weixin.setImageResource(R.drawable.btn_rect_select_yellow);
                iv_select_zhifubao.setImageResource(R.drawable.btn_rect_normal);
            }
            isRequest = false;
        }
    }

    /**
     * Closes the personal-information screen, if it is still open, before going back.
     */
    @Click void top_head_container(View v) {
        if(ActivitySubmittedPersonalInformation.activity != null && !ActivitySubmittedPersonalInformation.activity.isFinishing()){
            ActivitySubmittedPersonalInformation.activity.finish();
        }
        doBack(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the hardware back key the same way as the header back button, closing the
        // personal-information screen first.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(ActivitySubmittedPersonalInformation.activity != null && !ActivitySubmittedPersonalInformation.activity.isFinishing()){
                ActivitySubmittedPersonalInformation.activity.finish();
            }
            finish();
            // Returning false after finish() reports the key as not consumed; the activity is
            // already finishing either way.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes any open personal-information screen and opens a new one for editing.
     */
    @Click void finish_line(View v) {
        /*activity 非空判断*/
        if(ActivitySubmittedPersonalInformation.activity != null && !ActivitySubmittedPersonalInformation.activity.isFinishing()){
            ActivitySubmittedPersonalInformation.activity.finish();
        }

        // With loaded details the new screen receives the event id, the event_m_id from this
        // screen's extra and the match type name; otherwise it opens with no data.
        if(payModle != null){
            Bundle bundle = new Bundle();
            bundle.putInt("event_id", payModle != null ? payModle.getEvent_id() : -1);
            bundle.putInt("event_m_id", event_m_type);
            bundle.putString("matchTypeName", payModle.getMatch_type()+"");
            // Opened with request code 0.
            openActivity(ActivitySubmittedPersonalInformation_.class, bundle, 0);
        }else{
            openActivity(ActivitySubmittedPersonalInformation_.class);
        }
    }

    /*执行支付*/
    @Click void btn_pay_certain(View v) {
        // Dispatches on the selected pay type: 0 fetches an Alipay order, 1 a WeChat order; the
        // dialog started here is stopped by the chosen channel's result or failure path.
        if (payModle != null) {
            ProgressDialogUtil.startProgressBar(this, "");
            if (payModle.getPayType() == 0) {
                loadAlipayData(getAlipayUrl());
            } else if (payModle.getPayType() == 1) {
                loadWXpayData(getWXpayUrl());
            }
        }
    }

    /*支付宝*/
    @Click void rel_alipay(View v){
        // Sets isRequest so repeated taps are ignored until the Alipay result or a failure clears
        // it.
        if (!isRequest) {
            isRequest = true;
            ProgressDialogUtil.startProgressBar(this, "");
            loadAlipayData(getAlipayUrl());
        }
    }

    /*微信*/
    @Click void rel_wxpay(View v){
        // isRequest stays set until a failure handler or a PayReceiver broadcast clears it,
        // because sendReq returns before the payment finishes.
        if (!isRequest) {
            isRequest = true;
            ProgressDialogUtil.startProgressBar(this, "");
            loadWXpayData(getWXpayUrl());
        }
    }

    /*获取支付宝订单信息,并开始支付*/
    private void loadAlipayData(String url) {
        // The url comes from getAlipayUrl(); with no network, Url.no_network is shown and
        // isRequest is cleared.
        if (hasNetWork()) {
            getAlipay(url);
        } else {
            loadAlipayFailure(Url.no_network);
        }
    }

    /**
     * Clears isRequest as well as the dialog, so the user can retry after any failed order
     * request.
     */
    @UiThread
    void loadAlipayFailure(String failure_msg) {
        ProgressDialogUtil.stopProgressBar();
        isRequest = false;
        showShortToast(failure_msg == null ? Url.error_load : failure_msg);
    }

    /**
     * Asks the server to create an Alipay order for this event; pay_code "alipay" is the only
     * field that differs from the WeChat request.
     */
    @Background
    void getAlipay(String url) {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");

            NameValuePair pairUser_id = new BasicNameValuePair("user_id", user_id);
            NameValuePair pairToken = new BasicNameValuePair("token", token);
            NameValuePair pairEvent_id = new BasicNameValuePair("match_id", event_m_type + "");
            NameValuePair paypairCode = new BasicNameValuePair("pay_code", "alipay");

            // The reply carries the order fields and a server-made signature, consumed by
            // getAlipayResult.
            String payResult = HttpUtil.postByHttpClient(this, url, pairEvent_id, pairUser_id, pairToken, paypairCode);
            Log.i("dawn", "load alipay url = " + url + " event_m_id = " + event_m_type + " user_id = " + user_id + " pay_code = alipay");
            Log.i("hxy", "我是支付宝 = " + payResult);
            if (!StringUtils.isEmpty(payResult)) {
                getAlipayResult(payResult);
            } else {
                // The failure text is whatever message AlipayJson last stored; if it is null,
                // Url.error_load is shown.
                String message = AlipayJson.instance(this).message;
                loadAlipayFailure(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = AlipayJson.instance(this).message;
            loadAlipayFailure(message);
        }
    }

    /**
     * The local payModle shadows the field, so the order-details field stays intact for
     * jumpPaySuccess.
     */
    @UiThread
    void getAlipayResult(String payResult) {
        AlipayModle payModle = AlipayJson.instance(this).readJsonAlipayModle(payResult);
        if (payModle == null) {
            String message = AlipayJson.instance(this).message;
            loadAlipayFailure(message);
        } else {
            try {
                /*启动支付宝支付*/
                String info = getOrderInfo(payModle.getSubject(), payModle.getBody(), payModle.getTotal_fee() + "", payModle.getOut_trade_no(), payModle.getNotify_url(), payModle.getIt_b_pay(), payModle.getPartner(), payModle.getSeller_id(), payModle.getPayment_type() + "", payModle.get_input_charset(), payModle.getService());
                Log.i("hxy", "info = " + info);
                // The signature from the server is attached unchanged; this class does no signing.
                AliPay(info, payModle.getSign());
            } catch (Exception e) {
                e.printStackTrace();
                loadAlipayFailure(Url.error_json);
            }
        }
    }

    /*获取微信支付订单信息,并开始支付*/
    private void loadWXpayData(String url) {
        // The url comes from getWXpayUrl(); with no network, loadWXpayFailure shows
        // Url.no_network.
        if (hasNetWork()) {
            getWXpay(url);
        } else {
            loadWXpayFailure(Url.no_network);
        }
    }

    /**
     * Same effect as loadAlipayFailure: the dialog is stopped, isRequest cleared, and the message
     * or Url.error_load shown.
     */
    @UiThread
    void loadWXpayFailure(String failure_msg) {
        ProgressDialogUtil.stopProgressBar();
        isRequest = false;
        showShortToast(failure_msg == null ? Url.error_load : failure_msg);
    }

    /**
     * Posts user_id, token and match_id for a WeChat prepay order; no pay_code field is sent here.
     */
    @Background
    void getWXpay(String url) {
        try {
            SharedPreferences sp = getSharedPreferences("App_mala", MODE_PRIVATE);
            String token = sp.getString("data_token", "");
            String user_id = sp.getString("data_userId", "");

            NameValuePair pairUser_id = new BasicNameValuePair("user_id", user_id);
            NameValuePair pairToken = new BasicNameValuePair("token", token);
            NameValuePair pairEvent_id = new BasicNameValuePair("match_id", event_m_type + "");

            // The JSON reply holds the prepay fields and signature that getWXpayResult copies into
            // the PayReq.
            String payResult = HttpUtil.postByHttpClient(this, url, pairEvent_id, pairUser_id, pairToken);
            Log.i("dawn", "load wxpay url = " + url + " event_m_id = " + event_m_type + " user_id = " + user_id);
            Log.i("hxy", "我是微信支付 = " + payResult);
            if (!StringUtils.isEmpty(payResult)) {
                getWXpayResult(payResult);
            } else {
                // The shared failure handler shows WXpayJson's last message and clears isRequest.
                String message = WXpayJson.instance(this).message;
                loadAlipayFailure(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = WXpayJson.instance(this).message;
            loadAlipayFailure(message);
        }
    }

    /**
     * Turns the WeChat order reply into a payment request handed to the installed WeChat app.
     */
    @UiThread
    void getWXpayResult(String payResult) {
        WXpayModle payModle = WXpayJson.instance(this).readJsonWXpayModle(payResult);
        if (payModle == null) {
            String message = WXpayJson.instance(this).message;
            loadAlipayFailure(message);
        } else {
            try {
                /*启动微信支付*/
                boolean isPaySupported = wechatMsgApi.isWXAppInstalled();
                // Without WeChat installed, the user is told "未安装微信" and isRequest is cleared.
                if (isPaySupported) {
                    Log.i("dawn", "isWXAppInstalled");
                    // Each PayReq field is copied directly from the server reply; the sign must
                    // match those exact values.
                    wechatRequest.appId = payModle.getAppid();
                    wechatRequest.partnerId = payModle.getPartnerid();
                    wechatRequest.prepayId = payModle.getPrepayid();
                    wechatRequest.packageValue = payModle.getPackage1();
                    wechatRequest.nonceStr = payModle.getNoncestr();
                    wechatRequest.timeStamp = payModle.getTimestamp();
                    wechatRequest.sign = payModle.getSign();
                    // sendReq only hands the request to WeChat; the outcome comes back later
                    // through the "payReceiver" broadcast.
                    wechatMsgApi.sendReq(wechatRequest);
                    // The dialog closes as soon as WeChat is opened, not when payment completes.
                    ProgressDialogUtil.stopProgressBar();
                } else {
                    loadWXpayFailure("未安装微信");
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadWXpayFailure(Url.error_json);
            }
        }
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price, String out_trade_no, String notifyURI, String it_b_pay, String partner, String seller, String payment_type, String _input_charset, String service) {

        /*签约合作者身份ID*/
        String orderInfo = "partner=" + "\"" + partner + "\"";
        /*签约卖家支付宝账号*/
        orderInfo += "&seller_id=" + "\"" + seller + "\"";
        /*商户网站唯一订单号*/
        orderInfo += "&out_trade_no=" + "\"" + out_trade_no + "\"";
        /*商品名称*/
        orderInfo += "&subject=" + "\"" + subject + "\"";
        /*商品描述*/
        orderInfo += "&body=" + "\"" + body + "\"";
        /*商品金额*/
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        /*服务器异步通知页面路径*/
        orderInfo += "&notify_url=" + "\"" + notifyURI + "\"";
        /*接口名称*/
        orderInfo += "&service=" + "\"" + service + "\"";
        /*支付类型*/
        orderInfo += "&payment_type=" + "\"" + payment_type + "\"";
        // Every value is wrapped in double quotes and joined with &, so partner P and seller S
        // begin the string as partner="P"&seller_id="S".
        orderInfo += "&_input_charset=" + "\"" + _input_charset + "\"";
        /*未付款交易的超时时间*/
        orderInfo += "&it_b_pay=" + "\"" + it_b_pay + "\"";
        // The string is still unsigned here; AliPay appends the sign and sign_type fields.
        return orderInfo;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // Produces sign_type="RSA", the last field of the final Alipay payload.
        return "sign_type=" + "\"" + "RSA" + "\"";
    }

    /**
     * Set in init and checked in onDestroy before unregistering.
     */
    PayReceiver payReceiver;
    /**
     * 支付宝支付业务
     */
    public void AliPay(String info, String sign) {
        final String payInfo = info + "&sign=\"" + sign + "\"&" + getSignType();
        Log.i("dawn", " pay info = " + payInfo);

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // The second argument to pay is passed as true; the returned result string is what
                // PayResult parses.
                String result = alipay.pay(payInfo, true);
                // Because getAliPayResult is a UI-thread method, this call from the worker thread
                // posts to the main thread.
                getAliPayResult(result);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread after pay has returned, closing the dialog opened for
                // the order request.
                ProgressDialogUtil.stopProgressBar();
            }
        }.execute();
    }

    @UiThread
    void getAliPayResult(String result) {
        // PayResult splits the SDK result string into its result and resultStatus parts.
        PayResult payResult = new PayResult(result);
        // 支付结果解析
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();

        Log.e("dawn", "result info = " + resultInfo);
        Log.e("dawn", "result status = " + resultStatus);

        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Only status 9000 leads to the success screen.
            Toast.makeText(ActivityPay.this, "支付成功", Toast.LENGTH_SHORT).show();
            jumpPaySuccess();
        } else {
            // "8000"代表支付结果确认中
            if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(ActivityPay.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
            } else {
                // 其他值判断为支付失败
                Toast.makeText(ActivityPay.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }

        // Cleared after every outcome so another payment attempt is possible.
        isRequest = false;
    }

    /**
     * Closes the event-details and personal-information screens if they are still open, opens the
     * registration-success screen, then finishes itself.
     */
    public void jumpPaySuccess(){
        /*公用Activity非空，finish掉*/
        if(ActivityEventDetails.activity != null && !ActivityEventDetails.activity.isFinishing()){
            ActivityEventDetails.activity.finish();
        }
        if(ActivitySubmittedPersonalInformation.activity != null && !ActivitySubmittedPersonalInformation.activity.isFinishing()){
            ActivitySubmittedPersonalInformation.activity.finish();
        }
        Bundle bundle = new Bundle();
        // Passes the order-details model, not the Alipay or WeChat order reply.
        bundle.putSerializable("payModle", payModle);
        openActivity(ActivitySuccessfulRegistration_.class, bundle, 0);
        // Finishing after openActivity removes this screen from the back stack.
        finish();
    }

    /**
     * Unregisters the receiver registered in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(payReceiver != null){
            unregisterReceiver(payReceiver);
        }
    }

    /**
     * Inner class, so its handler updates this activity's isRequest and can call jumpPaySuccess
     * directly.
     */
    class PayReceiver extends BroadcastReceiver{
        Context context;
        @Override
        public void onReceive(Context context, Intent intent) {
            this.context = context;
            if(intent != null){
                // A missing "command" extra yields -1, which matches neither case, so the
                // broadcast is ignored.
                int command = intent.getIntExtra("command", -1);
                switch (command){
                    /*支付成功*/
                    case 65541: {
                        // The case marked as payment success clears the flag and opens the success
                        // screen.
                        isRequest = false;
                        jumpPaySuccess();
                    }break;

                    /*支付失败*/
                    case 65542: {
                        // The case marked as payment failure only clears the flag; no message is
                        // shown to the user.
                        isRequest = false;
                    }break;
                }
            }
        }
    }

}
