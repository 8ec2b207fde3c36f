/*
 * Query for a user's work sheets under command id 11050. It is filtered by account id, status,
 * template ids and template name, and carries the sortBy and order strings, a source type, a
 * session id and a version. Every field is a plain value set by its setter, and none has a
 * default. Unset strings and the list stay null, and sessionId stays 0.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

import java.util.List;

@CmdId(11050)
public class SelectUserWorkSheetAttachment extends YsfAttachmentBase{

    @JsonField("accId")
    private String accId;   // 所属用户accId

    @JsonField("fromType")
    private String fromType;    // 来源类型

    @JsonField("sessionid")
    private long sessionId;     // 会话id

    @JsonField("status")
    private String status;  // 工单状态

    /**
     * Holds the caller's list by reference, because setTemplateIds does not copy it; later changes
     * to that list show up here.
     */
    @JsonField("templateIds")
    private List<Long> templateIds;     // 基础工单列表

    @JsonField("templateName")
    private String templateName;    // 基础工单类型名

    /**
     * The version is a String here, while RunUIConfigRequestAttachment keeps it as an int.
     */
    @JsonField("version")
    private String version;

    /**
     * Both sortBy and order are free strings passed through unchecked; this class defines no
     * allowed values for them.
     */
    @JsonField("sortBy")
    private String sortBy;

    @JsonField("order")
    private String order;

    public String getAccId() {
        return accId;
    }

    public String getFromType() {
        return fromType;
    }

    public String getOrder() {
        return order;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getStatus() {
        return status;
    }

    public List<Long> getTemplateIds() {
        return templateIds;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getVersion() {
        return version;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateIds(List<Long> templateIds) {
        this.templateIds = templateIds;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
