/*
 * Reports for command id 11075 whether the user supports video, as an int flag alongside the
 * session id.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.JsonField;

@CmdId(11075)
public class VideoSupportAttachment extends YsfAttachmentBase {

    @JsonField("sessionid")
    private long sessionId;

    /**
     * Kept as an int rather than a boolean; this class accepts any value and gives no meaning to
     * particular numbers.
     */
    @JsonField("userSupportVideo")
    private int userSupportVideo;

    public long getSessionId() {
        return sessionId;
    }

    public int getUserSupportVideo() {
        return userSupportVideo;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserSupportVideo(int userSupportVideo) {
        this.userSupportVideo = userSupportVideo;
    }
}
