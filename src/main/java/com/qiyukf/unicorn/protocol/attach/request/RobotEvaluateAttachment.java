/*
 * Write-only request attachment under command id 64 that holds an int evaluation and a client
 * message id, each set through its own setter.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(64)
public class RobotEvaluateAttachment extends YsfAttachmentBase {

    @JsonField("evaluation")
    private int evaluation;

    /**
     * Keyed as msgidClient, whose casing differs from the field name, so renaming the field does
     * not change the key.
     */
    @JsonField("msgidClient")
    private String msgIdClient;

    public void setEvaluation(int evaluation) {
        this.evaluation = evaluation;
    }

    public void setMsgIdClient(String msgIdClient) {
        this.msgIdClient = msgIdClient;
    }
}
