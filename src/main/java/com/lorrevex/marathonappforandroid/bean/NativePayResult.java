/*
 * Serializable holder for a result string and an int channel. Both fields are public, so the
 * accessors are not the only way in.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;

public class NativePayResult implements Serializable {
    public String result;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int channel;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
