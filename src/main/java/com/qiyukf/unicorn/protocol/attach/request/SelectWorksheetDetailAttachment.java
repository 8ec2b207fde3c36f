/*
 * Asks for one work sheet's details under command id 11052, identified by id, together with a
 * source type and a version string.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11052)
public class SelectWorksheetDetailAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType;

    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    @JsonField("id")
    private long id;

    @JsonField("version")
    private String version;

    public String getFromType() {
        return fromType;
    }

    public long getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
