/*
 * Holds Alipay order parameters as Gson reads or writes them, each annotated field matching the
 * snake_case JSON key shown, so Java field names can change without affecting the JSON.
 */
package com.lorrevex.marathonappforandroid.model.pay;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class Alipay extends BaseModel {

    @SerializedName("it_b_pay")
    public String itBPay;

    @SerializedName("notify_url")
    public String notifyUrl;

    public String body;

    @SerializedName("_input_charset")
    public String inputCharset;

    public String subject;

    public String service;

    public String partner;

    public String sign;

    @SerializedName("out_trade_no")
    public String outTradeNo;

    @SerializedName("total_fee")
    public String totalFee;

    /**
     * An int, so a non-numeric payment_type value makes Gson parsing fail.
     */
    @SerializedName("payment_type")
    public int paymentType;

    @SerializedName("seller_id")
    public String sellerId;
}
