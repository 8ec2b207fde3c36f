/*
 * Pays through the bank app when it is installed, by opening the bean's URL with name=value
 * appended. Otherwise it hands the URL and the name=value body to Navigator.startCMBPay. The
 * result comes back outside this class, so handleCheckoutResult always gives ASYNC_NOTIFY.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.CMBPayInfoBean;
import com.lorrevex.marathonappforandroid.util.Navigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import logging.Logger;

/**
 * 招商银行支付回调处理
 */

public class CMBCheckoutHandler extends CheckoutHandler<CMBPayInfoBean> {

    public CMBCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
    }

    @Override
    public boolean canHandle(String orderInfo) {
        return !TextUtils.isEmpty(orderInfo);
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context context, String resultStatus) {
        return CheckoutResult.ASYNC_NOTIFY;
    }

    /**
     * 判断是否安装招行
     */
    public boolean isCMBAppInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                                 .getPackageInfo("cmb.pb", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }


    @Override
    public String doCheckout(Context context, CMBPayInfoBean cmbPayinfoBean) {
        try {
            // Encodes the value in place on the bean, so a second doCheckout with the same bean
            // encodes it again: "a b" becomes "a+b", then "a%2Bb".
            cmbPayinfoBean.setValue(URLEncoder.encode(cmbPayinfoBean.getValue(), "utf-8"));
            if (isCMBAppInstalled(context)) {
                //指定应用跳转
                String url = cmbPayinfoBean.getUrl() + "&" + cmbPayinfoBean.getName() + "=" + cmbPayinfoBean.getValue();
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction("android.intent.action.VIEW");
                context.startActivity(intent);
            } else {
                //H5支付跳转
                String url = cmbPayinfoBean.getUrl();
                String body = cmbPayinfoBean.getName() + "=" + cmbPayinfoBean.getValue();
                // The same name=value text goes to the H5 page as bytes rather than in the URL.
                Navigator.startCMBPay(context, url, body.getBytes());
            }
        } catch (UnsupportedEncodingException exception) {
            // Only URLEncoder.encode throws this; the exception is logged, nothing is launched and
            // "" is returned.
            Logger.logException(exception);
        }
        return "";
    }

}
