/*
 * Gson fills the server's latest-version record into public fields, with update_time renamed by
 * annotation; nothing here compares versions.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

/**
 * 服务器上的最新版本：版本号、版本名、下载地址、更新内容、更新时间
 */
public class UpdateVersion extends BaseModel {
    public String code;
    public String version;
    public String url;
    public String content;
    @SerializedName("update_time")
    public String updateTime;
}
