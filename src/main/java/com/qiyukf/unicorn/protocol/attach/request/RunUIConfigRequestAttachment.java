/*
 * Request body for command id 33. It holds the app package name under the key bundleid, plus a
 * source type, a session id, a version and a template id, all filled through setters.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(33)
public class RunUIConfigRequestAttachment extends YsfAttachmentBase {

    @JsonField("bundleid")
    private String packageName;

    /**
     * Defaults to "Android", so setFromType is only needed for a different source.
     */
    @JsonField("fromType")
    private String fromType = "Android";     // 来源类型

    /**
     * A boxed Long, so it stays null until setSessionid is called, unlike the primitive fields,
     * which start at zero.
     */
    @JsonField("sessionid")
    private Long sessionid;     // 会话id

    /**
     * Write-only here: it has a setter but no getter.
     */
    @JsonField("version")
    private int version;

    @JsonField("templateId")
    private long templateId = 0L;

    public String getFromType() {
        return fromType;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getSessionid() {
        return sessionid;
    }

    /**
     * Autoboxes the primitive templateId, so it never returns null and gives 0 when unset.
     */
    public Long getTemplateId() {
        return templateId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSessionid(Long sessionid) {
        this.sessionid = sessionid;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
