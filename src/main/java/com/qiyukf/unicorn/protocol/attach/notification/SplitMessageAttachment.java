/*
 * Holds one received piece of a message that was split into parts, command id 405, with offline
 * set to false. Each piece names the original message id and type. It also carries the split id
 * shared by all its parts, the total count, its own index and its slice of content. The class has
 * getters only and no setters.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 收到的平台拆包消息
 */
@CmdId(value = 405, offline = false)
public class SplitMessageAttachment extends YsfAttachmentBase {

    @JsonField("msg_id")
    private String msgId;               // 原始消息ID

    @JsonField("msg_type")
    private int msgType;                // 原始消息类型

    @JsonField("split_id")
    private String splitId;             // 本次拆包ID

    @JsonField("split_count")
    private int splitCount;             // 拆包总数

    @JsonField("split_index")
    private int splitIndex;             // 拆包序号

    @JsonField("split_content")
    private String splitContent;        // 拆包内容

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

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
}
