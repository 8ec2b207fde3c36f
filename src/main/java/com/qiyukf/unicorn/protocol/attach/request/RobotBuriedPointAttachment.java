/*
 * Mutable request attachment under command id 220 that holds a type, a question id, a template id,
 * a title, a session id and an operation type, all set and read through plain accessors.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(220)
public class RobotBuriedPointAttachment extends YsfAttachmentBase {

    @JsonField("type")
    private int type;

    @JsonField("questionId")
    private long questionId;

    @JsonField("templateId")
    private long templateId;

    @JsonField("title")
    private String title;

    /**
     * The session id is keyed as lowercase sessionid, and the operation type below as
     * operate_type, so neither key follows its field name.
     */
    @JsonField("sessionid")
    private long sessionId;

    /**
     * This starts at 1, so an instance whose setOperateType is never called still holds 1 rather
     * than 0; type, questionId and templateId have no such default and stay 0.
     */
    @JsonField("operate_type")
    private int operateType = 1;

    public int getOperateType() {
        return this.operateType;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public long getTemplateId() {
        return this.templateId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
