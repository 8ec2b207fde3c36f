/*
 * Requests a new work sheet for command id 11046, giving the session id and the template id to
 * create it from. Both are primitive longs, so each reads as 0 until its setter is called.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11046)
public class WorkSheetCreateRequestAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionid;

    @JsonField("templateId")
    private long templateId;

    public long getSessionid() {
        return sessionid;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
