/*
 * Drives one checkout, from choosing a channel to reporting the outcome. A caller builds it with
 * init, optionally sets channels, amount, order and listen, then calls start, which shows a
 * PayDialog. The dialog calls back payWith, and startPay fetches that channel's payment data from
 * the server on an IO thread, observes it on the main thread and hands it to the matching
 * CheckoutHandler. Each handler is given this object as its CheckoutInvoker, so a boolean outcome
 * comes back through onCheckoutResultReceived and reaches the PayResultListener together with
 * currentChannel. Call finish to unregister the broadcast receivers that handlers set up when they
 * are constructed.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.AliPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.CMBPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.UnionPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.WechatPayInfoBean;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.PayDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * 支付工具类，封装了支付流程。支付步骤为：创建pay kit。指定支付渠道（默认是支付宝和微信）。指定要支付的金额（单位是分）。指定要支付的订单ID。开始支付
 */
public class PayKit implements PayDialog.PaySelectionListener, CheckoutInvoker {
    //支持的支付渠道
    public PayChannel[] channels = new PayChannel[]{PayChannel.ALIPAY, PayChannel.WECHAT};

    /**
     * Sent unchanged to every server call in startPay; payWith refuses to start while it is null
     * or empty.
     */
    public String orderId; //要支付的订单ID
    public Context context; //用于显示UI的Context
    /**
     * Held in cents and used only by start, which divides it by 100 to build the dialog's confirm
     * text.
     */
    public float amount; //要支付的金额
    /**
     * Set at the beginning of each startPay call and passed to the listener by notifySuccess and
     * notifyFailure; it stays null until a payment is started.
     */
    public PayChannel currentChannel; //当前使用的通道
    /**
     * May be null, in which case results are dropped without any notice.
     */
    public PayResultListener resultListener; //执行结果监听

    /**
     * All five handlers are built here, so constructing a PayKit already registers the receivers
     * that the WeChat, UnionPay and SE pay handlers create in their constructors; pair it with
     * finish. The handler fields are declared at the end of the class.
     */
    public PayKit(Context ctx) {
        context = ctx;
        alipayHandler = new AlipayCheckoutHandler(ctx, this);
        wechatHandler = new WechatCheckoutHandler(context, this);
        cmbHandler = new CMBCheckoutHandler(context, this);
        unionpayHandler = new UnionpayCheckoutHandler(context, this);
        unionSePayHandler = new UnionSEpayCheckoutHandler(context, this);
    }

    /**
     * Returns null instead of throwing when ctx is null, so callers must check the result before
     * chaining.
     */
    public static PayKit init(Context ctx) {
        if (ctx == null) return null;
        return new PayKit(ctx);
    }

    /**
     * 设置支付渠道
     *
     * @param channels 要支付的渠道
     * @return PayKit
     */
    public PayKit channels(PayChannel... channels) {
        // A null or empty argument keeps the current list, which by default is Alipay then WeChat.
        if (channels != null && channels.length > 0) {
            this.channels = channels;
        }
        return this;
    }

    /**
     * 设置要支付的金额，单位是分
     *
     * @param amount 要支付的金额，单位是分
     * @return PayKit
     */
    public PayKit amount(float amount) {
        this.amount = amount;
        return this;
    }

    /**
     * 设置要支付的订单
     *
     * @param orderId 要支付的订单
     * @return PayKit
     */
    public PayKit order(String orderId) {
        this.orderId = orderId;
        return this;
    }

