/*
 * Submits a filled work sheet for command id 11037. It carries fromType, fromUser, params, the
 * session id, the relation filter flag, and a WorkSheetRequestTmp under the key template. The
 * template object is held by reference, so edits to it after setWorkSheetRequestTmp are visible
 * here.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11037)
public class WorkSheetSubmitAttachment extends YsfAttachmentBase {

    @JsonField("fromType")
    private String fromType;

    @JsonField("fromUser")
    private int fromUser;

    @JsonField("params")
    private String params;

    /**
     * The key is spelled sessionId here, while sibling requests use sessionid; keep the exact
     * spelling when editing.
     */
    @JsonField("sessionId")
    private long sessionId;

    @JsonField("template")
    private WorkSheetRequestTmp workSheetRequestTmp;

    /**
     * Explicitly starts at 0, the same value an int field would have anyway.
     */
    @JsonField("needRelationFilter")
    private int needRelationFilter = 0;

    public String getFromType() {
        return fromType;
    }

    public int getFromUser() {
        return fromUser;
    }

    public int getNeedRelationFilter() {
        return needRelationFilter;
    }

    public String getParams() {
        return params;
    }

    public long getSessionId() {
        return sessionId;
    }

    public WorkSheetRequestTmp getWorkSheetRequestTmp() {
        return workSheetRequestTmp;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setFromUser(int fromUser) {
        this.fromUser = fromUser;
    }

    public void setNeedRelationFilter(int needRelationFilter) {
        this.needRelationFilter = needRelationFilter;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setWorkSheetRequestTmp(WorkSheetRequestTmp workSheetRequestTmp) {
        this.workSheetRequestTmp = workSheetRequestTmp;
    }
}
