/*
 * Request attachment under command id 501 whose only field, the device id, is filled in from
 * AccountStore.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.AccountStore;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(501)
public class RequestSessionAttachment extends YsfAttachmentBase {

    /**
     * This is read once when each instance is built, so a later device id change does not reach
     * instances that already exist.
     */
    @JsonField("deviceid")
    private String deviceId = AccountStore.getDeviceId();
}
