package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11135)
public class RequestMsgWithdrawalAttachment extends YsfAttachmentBase {

    @JsonField("msgidClient")
    private String msgidClient;

    @JsonField("sessionid")
    private String sessionid;

    /**
     * Returns the combined session#id value, not the id that was passed to the setter.
     */
    public String getMsgidClient() {
        return this.msgidClient;
    }

    public String getSessionid() {
        return this.sessionid;
    }

    // The client message id is prefixed with the session id, so setSessionid must be called first
    public void setMsgidClient(String msgId) {
        // Example: sessionid "12" and msgId "abc" give "12#abc"; if no session is set yet, the
        // result is "null#abc".
        this.msgidClient = this.sessionid + "#" + msgId;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
