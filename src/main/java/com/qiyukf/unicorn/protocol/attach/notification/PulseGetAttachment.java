/*
 * Holds a command-4001 attachment made of a task id and a start and end time. All three are bound
 * to JSON keys and can also be set directly.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(4001)
public class PulseGetAttachment extends YsfAttachmentBase {

    @JsonField("taskId")
    private String taskId;

    /**
     * Nothing here checks that startTime is not after endTime. Both values are kept exactly as
     * received or set.
     */
    @JsonField("startTime")
    private long startTime;

    @JsonField("endTime")
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
