/*
 * Request attachment under command id 11124 that holds an app key, a device id, a foreign id and a
 * session id, each read and written through plain accessors.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11124)
public class RequestEvaluatorAgainCancelAttachment extends YsfAttachmentBase {

    /**
     * 企业AppKey
     */
    @JsonField("appkey")
    private String appkey;

    /**
     * 设备唯一的Id
     */
    @JsonField("deviceId")
    private String deviceId;

    /**
     * 第三方ID
     */
    @JsonField("foreignId")
    private String foreignId;

    /**
     * 会话ID
     */
    @JsonField("sessionId")
    private long sessionId;

    /**
     * The accessors spell it AppKey while the field and its key are appkey, so a search for one
     * spelling will miss the other.
     */
    public String getAppKey() {
        return this.appkey;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getForeignId() {
        return this.foreignId;
    }

    /**
     * sessionId is a primitive long, so it reads 0 until setSessionId is called.
     */
    public long getSessionId() {
        return this.sessionId;
    }

    public void setAppKey(String appkey) {
        this.appkey = appkey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setForeignId(String foreignId) {
        this.foreignId = foreignId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