    /**
     * Unregisters the WeChat, Union Pay and SE pay handlers' receivers, using the given context.
     */
    public void finish(Context activity) {
        // The Alipay and CMB handlers are not finished here. Pass the context the PayKit was built
        // with, because a receiver can only be unregistered from the context it was registered on.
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

    public final void dismissLoading() {
        // Loading UI is shown and hidden only when the context is a BaseActivity; with any other
        // context this call and showLoading do nothing.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
    }

    public final void notifySuccess() {
        if (resultListener != null)
            resultListener.payFinished(currentChannel, true);
    }

    public final void notifyFailure() {
        if (resultListener != null)
            resultListener.payFinished(currentChannel, false);
    }

    /**
     * Every branch below first shows loading, and every server callback hides it again before
     * acting, so the indicator covers the whole network round trip. Replies are observed on the
     * main thread because the callbacks touch UI such as the loading indicator and toasts.
     */
    public final void startPay(PayChannel channel) {
        currentChannel = channel;
        showLoading();
        if (channel == PayChannel.ALIPAY) {
            // Alipay: the server returns a signed order string; if it is missing or the handler's
            // canHandle rejects it, failure is reported and checkout never opens.
            HttpUtils.createService().getAlipayPayInfo(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<AliPayInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(AliPayInfoBean aliPayInfoBean) {
                            dismissLoading();
                            if (aliPayInfoBean != null && alipayHandler.canHandle(aliPayInfoBean.getSign())) {
                                alipayHandler.startCheckout(aliPayInfoBean.getSign());
                            } else {
                                notifyFailure();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or server error shows a parsed message and reports
                            // failure; every branch below repeats this pattern.
                            dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyFailure();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else if (channel == PayChannel.WECHAT) {
            // Checked before any request, so no order data is fetched when WeChat cannot be
            // opened; loading is dismissed and a toast explains why.
            if (!WXManager.getInstance().isWXAppInstalled()) {
                dismissLoading();
                ToastUtil.showToast(R.string.pay_no_wechat);
            } else {
                HttpUtils.createService().getWechatPayInfo(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<WechatPayInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(WechatPayInfoBean payReq) {
                                dismissLoading();
                                if (payReq != null) {
                                    // Copies the server fields into the WeChat SDK request. PayReq
                                    // holds timeStamp as a string, so the number is converted with
                                    // String.valueOf, e.g. 1234 becomes "1234".
                                    PayReq req = new PayReq();
                                    req.appId = payReq.getAppid();
                                    req.partnerId = payReq.getPartnerid();
                                    req.prepayId = payReq.getPrepayid();
                                    req.packageValue = payReq.getPayPackage();
                                    req.nonceStr = payReq.getNoncestr();
                                    req.timeStamp = String.valueOf(payReq.getTimestamp());
                                    req.sign = payReq.getSign();
                                    // WechatCheckoutHandler.canHandle always returns false, so
                                    // this branch skips the canHandle check the other channels
                                    // make and calls startCheckout directly.
                                    wechatHandler.startCheckout(req);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                notifyFailure();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

        }else if (channel == PayChannel.CMB) {
            //判断是否有招行APP
            if (cmbHandler.isCMBAppInstalled(context)) {
                // CMB: with the bank's app installed the server signs an app payment, otherwise it
                // signs the HTML5 flow. Both replies are checked with canHandle on getValue and
                // then go to the same handler.
                HttpUtils.createService().cmbAppSign(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CMBPayInfoBean cmbPayInfoBean) {
                                dismissLoading();
                                if (cmbPayInfoBean != null && cmbHandler.canHandle(cmbPayInfoBean.getValue())) {
                                    cmbHandler.startCheckout(cmbPayInfoBean);
                                } else {
                                    notifyFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                notifyFailure();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            } else {    //HTML5版本使用
                // Signature request for the HTML5 flow; its reply is handled exactly like the app
                // branch above.
                HttpUtils.createService().cmbH5Sign(orderId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CMBPayInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(CMBPayInfoBean cmbPayInfoBean) {
                                dismissLoading();
                                if (cmbPayInfoBean != null && cmbHandler.canHandle(cmbPayInfoBean.getValue())) {
                                    cmbHandler.startCheckout(cmbPayInfoBean);
                                } else {
                                    notifyFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                                notifyFailure();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

        }else if (channel == PayChannel.UNIONPAY) {       //银联支付
            // UnionPay: the server returns a transaction number, read with getTn, and the handler
            // only requires it to be non-empty.
            HttpUtils.createService().unionpayAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UnionPayInfoBean unionPayInfoBean) {
                            dismissLoading();
                            if (unionPayInfoBean != null && unionpayHandler.canHandle(unionPayInfoBean.getTn())) {
                                unionpayHandler.startCheckout(unionPayInfoBean);
                            } else {
                                notifyFailure();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyFailure();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }else if (channel == PayChannel.UNIONSEPAY) {       //银联闪付
            // SE pay uses the same server call as plain UnionPay; only the handler differs, and
            // that handler adds the secure-element type when it starts the payment.
            HttpUtils.createService().unionpayAppSign(orderId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UnionPayInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UnionPayInfoBean unionPayInfoBean) {
                            dismissLoading();
                            if (unionPayInfoBean != null && unionSePayHandler.canHandle(unionPayInfoBean.getTn())) {
                                unionSePayHandler.startCheckout(unionPayInfoBean);
                            } else {
                                notifyFailure();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                            notifyFailure();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public final void showLoading() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoading();
        }
    }

    /**
     * 设置支付结果监听器
     *
     * @param listener 支付结果监听器
     * @return PayKit
     */
    public PayKit listen(PayResultListener listener) {
        // Replaces any earlier listener; passing null turns result delivery off.
        resultListener = listener;
        return this;
    }

    /**
     * 开始支付，支付支持渠道选择
     */
    public void start() {
        // The public field can still be set to null or empty directly, and then no dialog appears
        // at all.
        if (channels == null || channels.length == 0)
            return;
        PayChannel defaultChannel = channels[0];
        // Converts cents to whole units for display: an amount of 1999 becomes 19.99, formatted
        // with the dialog_pay_format string under the device locale.
        String value = String.format(Locale.getDefault(), context.getString(R.string.dialog_pay_format), amount/100f);
        PayDialog payDialog = new PayDialog(context);
        // The dialog reports the pressed button back through payWith, offers only the configured
        // channels and preselects the first one.
        payDialog.confirmText(value)
                .reportTo(this)
                .enableChannels(channels)
                .selectChannel(defaultChannel)
                .show();
    }

    @Override
    public void onCheckoutResultReceived(boolean success) {
        // Receives the boolean outcome a handler reports through CheckoutInvoker and maps it onto
        // notifySuccess or notifyFailure.
        if (!success) {
            notifyFailure();
        } else {
            notifySuccess();
        }
    }

    /**
     * 回调，按下支付按钮
     */
    @Override
    public void payWith(PayChannel channel) {
        // Returns without any feedback when no channel is chosen or no order is set; no loading is
        // shown and the listener is not called.
        if (channel == PayChannel.NONE) return;

        //没有设置订单直接闪
        if (TextUtils.isEmpty(orderId)) return;

        startPay(channel);
    }

    /**
     * Nothing is done when a request goes out; only the final result is acted on.
     */
    @Override
    public void onCheckoutRequestSent() {
    }

    //支付宝处理器
    public AlipayCheckoutHandler alipayHandler;
    //微信处理器
    public WechatCheckoutHandler wechatHandler;
    //招行处理器
    public CMBCheckoutHandler cmbHandler;
    //银联处理器
    public UnionpayCheckoutHandler unionpayHandler;
    //银联闪付处理器
    public UnionSEpayCheckoutHandler unionSePayHandler;

    /**
     * 支付结果监听器
     */
    @FunctionalInterface
    public interface PayResultListener {
        /**
         * channel is the value stored by startPay. success is false for server errors, rejected
         * payment data and failed checkouts; a cancel in the WeChat or UnionPay receivers does not
         * call this at all.
         */
        void payFinished(PayChannel channel, boolean success);
    }

}
