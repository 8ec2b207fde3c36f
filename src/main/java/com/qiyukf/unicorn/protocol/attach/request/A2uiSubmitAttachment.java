/*
 * Builds the outgoing card submission for command 10110. create stores the session and spec ids
 * and turns the report data and the UI description into JSON strings. getContent supplies the
 * preview text shown for the message.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.A2uiJson;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

/**
 * A2UI 提交消息（CmdId 10110）
 */
@CmdId(10110)
public final class A2uiSubmitAttachment extends YsfAttachmentBase {

    @JsonField("sessionId")
    private long sessionId;

    @JsonField("specId")
    private long specId;

    @JsonField("reportData")
    private String reportData;

    @JsonField("uiJson")
    private String uiJson;

    public static A2uiSubmitAttachment create(long sessionId, long specId,
                                               JSONObject reportData, A2uiJson uiJson) {
        A2uiSubmitAttachment att = new A2uiSubmitAttachment();
        att.sessionId = sessionId;
        att.specId = specId;
        // A null report or a null UI object is sent as the empty object "{}", so neither string
        // field is null after create.
        att.reportData = reportData == null ? "{}" : reportData.toString();
        att.uiJson = uiJson != null ? uiJson.toJsonString() : "{}";
        return att;
    }

    @Override
    public String getContent() {
        // Falls back to a fixed English label when no SDK context is available to load the
        // localised string.
        return SdkInstance.getContext() != null
            ? SdkInstance.getContext().getString(R.string.ysf_msg_notify_card)
            : "[A2UI Card]";
    }
}
