/*
 * Holds the reply to a work sheet evaluation, command id 3003, with a code, a message, a result
 * value and the sheet id read from their JSON keys. It exposes them through getters only and adds
 * no parsing of its own.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(3003)
public class WorkSheetEvaluationNotifyAttachment extends YsfAttachmentBase {

    @JsonField("code")
    private int code;

    @JsonField("message")
    private String message;

    @JsonField("result")
    private int result;

    @JsonField("id")
    private long id;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public long getId() {
        return id;
    }
}
