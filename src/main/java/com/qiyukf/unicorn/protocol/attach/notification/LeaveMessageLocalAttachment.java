/*
 * Holds a command-89757 attachment's field list and a media count. Both can be decoded from JSON
 * keys or set directly.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(89757)
public class LeaveMessageLocalAttachment extends YsfAttachmentBase {

    /**
     * The "jsonArray" key is kept as a raw string. This class does not parse it into elements.
     */
    @JsonField("jsonArray")
    private String fieldJsonArrayStr;
    @JsonField("mediaNumber")
    private int mediaNumber;

    public String getFieldJsonArrayStr() {
        return fieldJsonArrayStr;
    }

    public void setFieldJsonArrayStr(String fieldJsonArrayStr) {
        this.fieldJsonArrayStr = fieldJsonArrayStr;
    }

    public int getMediaNumber() {
        return mediaNumber;
    }

    /**
     * Writes the value into mediaNumber, the same field read by getMediaNumber.
     */
    public void setMediaNumbe(int mediaNumbe) {
        this.mediaNumber = mediaNumbe;
    }
}
