/*
 * Holds a session configuration notice, command id 23. It carries the session id, an integer
 * switch and a float sending rate, read from the "sessionid", "switch" and "sendingRate" keys. The
 * class only stores these values and gives them no meaning.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(23)
public class SessionConfigAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    /**
     * Named configSwitch because switch is a Java keyword; the JSON key is still "switch".
     */
    @JsonField("switch")
    private int configSwitch;

    @JsonField("sendingRate")
    private float sendingRate;

    public int getConfigSwitch() {
        return configSwitch;
    }

    public float getSendingRate() {
        return sendingRate;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setConfigSwitch(int configSwitch) {
        this.configSwitch = configSwitch;
    }

    public void setSendingRate(float sendingRate) {
        this.sendingRate = sendingRate;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

}
