/*
 * Carries a command 10107 notification with two JSON-mapped fields, a session id and an evaluated
 * flag. The session counts as still open to evaluation only while that flag is 0.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(10107)
public class RobotMandatoryEvaluationAttachment extends YsfAttachmentBase {
    @JsonField("sessionid")
    private long sessionid;
    @JsonField("evaluated")
    private int evaluated;

    public int getEvaluated() {
        return evaluated;
    }

    public long getSessionid() {
        return sessionid;
    }

    /**
     * Any nonzero evaluated value makes this false, not only 1.
     */
    public boolean isCanEvaluate() {
        return evaluated == 0;
    }

    public void setEvaluated(int evaluated) {
        this.evaluated = evaluated;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }
}
