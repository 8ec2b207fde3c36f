/*
 * Holds the reply to an unread message request, command id 701, carrying only an access token read
 * from the "accessToken" key.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(701)
public class UnReadMessageResponseAttachment extends YsfAttachmentBase {

    @JsonField("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
