/*
 * Fetches a work sheet template for command id 11035 by template id within a session. It carries
 * two int flags, needRelationFilter and needCascadeDetail.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11035)
public class WorkSheetRequestTmpAttachment extends YsfAttachmentBase {

    @JsonField("templateId")
    private long templateId;

    /**
     * Both flags are plain ints with no range check, and they read 0 until their setters run.
     */
    @JsonField("needRelationFilter")
    private int needRelationFilter;

    @JsonField("needCascadeDetail")
    private int needCascadeDetail;

    /**
     * The key is the lowercase sessionid, matching WorkSheetCreateRequestAttachment.
     */
    @JsonField("sessionid")
    private long sessionid;

    public int getNeedCascadeDetail() {
        return needCascadeDetail;
    }

    public int getNeedRelationFilter() {
        return needRelationFilter;
    }

    public long getSessionid() {
        return sessionid;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setNeedCascadeDetail(int needCascadeDetail) {
        this.needCascadeDetail = needCascadeDetail;
    }

    public void setNeedRelationFilter(int needRelationFilter) {
        this.needRelationFilter = needRelationFilter;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
