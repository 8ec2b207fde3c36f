/*
 * Represents a session timeout notice, command id 70. It carries the session id, plain and rich
 * message text, and a timestamp. getContent returns the plain message, and countToUnread always
 * returns true, so this notice is counted as unread.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(70)
public class SessionTimeoutAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("message")
    private String message;

    @JsonField("richmessage")
    private String richmessage;

    @JsonField("timestamp")
    private long timestamp;

    public long getSessionId() {
        return sessionId;
    }

    public String getMessage() {
        return message;
    }

    public String getRichmessage() {
        return richmessage;
    }

    @Override
    public String getContent() {
        return message;
    }

    @Override
    public boolean countToUnread() {
        return true;
    }

}
