/*
 * Carries WeChat payment parameters read or written through Gson.
 */
package com.lorrevex.marathonappforandroid.model.pay;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class WeChat extends BaseModel {

    public String appid;
    public String noncestr;
    public int result;

    /**
     * package is a Java keyword, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;

    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
}
