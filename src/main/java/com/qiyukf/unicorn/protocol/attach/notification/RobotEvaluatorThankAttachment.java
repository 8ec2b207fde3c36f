/*
 * Holds a message text and a session id for command 10102.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10102)
public class RobotEvaluatorThankAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;
    /**
     * The JSON key is the all-lowercase "sessionid", unlike the "sessionId" key used by the other
     * attachments here, so changing it would stop this value from being read.
     */
    @JsonField("sessionid")
    private long sessionId;

    public String getMessage() {
        return this.message;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
