/*
 * Outgoing attachment sent under command id 204. It carries a target, a params string and a
 * template id, set through the setters and mapped to the JSON keys given by each JsonField
 * annotation.
 */
package com.qiyukf.unicorn.protocol.attach.bot;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(204)
public class RequestNotificationAttachment extends YsfAttachmentBase {

    @JsonField("target")
    private String target;

    @JsonField("params")
    private String params;

    @JsonField("templateId")
    private String templateId;

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
