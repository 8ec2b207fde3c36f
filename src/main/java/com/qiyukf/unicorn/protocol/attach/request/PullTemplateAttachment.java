/*
 * Constructor-only request attachment under command id 133 that carries a device id and a message
 * id.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(133)
public class PullTemplateAttachment extends YsfAttachmentBase {

    /**
     * 设备唯一的Id
     */
    @JsonField("deviceid")
    private String deviceId;

    /**
     * The device id above is keyed as lowercase deviceid, so renaming the field leaves its key
     * unchanged.
     */
    @JsonField("msgId")
    private long msgId;

    public PullTemplateAttachment(String deviceId, long msgId) {
        this.deviceId = deviceId;
        this.msgId = msgId;
    }
}
