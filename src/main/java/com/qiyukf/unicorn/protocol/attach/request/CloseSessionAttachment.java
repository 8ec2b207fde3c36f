/*
 * Represents a session-close message, command 26, holding an optional message text, the session id
 * and a numeric type. getContent chooses which text to show for it.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(26)
public class CloseSessionAttachment extends YsfAttachmentBase {

    @JsonField("message")
    private String message;

    @JsonField("sessionid")
    private long sessionId;

    @JsonField("type")
    private int type;

    @Override
    public String getContent() {
        // Picks the first available text: the message itself when it is non-empty, otherwise the
        // localised quit tip from the SDK context, otherwise a fixed English fallback when there
        // is no context. For example, an empty message with a context present gives the localised
        // tip.
        if (!TextUtils.isEmpty(message)) {
            return message;
        } else if (SdkInstance.getContext() != null) {
            return SdkInstance.getContext().getString(R.string.ysf_msg_quit_session_tips);
        } else {
            return "[already quit session]";
        }
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
