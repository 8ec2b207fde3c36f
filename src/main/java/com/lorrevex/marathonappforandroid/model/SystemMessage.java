package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

/**
 * 系统消息：标题、内容、时间、类型、阅读状态（"2" 已读）
 */
public class SystemMessage extends BaseModel {
    public String id;
    public String title;
    public String content;
    @SerializedName("create_time")
    public String createTime;
    public String type;
    @SerializedName("notice_status")
    public String noticeStatus;
}
