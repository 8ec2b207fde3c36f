/*
 * Request attachment under command id 16 that holds only a device id, keyed as lowercase deviceid.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(16)
public class QueryQueueAttachment extends YsfAttachmentBase {

    @JsonField("deviceid")
    private String deviceId;

    /**
     * No constructor sets it, so deviceId stays null until this is called.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
