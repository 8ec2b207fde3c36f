/*
 * The user's answer for command id 11095, carrying an availability flag and the session id.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11095)
public class VideoUserAnswerAttachment extends YsfAttachmentBase {

    /**
     * Starts true, so a request built without setAvailable reports available.
     */
    @JsonField("available")
    private boolean available = true;

    /**
     * A String here, unlike the long session ids of the other requests in this package.
     */
    @JsonField("sessionid")
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
