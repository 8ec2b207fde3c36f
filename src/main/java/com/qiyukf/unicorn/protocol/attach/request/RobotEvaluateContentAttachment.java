/*
 * Write-only request attachment under command id 66 that holds evaluation text, an evaluation tag
 * and a client message id, each set through its own setter.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(66)
public class RobotEvaluateContentAttachment extends YsfAttachmentBase {

    @JsonField("evaluation_content")
    private String evaluationContent;

    @JsonField("evaluation_tag")
    private String evaluationTag;

    @JsonField("msgidClient")
    private String msgIdClient;

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public void setEvaluationTag(String evaluationTag) {
        this.evaluationTag = evaluationTag;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
