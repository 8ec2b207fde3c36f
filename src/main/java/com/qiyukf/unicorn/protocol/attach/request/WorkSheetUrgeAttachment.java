/*
 * Request for command id 11054 naming one work sheet by id, plus a source type string. Both are
 * set through setters with no validation.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11054)
public class WorkSheetUrgeAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType;    // 来源类型

    /**
     * A primitive long, so it reads 0 until setId runs.
     */
    @JsonField("id")
    private long id;    // 工单id

    public String getFromType() {
        return fromType;
    }

    public long getId() {
        return id;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setId(long id) {
        this.id = id;
    }
}
