/*
 * Leave-session message for command 5, whose only payload is the device id set through
 * setDeviceId.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * <pre>
 * 离开会话消息
 * </pre>
 */
@CmdId(5)
public class LeaveSessionAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
