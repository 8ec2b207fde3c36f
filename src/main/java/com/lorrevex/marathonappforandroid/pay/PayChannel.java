/*
 * Lists the payment channels, with NONE as the no-channel choice.
 */
package com.lorrevex.marathonappforandroid.pay;

public enum PayChannel {
    NONE,
    ALIPAY,
    WECHAT,
    CMB,
    UNIONPAY,
    UNIONSEPAY,
    FQLPAY,
    ABC,//农行支付
    BOC //中行支付
}
