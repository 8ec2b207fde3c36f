/*
 * Request attachment under command id 135 that carries a message session id and an int status;
 * both are set only by the constructor, since the class has no setters or getters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(135)
public class MsgStatisticsAttachment extends YsfAttachmentBase {

    @JsonField("msgSessionId")
    private String msgSessionId;

    @JsonField("status")
    private int status;

    public MsgStatisticsAttachment(String msgSessionId, int status) {
        this.msgSessionId = msgSessionId;
        this.status = status;
    }
}
