/*
 * Describes one piece of an outgoing message split into parts, command id 406. It carries the
 * split id, total count, index and content. Unlike the received form, it has setters, so a caller
 * can fill each piece field by field. It carries no original message id or type.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(406)
public class SplitSendMessageAttachment extends YsfAttachmentBase {

    @JsonField("split_id")
    private String splitId;             // 本次拆包ID

    @JsonField("split_count")
    private int splitCount;             // 拆包总数

    @JsonField("split_index")
    private int splitIndex;             // 拆包序号

    @JsonField("split_content")
    private String splitContent;        // 拆包内容

    public String getSplitId() {
        return splitId;
    }

    public int getSplitCount() {
        return splitCount;
    }

    public int getSplitIndex() {
        return splitIndex;
    }

    public String getSplitContent() {
        return splitContent;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public void setSplitCount(int splitCount) {
        this.splitCount = splitCount;
    }

    public void setSplitIndex(int splitIndex) {
        this.splitIndex = splitIndex;
    }

    public void setSplitContent(String splitContent) {
        this.splitContent = splitContent;
    }
}
