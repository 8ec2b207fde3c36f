/*
 * Holds the single decoded value of a command-87 attachment, exposed read-only.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(87)
public class LeaveMsgRequestSuccessAttachment extends YsfAttachmentBase {

    /**
     * Filled from the "auditResult" key and returned unchanged by getResult.
     */
    @JsonField("auditResult")
    private int result;

    public int getResult() {
        return result;
    }
}
