/*
 * Request attachment under command id 11059 that carries a single session id under the key
 * sessionid.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11059)
public class RequestEvaluationAttachment extends YsfAttachmentBase {

    /**
     * This is a boxed Long, so it stays null rather than 0 until setSessionid is called.
     */
    @JsonField("sessionid")
    private Long sessionid;

    public void setSessionid(Long sessionid) {
        this.sessionid = sessionid;
    }
}
