/*
 * Records a share outcome as an int channel and a boolean result; Gson's SerializedName maps the
 * JSON keys channel and result, and the fields are also public.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class H5ShareResult implements Serializable {


    @SerializedName("channel")
    public int channel;
    @SerializedName("result")
    public boolean result;


    public int getChannel() {
        return channel;
    }

    public boolean isResult() {
        return result;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
