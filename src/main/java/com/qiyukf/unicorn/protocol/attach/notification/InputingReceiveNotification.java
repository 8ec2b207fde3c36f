/*
 * Holds the session id decoded from the "sessionid" key of a command-59 attachment, exposed
 * read-only.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(59)
public class InputingReceiveNotification extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionid;

    public long getSessionid() {
        return sessionid;
    }
}
